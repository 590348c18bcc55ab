package com.welvavan.player.widget.pinterest.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.etsy.android.grid.StaggeredGridView;

/**
 * Multi-column list (two columns in portrait) on the etsy staggered grid.
 */
public class PLA_AbsListView extends StaggeredGridView {

	public PLA_AbsListView(Context context) {
		super(context);
	}

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(ScrollListener listener) {
		super.setOnScrollListener(listener == null ? null : new ScrollListenerBridge(this, listener));
	}
}
