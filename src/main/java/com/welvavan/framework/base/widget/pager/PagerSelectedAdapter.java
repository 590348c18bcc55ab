/*
 * getItem hands creation to createFragment, and instantiateItem records each fragment it returns
 * by position, whether created or found again by FragmentPagerAdapter. notifyPageChanged then
 * calls onPageChanged on every recorded page.
 */
package com.welvavan.framework.base.widget.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Keeps the page fragments it hands out, so SelectedViewPager can tell each of them about a page
 * change.
 */
public abstract class PagerSelectedAdapter extends FragmentPagerAdapter {
    private final SparseArray<PagerFragment> pages = new SparseArray<PagerFragment>();

    public PagerSelectedAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract PagerFragment createFragment(int position);

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // put replaces any earlier entry for the position, so each position keeps only its latest
        // fragment; entries are not removed when a page leaves the pager.
        pages.put(position, (PagerFragment) item);
        return item;
    }

    void notifyPageChanged(int position) {
        for (int i = 0; i < pages.size(); i++) {
            // Every recorded page gets the same selected position, so each page compares it with
            // its own.
            pages.valueAt(i).onPageChanged(position);
        }
    }
}
