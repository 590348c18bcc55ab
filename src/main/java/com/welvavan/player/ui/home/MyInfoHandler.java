/*
 * Keeps the home menu toggle's picture in step with the login state. When detail info arrives as
 * message 1032, it loads the user's avatar through the shared image loader. On logout, as message
 * 1027, it goes back to the default toggle image.
 */
package com.welvavan.player.ui.home;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.login.userinfo.UserInfo;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;

class MyInfoHandler extends CallbackHandler {

	final HomeFragment fragment;

	MyInfoHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@MessageHandler(message = 1032)
	public void onMyDetailInfo(boolean succ, UserInfo detailInfo) {
		// The avatar loads only on success, with non-null info and an existing menuToggle.
		if (succ && detailInfo != null && fragment.menuToggle != null) {
			fragment.menuToggle.setImageUrl(detailInfo.avatar, AppHttpConfig.getInstance().getImageLoader());
		}
	}

	@MessageHandler(message = 1027)
	public void onLogout() {
		// Logout restores the default toggle drawable, then calls setImageUrl with no avatar URL.
		fragment.menuToggle.setImageResource(R.drawable.btn_menu_toggle);
		fragment.menuToggle.setImageUrl(null, AppHttpConfig.getInstance().getImageLoader());
	}
}
