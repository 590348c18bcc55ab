/*
 * A final class that declares no members.
 */
package com.welvavan.player;

public final class PlayerConstants {
}
