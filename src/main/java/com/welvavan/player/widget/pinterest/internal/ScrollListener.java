package com.welvavan.player.widget.pinterest.internal;

/**
 * Scroll callbacks of the multi-column list, with the list as the source.
 */
public interface ScrollListener {
	void onScrollStateChanged(PLA_AbsListView view, int scrollState);

	void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
