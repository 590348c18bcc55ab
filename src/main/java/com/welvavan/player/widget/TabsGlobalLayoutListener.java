/*
 * One-time global-layout listener for the tab strip: on the first layout it unregisters itself,
 * then reads the pager's current item and scrolls and highlights the strip at that tab, once sizes
 * are known.
 */
package com.welvavan.player.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

class TabsGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PagerSlidingTabStrip strip;

    TabsGlobalLayoutListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }


    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // API levels below 16 have only the older removal method; the newer one is used elsewhere,
        // and removing first keeps this from running on every layout pass.
        if (Build.VERSION.SDK_INT < 16) {
            strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        strip.currentPosition = strip.pager.getCurrentItem();
        strip.scrollToChild(strip.currentPosition, 0);
        strip.updateSelection(strip.currentPosition);
    }
}
