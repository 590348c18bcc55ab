/*
 * Keeps the menu header in step with the account through the event bus. A successful user-info
 * reply loads the avatar URL and nickname. A logout event restores the default avatar and the
 * prompt text.
 */
package com.welvavan.player.ui.home;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.login.userinfo.UserInfo;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;

class MenuUserInfoHandler extends CallbackHandler
{
	final MenuFragment fragment;

	MenuUserInfoHandler(MenuFragment fragment)
	{
		this.fragment = fragment;
	}

	@EventNotifyCenter.MessageHandler(message = 1032)
	public void onMyDetailInfo(boolean isSucc, UserInfo userInfo)
	{
		if (isSucc && userInfo != null)
		{
			// The reply can arrive before the fragment's views exist, and is dropped in that case.
			if(fragment.avatarView == null)
			{
				return;
			}
			fragment.avatarView.setImageUrl(userInfo.avatar, AppHttpConfig.getInstance().getImageLoader());
			fragment.userTip.setText(userInfo.nick);
		}
	}

	@EventNotifyCenter.MessageHandler(message = 1027)
	public void onLogout()
	{
		fragment.avatarView.setImageResource(R.drawable.user_head_big);
		// The URL is cleared so the logged-out header no longer points at the previous user's
		// avatar.
		fragment.avatarView.setImageUrl(null, AppHttpConfig.getInstance().getImageLoader());
		fragment.userTip.setText("登录后，体验更多功能");
	}
}
