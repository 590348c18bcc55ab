/*
 * Progress callback that posts the current and total counts to the UI thread as an
 * UpdateProgressRunnable; it does not use the url and speed arguments.
 */
package com.welvavan.player.ui.home;

import com.welvavan.framework.base.volley.ProgressListener;

class UpdateProgressListener implements ProgressListener
{
	final UpdateDialogListener parent;

	UpdateProgressListener(UpdateDialogListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onProgress(String url, long current, long total, float speed)
	{
		parent.handler.activity.runOnUiThread(new UpdateProgressRunnable(this, current, total));
	}
}
