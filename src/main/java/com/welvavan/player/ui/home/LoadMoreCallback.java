/*
 * Contract used by LoadMoreScrollListener: canLoadMore gates each request and onLoadMore starts
 * it.
 */
package com.welvavan.player.ui.home;

public interface LoadMoreCallback
{
	public void onLoadMore();
	
	public boolean canLoadMore();
}
