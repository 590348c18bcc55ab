package com.welvavan.framework.base.utils;

/**
 * Asked by ScrollLoadHelper when the list nears its end: canLoadMore first, then onLoadMore.
 */
public interface ScrollLoadCallback {
    void onLoadMore();

    boolean canLoadMore();
}
