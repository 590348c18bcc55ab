package com.welvavan.framework.base.widget.stagger;

/**
 * Told by AnimatedHeaderStaggeredGridView while its header is pulled down and when a pull is
 * released far enough to refresh.
 */
public interface PullListener {
    /**
     * @param percent how far the header is stretched, as a share of its normal height
     */
    void onHeaderScroll(float percent);

    void onRefresh();
}
