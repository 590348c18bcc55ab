package com.welvavan.framework.base.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that calls onPageChanged on the pages of its PagerSelectedAdapter whenever the
 * selected page changes. Its own listener is added, so setOnPageChangeListener stays free.
 */
public class SelectedViewPager extends ViewPager {

    public SelectedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new PageSelectedListener(this));
    }
}
