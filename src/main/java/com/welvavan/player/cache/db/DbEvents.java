/*
 * Empty class passed as the source type when this package posts database events.
 */
package com.welvavan.player.cache.db;

public class DbEvents {

}
