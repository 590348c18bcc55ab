/*
 * Opens the settings screen, using the menu fragment's activity as the context.
 */
package com.welvavan.player.ui.home;

import android.view.View;

import com.welvavan.player.ui.ActivityLauncher;

class MenuSettingsClickListener implements View.OnClickListener
{
	final MenuFragment fragment;

	MenuSettingsClickListener(MenuFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		ActivityLauncher.startSettings(this.fragment.getActivity());
	}
}
