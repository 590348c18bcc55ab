package com.welvavan.player.ui.home;

import com.welvavan.player.ui.ActivityLauncher;

class HomeActivityRunnable implements Runnable
{
	final HomeActivity activity;

	HomeActivityRunnable(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		ActivityLauncher.startDownloadCenter(this.activity);
	}
}
