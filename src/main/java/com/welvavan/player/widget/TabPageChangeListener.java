/*
 * Keeps a PagerSlidingTabStrip's underline and selection in step with the ViewPager's scrolling.
 */
package com.welvavan.player.widget;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerSlidingTabStrip strip;

    TabPageChangeListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Writes the strip's fields directly and redraws, so the underline follows the drag.
        strip.currentPosition = position;
        strip.currentPositionOffset = positionOffset;
        strip.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The offset is cleared so the underline snaps under the selected tab.
        strip.currentPositionOffset = 0f;
        strip.updateSelection(position);
        strip.scrollToChild(position, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
