package com.welvavan.player.widget.pinterest.internal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Multi-column list with header and footer views (addFooterView / removeFooterView).
 */
public class PLA_ListView extends PLA_AbsListView {

	public PLA_ListView(Context context) {
		super(context);
	}

	public PLA_ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
