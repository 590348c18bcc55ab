package com.welvavan.framework.base.widget.pager;

import android.support.v4.app.Fragment;

/**
 * A page of a SelectedViewPager; told when the pager changes page.
 */
public class PagerFragment extends Fragment {

    /**
     * @param position the position of the page now selected
     */
    public void onPageChanged(int position) {
    }
}
