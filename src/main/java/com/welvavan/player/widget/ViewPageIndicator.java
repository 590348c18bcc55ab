/*
 * Row of dot images, one per page of a ViewPager, with the current page's dot drawn in a distinct
 * image. setViewPager must be called before refreshIndicators, since that method reads the pager's
 * adapter. It installs PageListener, which calls setCurrent once scrolling stops. It also keeps
 * the adapter when it is an AutoViewPagerAdapter so the listener can drive auto play.
 */
package com.welvavan.player.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvavan.player.R;

public class ViewPageIndicator extends LinearLayout {

    ViewPager viewPager;
    private int count;
    private int currentIndex;
    private final PageListener pageListener = new PageListener(this);

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void refreshIndicators() {
        removeAllViews();
        // Rebuilds the dots from scratch, so calling this again after the page count changes keeps
        // dots and pages in step.
        count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.face_indicator);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 10, 0);
            imageView.setLayoutParams(params);
            addView(imageView);
        }
        // Resetting to 0 keeps setCurrent from reading a stale index beyond the new child count;
        // with zero pages, setCurrent does nothing.
        currentIndex = 0;
        setCurrent(viewPager.getCurrentItem());
    }

    AutoViewPagerAdapter adapter = null;

    public ViewPageIndicator(Context context) {
        super(context);
    }

    public ViewPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void setCurrent(int i) {
        // Indices at or past the child count are ignored; for example with 3 dots, setCurrent(3)
        // leaves the highlight unchanged.
        if (i < getChildCount()) {
            ((ImageView) getChildAt(this.currentIndex)).setImageResource(R.drawable.face_indicator);
            this.currentIndex = i;
            ((ImageView) getChildAt(this.currentIndex)).setImageResource(R.drawable.face_indicator_current);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // An adapter is required because refreshIndicators reads its page count immediately.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        } else {
            if (viewPager.getAdapter() instanceof AutoViewPagerAdapter) {
                adapter = (AutoViewPagerAdapter) viewPager.getAdapter();
            }
            // This replaces any page-change listener already set on the pager through
            // setOnPageChangeListener.
            viewPager.setOnPageChangeListener(pageListener);
            refreshIndicators();
        }
    }
}
