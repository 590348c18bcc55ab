/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.welvavan.player.ui.play;

class EmptyHolder
{
}
