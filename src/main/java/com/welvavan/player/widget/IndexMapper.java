/*
 * Declares a single-method contract that turns one int index into another int.
 */
package com.welvavan.player.widget;

public interface IndexMapper {
    int mapIndex(int index);
}
