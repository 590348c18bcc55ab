/*
 * Watches scrolling on a PLA_ListView and triggers paging. When the view nears the end and no load
 * is running, it asks the LoadMoreCallback whether more data exists, adds an inflated footer and
 * calls onLoadMore. The owner must call onLoadFinished when the reply arrives, which clears the
 * loading flag and removes the footer; until then no further load starts. Scroll events are also
 * forwarded to a wrapped listener when one is set.
 */
package com.welvavan.player.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvavan.player.widget.pinterest.internal.PLA_AbsListView;
import com.welvavan.player.widget.pinterest.internal.PLA_ListView;
import com.welvavan.player.widget.pinterest.internal.ScrollListener;

public class LoadMoreScrollListener implements ScrollListener
{

	private PLA_ListView listView;
	private ScrollListener wrappedScrollListener; //Wrapped Listener
	private LoadMoreCallback loadMoreCallback;
	private View footerView;

	private ViewGroup footerContainer;
	/**
	 * Stops onLoadMore from firing on every scroll event while a request is pending.
	 */
	private boolean loading = false;
	/**
	 * Number of items before the end at which loading starts.
	 */
	private int prefetchOffset = 1;
	private boolean nearEnd;
	
	public LoadMoreScrollListener(PLA_ListView listView)
	{
		this.listView = listView;
		LayoutInflater inflater = (LayoutInflater) listView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.footerView = inflater.inflate(com.welvavan.player.R.layout.layout_load_more, null);
	}
	
	public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback)
	{
		this.loadMoreCallback = loadMoreCallback;
	}

	public void onLoadFinished()
	{
		this.loading = false;

		if (footerContainer != null)
		{
			footerContainer.removeView(footerView);
		}
		if (this.listView != null)
		{
			this.listView.removeFooterView(this.footerView);
		}
	}

	protected void onLoadStarted()
	{
		this.loading = true;

		if (footerContainer != null)
		{
			footerContainer.addView(footerView);
		}
		if (this.listView != null)
		{
			this.listView.addFooterView(this.footerView);
		}
	}
	
	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Example: with 30 items, first visible 25 and 4 visible, 29 >= 29 makes nearEnd true. An
		// empty list never counts as near the end.
		nearEnd = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - this.prefetchOffset);
		
		// canLoadMore is checked last, so it only runs when a load could actually start.
		if (this.loadMoreCallback != null && nearEnd && !this.loading && this.loadMoreCallback.canLoadMore())
		{
			this.onLoadStarted();
			this.loadMoreCallback.onLoadMore();
		}

		if (this.wrappedScrollListener != null)
		{
			this.wrappedScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState)
	{
		if (this.wrappedScrollListener != null)
		{
			this.wrappedScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
