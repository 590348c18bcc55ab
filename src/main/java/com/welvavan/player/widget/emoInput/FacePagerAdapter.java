/*
 * Serves a list of prebuilt FaceGrid pages to a ViewPager. Callers clear it, add grids and then
 * call notifyDataSetChanged to swap in a new set.
 */
package com.welvavan.player.widget.emoInput;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class FacePagerAdapter extends PagerAdapter {
    private List<FaceGrid> grids;

    public FacePagerAdapter() {
        super();
        grids = new ArrayList<>();
    }

    public void clearGrids() {
        grids.clear();
    }

    public void addGrid(FaceGrid grid) {
        grids.add(grid);
    }

    @Override
    public int getCount() {
        return grids.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager discard and re-instantiate every page on
        // notifyDataSetChanged, which is needed because the whole grid list is replaced.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The grid view itself serves as the page key, which is why isViewFromObject compares by
     * identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = grids.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
