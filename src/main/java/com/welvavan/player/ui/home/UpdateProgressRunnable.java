/*
 * Updates the shared update dialog on the UI thread with the latest progress value, its maximum
 * and a progress label.
 */
package com.welvavan.player.ui.home;

class UpdateProgressRunnable implements Runnable
{
	final UpdateProgressListener parent;
	final long current;
	final long total;

	UpdateProgressRunnable(UpdateProgressListener parent, long current, long total)
	{
		this.parent = parent;
		this.current = current;
		this.total = total;
	}

	@Override
	public void run()
	{
		// Both longs are cast to int, so values above Integer.MAX_VALUE wrap; for example,
		// 3,000,000,000 becomes -1,294,967,296.
		parent.parent.handler.activity.updateDialog.setProgress((int) current);
		parent.parent.handler.activity.updateDialog.setMax((int) total);
		parent.parent.handler.activity.updateDialog.setMessage("下载进度");
	}
}
