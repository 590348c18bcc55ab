/*
 * Hosts two tabs for one video in a ViewPager: position 0 shows DetailFragment and position 1
 * shows VideoListFragment, both built from the same VideoInfo. A PagerSlidingTabStrip bound to the
 * pager shows the tab titles. On first creation the VideoInfo comes from the arguments set by
 * newInstance; after re-creation it comes from the saved state, under the same "video_info" key
 * that onSaveInstanceState writes.
 */
package com.welvavan.player.ui.play;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvavan.framework.base.utils.ScreenUtils;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.widget.PagerSlidingTabStrip;

/**
 * 视频播放页面中视频相关的信息（包括播放列表和视频详情）
 */
public class DetailContainerFragment extends Fragment {

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    /**
     * Set in onCreate, which runs before onCreateView, so the adapter's getItem always sees it.
     */
    VideoInfo videoInfo;

    public static DetailContainerFragment newInstance(VideoInfo videoInfo) {
        DetailContainerFragment fragment = new DetailContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("video_info", videoInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            videoInfo = getArguments().getParcelable("video_info");
        } else {
            videoInfo = savedInstanceState.getParcelable("video_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_container, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        // FragmentPagerAdapter calls getItem only for a page that has no existing fragment, so
        // pages restored after re-creation are reused rather than rebuilt.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // Any position other than 0 gives the video list. getCount limits positions to 0
                // and 1.
                if (position == 0) {
                    fragment = DetailFragment.newInstance(videoInfo);
                } else {
                    fragment = VideoListFragment.newInstance(videoInfo);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The default title covers positions outside 0 and 1, which getCount never
                // produces.
                String title = "播放列表";
                if (position == 0) {
                    title = "详情";
                } else if (position == 1) {
                    title = "播放列表";
                }
                return title;
            }
        });

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.sliding_tab);
        tabStrip.setTextColorResource(R.color.black);
        tabStrip.setTextSize(ScreenUtils.dipToPx(getActivity(), 15));
        tabStrip.setIndicatorColor(getResources().getColor(R.color.home_indicator_color));
        tabStrip.setIndicatorTextColor(true);
        tabStrip.setDividerColor(getResources().getColor(R.color.white));
        tabStrip.setShouldExpand(true);
        // The strip is bound only after the pager has its adapter, and it takes its tab titles
        // from getPageTitle above.
        tabStrip.setViewPager(viewPager);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the VideoInfo so that onCreate can read it back from savedInstanceState.
        outState.putParcelable("video_info", videoInfo);
    }
}
