/*
 * Forwards each page selection of a SelectedViewPager to its adapter's notifyPageChanged. Adapters
 * of any other type are skipped, so the pager still works as a plain ViewPager.
 */
package com.welvavan.framework.base.widget.pager;

import android.support.v4.view.ViewPager;

class PageSelectedListener extends ViewPager.SimpleOnPageChangeListener {
    final SelectedViewPager pager;

    PageSelectedListener(SelectedViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.getAdapter() instanceof PagerSelectedAdapter) {
            ((PagerSelectedAdapter) pager.getAdapter()).notifyPageChanged(position);
        }
    }
}
