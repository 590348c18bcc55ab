/*
 * Tracks scroll position and starts at most one page load at a time: onScroll, near the end, asks
 * canLoadMore, sets loading, adds the footer where the view supports it, then calls onLoadMore.
 * The owner must call onLoadFinished, which clears loading and removes the footer, before another
 * load can start.
 */
package com.welvavan.framework.base.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.etsy.android.grid.ExtendableListView;
import com.etsy.android.grid.HeaderViewListAdapter;
import com.welvavan.player.R;

/**
 * Scroll listener that shows the layout_load_more footer and asks the callback for the next page
 * when the list nears its end. The owner calls onLoadFinished when the page has arrived.
 */
public class ScrollLoadHelper implements AbsListView.OnScrollListener {
    /**
     * Starts the next page one item before the last: with 20 items, first visible 15 and 4
     * visible, 19 reaches 19 and a load begins.
     */
    private static final int PREFETCH_OFFSET = 1;

    private final AbsListView listView;
    private final View footerView;
    private ScrollLoadCallback callback;
    /**
     * Set by onLoadStarted and cleared only by onLoadFinished; it keeps repeated scroll callbacks
     * from asking for the same page again.
     */
    private boolean loading = false;
    /**
     * Removal is attempted only when a footer was really added, since views of other kinds get no
     * footer.
     */
    private boolean footerAdded = false;

    public ScrollLoadHelper(AbsListView listView) {
        this.listView = listView;
        this.footerView = LayoutInflater.from(listView.getContext()).inflate(R.layout.layout_load_more, null);
    }

    public void setLoadMoreCallback(ScrollLoadCallback callback) {
        this.callback = callback;
    }

    public void onLoadFinished() {
        loading = false;
        if (!footerAdded) {
            return;
        }
        // Clearing the flag first makes a second onLoadFinished return early instead of removing
        // the footer again.
        footerAdded = false;
        if (listView instanceof ListView) {
            ((ListView) listView).removeFooterView(footerView);
        } else if (listView instanceof ExtendableListView) {
            ((ExtendableListView) listView).removeFooterView(footerView);
        }
    }

    protected void onLoadStarted() {
        loading = true;
        if (listView instanceof ListView) {
            ((ListView) listView).addFooterView(footerView, null, false);
            footerAdded = true;
        } else if (listView instanceof ExtendableListView
                && ((ExtendableListView) listView).getAdapter() instanceof HeaderViewListAdapter) {
            // The grid shows (and can remove) a footer only when its adapter is already wrapped.
            ((ExtendableListView) listView).addFooterView(footerView, null, false);
            footerAdded = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list never counts as near its end, so no load starts before the first page.
        boolean nearEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - PREFETCH_OFFSET;
        // callback.canLoadMore is asked last, only once the position and the loading flag allow a
        // load.
        if (callback != null && nearEnd && !loading && callback.canLoadMore()) {
            onLoadStarted();
            callback.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
