package com.welvavan.player.ui.home;

import android.view.View;

class HomeActivityClickListener implements View.OnClickListener
{
	final HomeActivity activity;

	HomeActivityClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.menuDrawer.toggleMenu();
	}
}
