/*
 * Click handler that calls toggleMenu on the home activity's menuDrawer each time the view is
 * clicked.
 */
package com.welvavan.player.ui.home;

import android.view.View;

class MenuToggleClickListener implements View.OnClickListener
{
	final HomeActivity activity;

	MenuToggleClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.menuDrawer.toggleMenu();
	}
}
