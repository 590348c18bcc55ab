package com.welvavan.player.widget;

import android.support.v4.view.ViewPager;

class PageListener implements ViewPager.OnPageChangeListener {
    final ViewPageIndicator parent;

    PageListener(ViewPageIndicator parent) {
        this.parent = parent;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (parent.adapter != null)
            this.parent.adapter.setAutoPlay(true, true);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
            parent.setCurrent(parent.viewPager.getCurrentItem());
        }

        if (parent.adapter != null && (arg0 == ViewPager.SCROLL_STATE_IDLE || arg0 == ViewPager.SCROLL_STATE_SETTLING)) {
            this.parent.adapter.setAutoPlay(true, true);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        if (parent.adapter != null) {
            this.parent.adapter.setPosition(arg0);
            this.parent.adapter.setAutoPlay(true, true);
        }
    }
}
