/*
 * RelativeLayout that forwards each size change to at most one LayoutChangeListener, set through
 * setListener.
 */
package com.welvavan.framework.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ResizeRelativeLayout extends RelativeLayout {

    public ResizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Only one listener is held; a second setListener call replaces the first, and passing null
     * stops forwarding.
     */
    private LayoutChangeListener listener;

	public void setListener(LayoutChangeListener listener) {
		this.listener = listener;
	}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With no listener set, size changes go unreported.
        if (listener != null) {
            listener.onLayoutChanged(w, h, oldw, oldh);
        }
    }
}
