/*
 * Page-change listener installed by ViewPageIndicator: it keeps the indicator dot on the settled
 * page and, when the pager's adapter is an AutoViewPagerAdapter, records the selected position and
 * restarts auto-play scheduling on scroll, settle and selection.
 */
package com.welvavan.player.widget;

import android.support.v4.view.ViewPager;

class PageListener implements ViewPager.OnPageChangeListener {
    final ViewPageIndicator parent;

    PageListener(ViewPageIndicator parent) {
        this.parent = parent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (parent.adapter != null)
            this.parent.adapter.setAutoPlay(true, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The dot moves only when scrolling is idle, so it does not flicker during a drag.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            parent.setCurrent(parent.viewPager.getCurrentItem());
        }

        // Dragging does not reschedule here, but onPageScrolled reschedules on every scroll frame,
        // replacing the pending message each time.
        if (parent.adapter != null && (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_SETTLING)) {
            this.parent.adapter.setAutoPlay(true, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (parent.adapter != null) {
            this.parent.adapter.setPosition(position);
            this.parent.adapter.setAutoPlay(true, true);
        }
    }
}
