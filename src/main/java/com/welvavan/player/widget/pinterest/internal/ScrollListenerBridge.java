package com.welvavan.player.widget.pinterest.internal;

import android.widget.AbsListView;

/**
 * Hands the grid's scroll callbacks to a ScrollListener.
 */
class ScrollListenerBridge implements AbsListView.OnScrollListener {
	final PLA_AbsListView list;
	final ScrollListener listener;

	ScrollListenerBridge(PLA_AbsListView list, ScrollListener listener) {
		this.list = list;
		this.listener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		listener.onScrollStateChanged(list, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		listener.onScroll(list, firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
