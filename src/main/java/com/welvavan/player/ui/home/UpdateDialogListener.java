/*
 * Reacts to the update dialog's buttons. Confirm turns the dialog into a progress view and starts
 * the APK download, passing four listener objects that each hold this instance to reach the
 * activity and the update info. Cancel on a forced update (force == 1) finishes the activity and
 * kills the process; any other cancel only dismisses the dialog.
 */
package com.welvavan.player.ui.home;

import com.welvavan.framework.base.widget.dialog.DialogListener;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.data.UpdateInfo;

class UpdateDialogListener implements DialogListener
{
	final UpdateInfo updateInfo;
	final AppUpdateHandler handler;

	UpdateDialogListener(AppUpdateHandler handler, UpdateInfo updateInfo)
	{
		this.handler = handler;
		this.updateInfo = updateInfo;
	}

	@Override
	public void onCancel()
	{
		if (updateInfo.force == 1)
		{
			this.handler.activity.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		else
		{
			this.handler.activity.updateDialog.dismiss();
		}
	}

	@Override
	public void onConfirm()
	{
		this.handler.activity.updateDialog.showProgressDialog(this.handler.activity, "准备更新...", false);
		// The file name is a fixed prefix followed by the version code; the URL is also the key
		// later used to look up the download record.
		AppHttpConfig.getInstance().download(updateInfo.address, "doubixia-" + String.valueOf(updateInfo.versionCode),
				new UpdateDownloadListener(this), new UpdateErrorListener(this), new UpdateProgressListener(this), new UpdateCancelListener(this));
	}
}
