/*
 * Rebuilds the home screen's category tabs when the category list arrives as message 258. On
 * success, a recommend category goes in front of the server's list, a fresh pager adapter is built
 * and the tab strip is bound to the pager; on failure it only logs an error.
 */
package com.welvavan.player.ui.home;

import android.view.View;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.player.model.CatePackage;

import java.util.ArrayList;

class CategoryHandler extends CallbackHandler {

	final HomeFragment fragment;

	CategoryHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@MessageHandler(message = 258)
	public void onRecvCate(boolean succ, CatePackage cate) {
		Logger.debug(fragment, "onrecv cate info = " + cate);
		if (succ && cate != null && cate.isSucc()) {
			fragment.viewPager.setAdapter(null);

			fragment.cateList = (ArrayList) cate.categoryinfolist;

			// The cast does not copy, so the recommend entry is inserted into
			// cate.categoryinfolist itself at index 0; five server categories become six pages
			// with recommend first.
			fragment.cateList.add(0, HomeFragment.createRecommendCate());
			fragment.pagerAdapter = new CategoryPagerAdapter(this, fragment.getChildFragmentManager());

			fragment.viewPager.setAdapter(fragment.pagerAdapter);

			fragment.tabStrip.setViewPager(fragment.viewPager);
			fragment.tabStrip.setVisibility(View.VISIBLE);
			fragment.tabStrip.setShouldExpand(true);
		} else {
			Logger.error("menu", "recv cate error");
		}
	}
}
