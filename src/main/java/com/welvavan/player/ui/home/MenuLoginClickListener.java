/*
 * Opens the login screen from the menu, but only when no account is logged in; when an account is
 * logged in, the click does nothing.
 */
package com.welvavan.player.ui.home;

import android.view.View;

import com.welvavan.login.AccountManager;
import com.welvavan.player.ui.ActivityLauncher;

class MenuLoginClickListener implements View.OnClickListener
{
	final MenuFragment fragment;

	MenuLoginClickListener(MenuFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		if (!AccountManager.getInstance().isLoggedIn())
		{
			ActivityLauncher.startLogin(this.fragment.getActivity());
		}
	}
}
