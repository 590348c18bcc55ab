/*
 * Declares a package-private class with no members, reachable only from this package.
 */
package com.welvavan.player.widget;

class EmptyHolder {
}
