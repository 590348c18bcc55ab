/*
 * Click handler for the home fragment: each click opens the download center through
 * ActivityLauncher, using the fragment's current activity.
 */
package com.welvavan.player.ui.home;

import android.view.View;

import com.welvavan.player.ui.ActivityLauncher;

class DownloadCenterClickListener implements View.OnClickListener
{
	final HomeFragment fragment;

	DownloadCenterClickListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		ActivityLauncher.startDownloadCenter(this.fragment.getActivity());
	}
}
