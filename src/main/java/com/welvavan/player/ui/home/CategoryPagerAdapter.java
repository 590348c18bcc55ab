/*
 * Pager adapter that reads the category list of the fragment held by a CategoryHandler and builds
 * one page per entry. A category whose id is -1 gets the recommendation page, and every other one
 * gets a category page built from its CateInfo. Tab titles come from each entry's cname.
 */
package com.welvavan.player.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    final CategoryHandler handler;

    CategoryPagerAdapter(CategoryHandler handler, FragmentManager fm) {
        super(fm);
        this.handler = handler;
    }

    @Override
    public Fragment getItem(int i) {
        return handler.fragment.cateList.get(i).id == -1 ? RecommendMultiColumnFragment.newInstance()
                : HomePagerMultiColumnFragment.newInstance(handler.fragment.cateList.get(i));
    }

    @Override
    public int getCount() {
        return handler.fragment.cateList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return handler.fragment.cateList.get(position).cname;
    }
}
