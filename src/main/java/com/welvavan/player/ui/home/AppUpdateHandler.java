/*
 * Receives the result of an update check over the event bus. When the reply is for the home
 * screen, succeeded, matches this build's channel and carries a higher version code, it shows the
 * activity's shared choice dialog with an UpdateDialogListener that drives the download. Every
 * other reply is only logged. The dialog is created lazily and stored on the activity, so later
 * update callbacks reuse the same instance.
 */
package com.welvavan.player.ui.home;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.player.R;
import com.welvavan.player.data.UpdateInfo;

class AppUpdateHandler extends CallbackHandler 
{
	/**
	 * Owning activity; its updateDialog field is shared by the whole chain of update listeners and
	 * runnables.
	 */
	final HomeActivity activity;

	AppUpdateHandler(HomeActivity activity)
	{
		this.activity = activity;
	}

	@EventNotifyCenter.MessageHandler(message = 261)
	public void onRecvUpdate(boolean succ, UpdateInfo info, Object tag)
	{
		// Check request from home activity.
		if (!HomeActivity.class.toString().equals(tag))
			return;

		Logger.info(activity, "onrecv update info = " + info);
		if (!succ || info == null)
		{
			Logger.info(this, "-------Update not succ--------------");
			return;
		}

		if(StringUtil.isEmpty(info.channel) || !info.channel.equals(AppConfig.getInstance().getChannel()))
		{
			Logger.info(this, "-------Not need to update, channel not right--------------");
			return;
		}
		
		// Example: a server versionCode of 12 against an installed 11 proceeds, while 11 or lower
		// only logs.
		if (info.versionCode > AppConfig.getInstance().getVersionCode())
		{
			switch (info.status)
			{
			// Only status 1 shows the dialog; any other status logs and returns.
			case 1:
				if (activity.updateDialog == null)
				{
					activity.updateDialog = new ChoiceDialog(activity);
				}
				// force == 1 picks the first title, and the same flag later decides whether
				// cancelling kills the app.
				String title = info.force == 1 ? "强制更新" : "应用更新";
				activity.updateDialog.show(title, info.message, "确定", activity.getResources().getColor(R.color.blue_1), "取消",
						activity.getResources().getColor(R.color.blue_1), false, new UpdateDialogListener(this, info));
				break;
			default:
				Logger.info(this, "-------update script not work--------------");
				return;
			}
		}
		else
		{
			Logger.info(this, "-------Not need to update version--------------");
		}
	}
}
