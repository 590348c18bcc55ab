/*
 * Empty package-private class with no members or behavior.
 */
package com.welvavan.framework.base.widget;

class Placeholder {
}
