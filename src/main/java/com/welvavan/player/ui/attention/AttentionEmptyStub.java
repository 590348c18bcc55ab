/*
 * Declares an empty package-private class with no members.
 */
package com.welvavan.player.ui.attention;

class AttentionEmptyStub {
}
