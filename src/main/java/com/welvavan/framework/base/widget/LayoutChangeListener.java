/*
 * Callback receiving a view's new and previous width and height, as passed on from
 * ResizeRelativeLayout.onSizeChanged.
 */
package com.welvavan.framework.base.widget;

public interface LayoutChangeListener {
    void onLayoutChanged(int w, int h, int oldw, int oldh);
}
