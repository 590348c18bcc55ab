/*
 * Builds the home content screen around a title bar and a tabbed pager of video categories. The
 * title bar carries a download-center button, a menu toggle that shows the user's avatar, and a
 * dot for running downloads. Categories come from a request made on first creation or from saved
 * state, and the pager always starts with at least the local recommendation entry. Three event
 * handlers are given this fragment; they are registered in onCreate and removed in onDestroy. The
 * dot is recomputed on every resume from DownloadManager's video list and each video's task state.
 */
package com.welvavan.player.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvavan.controller.DownloadEvents;
import com.welvavan.controller.resource.DownloadStateTracker;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.framework.base.utils.ScreenUtils;
import com.welvavan.framework.base.volley.download.DownloadRecord;
import com.welvavan.framework.base.widget.CircleImageView;
import com.welvavan.framework.base.widget.title.TitleBar;
import com.welvavan.login.LoginStub;
import com.welvavan.login.userinfo.UserInfo;
import com.welvavan.login.userinfo.UserInfoManager;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;
import com.welvavan.player.cache.DownloadManager;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.data.PlayerEvents;
import com.welvavan.player.model.CateInfo;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    ViewPager viewPager;
    FragmentStatePagerAdapter pagerAdapter;
    CircleImageView menuToggle;
    PagerSlidingTabStrip tabStrip;
    private TitleBar titleBar;
    /**
     * Shared with the anonymous pager adapter below and saved under cate_info. The adapter reads
     * this field on each call, so assigning a new list changes what it returns.
     */
    ArrayList<CateInfo> cateList = new ArrayList<CateInfo>();

    private View retDot;

    private CallbackHandler categoryHandler = new CategoryHandler(this);
    private CallbackHandler controllerHandler = new DownloadNotifyHandler(this);
    private CallbackHandler loginHandler = new MyInfoHandler(this);

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventNotifyCenter.add(PlayerEvents.class, categoryHandler);
        EventNotifyCenter.add(DownloadEvents.class, controllerHandler);
        EventNotifyCenter.add(LoginStub.class, loginHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_home_content, null, false);
        titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        titleBar.setLeftLayout(R.layout.layout_home_left);
        titleBar.setRightLayout(R.layout.layout_home_right);
        titleBar.setCenterLayout(R.layout.layout_home_center);
        ImageView rightAction = (ImageView) titleBar.findViewById(R.id.home_title_right);
        rightAction.setImageResource(R.drawable.ic_download_center);
        rightAction.setOnClickListener(new DownloadCenterClickListener(this));

        menuToggle = (CircleImageView) titleBar.findViewById(R.id.menu_toggle);
        menuToggle.setDefaultImageResId(R.drawable.btn_menu_toggle);
        // With no stored user info the toggle keeps the default menu image set just above.
        UserInfo userInfo = UserInfoManager.getInstance().getMyUserInfo(false);
        if (userInfo != null) {
            menuToggle.setImageUrl(userInfo.avatar, AppHttpConfig.getInstance().getImageLoader());
        }

        retDot = titleBar.findViewById(R.id.ret_dot);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.sliding_tab);
        tabStrip.setTextColorResource(R.color.black);
        tabStrip.setTextSize(ScreenUtils.dipToPx(getActivity(), 15));
        tabStrip.setIndicatorColor(getResources().getColor(R.color.blue_1));
        tabStrip.setIndicatorTextColor(true);
        tabStrip.setDividerColor(getResources().getColor(R.color.white));
        tabStrip.setShouldExpand(false);
        // The tab strip starts hidden, however many categories there are.
        tabStrip.setVisibility(View.GONE);

        // On restore the saved list replaces the field and no request is sent. On first creation
        // the request goes out and the list starts empty.
        if (savedInstanceState != null) {
            cateList = savedInstanceState.getParcelableArrayList("cate_info");
        } else {
            PlayerApi.getInstance().requestHomeCategories();
        }

        // A new or restored empty list gets the recommendation entry, so the pager never starts
        // with zero pages.
        if (StringUtil.isEmpty(cateList)) {
            CateInfo cateInfo = createRecommendCate();
            cateList.add(cateInfo);
        }
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                // Id -1 marks the entry from createRecommendCate, which gets the recommendation
                // page; any other id gets a category page carrying its CateInfo.
                return cateList.get(i).id == -1 ? RecommendMultiColumnFragment.newInstance() : HomePagerMultiColumnFragment.newInstance(cateList.get(i));
            }

            @Override
            public int getCount() {
                return cateList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return cateList.get(position).cname;
            }
        };

        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the list lets onCreateView rebuild the same tabs without a new request.
        outState.putParcelableArrayList("cate_info", cateList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventNotifyCenter.remove(categoryHandler);
        EventNotifyCenter.remove(controllerHandler);
        EventNotifyCenter.remove(loginHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume because download state can change while another screen is in
        // front.
        updateRetDot();
    }

    /**
     * The dot is visible exactly when countDownloading finds at least one running task.
     */
    final void updateRetDot() {
        List<VideoInfo> data = DownloadManager.getInstance().getVideoList();
        retDot.setVisibility(countDownloading(data) > 0 ? View.VISIBLE : View.GONE);
    }

    // Counts tasks that are still running: not paused and not finished
    private int countDownloading(List<VideoInfo> data) {
        // Videos with no task are skipped, and a task with no record counts as running. Take three
        // videos: one has no task, one has a paused record, and one has a record in another state
        // with a task state other than SUCC. The count is 1.
        int count = 0;
        for (VideoInfo video : data) {
            ResTaskInfo info = DownloadStateTracker.getInstance().getTaskInfo(video.defaulturl, 2);
            if (info != null) {
                if (info.record == null) {
                    ++count;
                    continue;
                }
                if (info.record.state != DownloadRecord.State.PAUSED.state && info.state != ResTaskInfo.State.SUCC.ordinal()) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * Builds the local category used when the list is empty. Id -1 is the value the pager adapters
     * test for, and cname is its tab title.
     */
    static CateInfo createRecommendCate() {
        CateInfo cateInfo = new CateInfo();
        cateInfo.cname = "推荐";
        cateInfo.id = -1;
        return cateInfo;
    }

}
