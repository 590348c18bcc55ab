/*
 * Download success callback that ignores the response body and posts
 * UpdateDownloadCompleteRunnable to the activity's UI thread, where dialog work has to run.
 */
package com.welvavan.player.ui.home;

import com.welvavan.framework.base.volley.ResponseListener;

class UpdateDownloadListener implements ResponseListener<String>
{
	final UpdateDialogListener dialogListener;

	UpdateDownloadListener(UpdateDialogListener dialogListener)
	{
		this.dialogListener = dialogListener;
	}

	@Override
	public void onResponse(String response)
	{
		dialogListener.handler.activity.runOnUiThread(new UpdateDownloadCompleteRunnable(this));
	}
}
