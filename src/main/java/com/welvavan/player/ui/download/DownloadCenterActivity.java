/*
 * Hosts the download center: a title bar with a back button and a two-page ViewPager of
 * DownloadCenterFragment instances, with a PagerSlidingTabStrip above it showing the page titles.
 * Position 0 is the finished tab and position 1 the unfinished tab, and each position is handed to
 * its fragment as the fragment's type.
 */
package com.welvavan.player.ui.download;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavan.framework.base.utils.ScreenUtils;
import com.welvavan.framework.base.widget.title.TitleBar;
import com.welvavan.player.R;
import com.welvavan.player.widget.PagerSlidingTabStrip;

public class DownloadCenterActivity extends FragmentActivity {

	/** 标题栏 **/
	private TitleBar titleBar;

	/** Tab控件 **/
	private PagerSlidingTabStrip tabStrip;

	/** ViewPager **/
	private ViewPager viewPager;

	/** Pager适配器 **/
	private FragmentPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_download_center);

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setLeftLayout(R.layout.layout_title_left_icon_and_text);
		((TextView) titleBar.findViewById(R.id.header_title)).setText("下载中心");
		((ImageView) titleBar.findViewById(R.id.sys_header_back)).setImageResource(R.drawable.channel_back_selector);
		titleBar.findViewById(R.id.rl_header_back).setOnClickListener(new DownloadCenterBackListener(this));

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		// With only two pages, a limit of 3 keeps both fragments alive while switching tabs.
		viewPager.setOffscreenPageLimit(3);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.sliding_tab);
		tabStrip.setTextColorResource(R.color.black);
		tabStrip.setTextSize(ScreenUtils.spToPx(this, 15));
		tabStrip.setIndicatorColor(getResources().getColor(R.color.blue_1));
		tabStrip.setIndicatorTextColor(true);
		tabStrip.setDividerColor(getResources().getColor(R.color.white));
		tabStrip.setShouldExpand(true);

		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// The page position becomes the fragment's type, which picks finished or
				// unfinished tasks in refreshList.
				return DownloadCenterFragment.newInstance(position);
			}

			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				// Positions other than 0 and 1 get an empty title.
				String title = "";
				switch (position) {
				case 0:
					title = "已完成";
					break;
				case 1:
					title = "未完成";
					break;
				}
				return title;
			}

		};

		viewPager.setAdapter(pagerAdapter);
		// The strip builds its tabs from the pager's adapter, so the adapter is set first.
		tabStrip.setViewPager(viewPager);
	}
}
