/*
 * Empty class passed as the source type when this package posts network results.
 */
package com.welvavan.player.data;

public class PlayerEvents {

}
