/*
 * Tab click listener that sets the strip's pager to the tab index given when it was created.
 */
package com.welvavan.player.widget;

import android.view.View;

class TabTapListener implements View.OnClickListener {
    final PagerSlidingTabStrip strip;
    final int index;

    TabTapListener(PagerSlidingTabStrip strip, int index) {
        this.strip = strip;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Works the same as TabClickListener: the captured index alone picks the page.
        strip.pager.setCurrentItem(index);
    }
}
