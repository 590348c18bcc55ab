/*
 * Tab click listener that moves the strip's pager to the tab index fixed at construction.
 */
package com.welvavan.player.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip strip;
    final int index;

    TabClickListener(PagerSlidingTabStrip strip, int index) {
        this.strip = strip;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The index is captured per tab, so each listener always selects its own page.
        strip.pager.setCurrentItem(index);
    }
}
