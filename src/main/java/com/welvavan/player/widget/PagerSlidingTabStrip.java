/*
 * Draws a horizontally scrolling row of text tabs built from a ViewPager adapter's page titles,
 * with a sliding underline and thin dividers painted in onDraw. setViewPager registers a
 * TabPageChangeListener that writes currentPosition and currentPositionOffset while pages scroll
 * and calls updateSelection and scrollToChild on selection. onDraw interpolates the underline from
 * those two fields. notifyDataSetChanged rebuilds every tab from the adapter and needs a pager to
 * be set first, and the style setters reapply styles to the existing tabs.
 */
package com.welvavan.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One text tab per page title of the pager, an underline under the current tab and thin dividers
 * between tabs. A tab tap selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    ViewPager pager;
    /**
     * Index of the tab the underline starts from, shared with TabPageChangeListener; the offset,
     * from 0 to 1, is how far the underline has moved toward the next tab.
     */
    int currentPosition = 0;
    float currentPositionOffset = 0f;

    private final LinearLayout tabsContainer;
    private final TabPageChangeListener pageListener = new TabPageChangeListener(this);
    private final Paint paint = new Paint();

    private int textColor = 0xFF000000;
    /**
     * Pixels, applied with COMPLEX_UNIT_PX rather than scaled pixels.
     */
    private int textSize = 15;
    private int indicatorColor = 0xFF3F9FE0;
    private boolean indicatorTextColor = false;
    private int dividerColor = 0x1A000000;
    private boolean shouldExpand = false;
    private final int indicatorHeight;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the container stretch to the visible width, which the weighted
        // tabs of shouldExpand need; setWillNotDraw(false) lets onDraw run for this view group.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        // At density 2.0 the underline is 6 px high and each tab has 32 px of padding on both
        // sides.
        indicatorHeight = (int) (3 * density);
        tabPadding = (int) (16 * density);
    }

    public void setViewPager(ViewPager pager) {
        // The old pager's listener is removed so a replaced pager no longer moves this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter yields no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setFocusable(true);
            // Each listener holds its own index so a tap selects that tab's page.
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab, tabLayoutParams());
        }
        // The offset is reset so after a rebuild the underline sits exactly under the current
        // item.
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles();
        getViewTreeObserver().addOnGlobalLayoutListener(new TabsGlobalLayoutListener(this));
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Params are rebuilt each time so a change to shouldExpand reaches tabs that already
            // exist.
            tab.setLayoutParams(tabLayoutParams());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // With indicatorTextColor off, every tab uses textColor.
            tab.setTextColor(indicatorTextColor && i == currentPosition ? indicatorColor : textColor);
        }
    }

    void updateSelection(int position) {
        currentPosition = position;
        updateTabStyles();
        invalidate();
    }

    void scrollToChild(int position, int offset) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // Scrolls so the tab's left edge plus the offset lines up with the strip's left edge;
        // out-of-range indexes are ignored.
        scrollTo(tabsContainer.getChildAt(position).getLeft() + offset, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also returns when currentPosition points past the tabs, for example after a rebuild with
        // fewer pages.
        if (isInEditMode() || tabsContainer.getChildCount() == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        int height = getHeight();

        paint.setColor(dividerColor);
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            // A 1 px divider on each tab's right edge over the middle half of the height: a height
            // of 40 spans 10 to 30, and the last tab gets none.
            canvas.drawRect(tab.getRight() - 1, height / 4, tab.getRight(), height * 3 / 4, paint);
        }

        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Between pages the underline blends linearly: offset 0.25 from a tab at 0..100 toward one
        // at 100..250 gives 25..137.5.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }

    public void setTextColorResource(int resId) {
        textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    /** Text size in pixels. */
    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        // The indicator colour also feeds the selected tab's text, so both the styles and the
        // drawing are refreshed.
        updateTabStyles();
        invalidate();
    }

    /** When set, the selected tab's text takes the indicator colour. */
    public void setIndicatorTextColor(boolean enabled) {
        indicatorTextColor = enabled;
        updateTabStyles();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** When set, the tabs share the strip's width equally. */
    public void setShouldExpand(boolean expand) {
        shouldExpand = expand;
        updateTabStyles();
        // Weights change tab widths, so a new layout pass is needed.
        requestLayout();
    }
}
