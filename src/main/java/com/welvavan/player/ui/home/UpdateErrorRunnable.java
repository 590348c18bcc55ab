/*
 * Runs on the UI thread after a failed download. It resets the progress dialog to 0 of 100 with an
 * error message, shows an error toast and then dismisses the dialog.
 */
package com.welvavan.player.ui.home;

import android.widget.Toast;

class UpdateErrorRunnable implements Runnable
{
	final UpdateErrorListener parent;

	UpdateErrorRunnable(UpdateErrorListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		parent.parent.handler.activity.updateDialog.setProgress(0);
		parent.parent.handler.activity.updateDialog.setMax(100);
		parent.parent.handler.activity.updateDialog.setMessage("下载出错，请稍后重试");
		Toast.makeText(parent.parent.handler.activity.getApplicationContext(), "更新出错了，请稍后重试!", Toast.LENGTH_SHORT).show();
		parent.parent.handler.activity.updateDialog.dismiss();
	}
}
