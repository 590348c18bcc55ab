/*
 * Runnable that wraps a download-center launch from the home activity, so whoever holds it decides
 * when the launch runs.
 */
package com.welvavan.player.ui.home;

import com.welvavan.player.ui.ActivityLauncher;

class OpenDownloadCenterRunnable implements Runnable
{
	final HomeActivity activity;

	OpenDownloadCenterRunnable(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		ActivityLauncher.startDownloadCenter(this.activity);
	}
}
