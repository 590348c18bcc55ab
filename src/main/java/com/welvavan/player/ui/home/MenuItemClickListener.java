/*
 * Handles taps on menu rows by rebuilding the item list from the fragment and switching on the
 * tapped item's type.
 */
package com.welvavan.player.ui.home;

import android.view.View;
import android.widget.AdapterView;

import com.welvavan.login.AccountManager;
import com.welvavan.player.ui.ActivityLauncher;

import java.util.List;

class MenuItemClickListener implements AdapterView.OnItemClickListener
{
	final MenuFragment fragment;

	MenuItemClickListener(MenuFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		// The list is rebuilt on each click, so its order must match the adapter's for position to
		// pick the right item.
		List<MenuItem> items = fragment.buildMenuItems();
		MenuItem item = items.get(position);
		switch (item.type)
		{
			// Type 0 opens the user centre when logged in and otherwise asks about logging in;
			// type 1 opens downloads; all other types do nothing.
			case 0:
				if (!AccountManager.getInstance().isLoggedIn())
				{
					ActivityLauncher.showConfirmDialog(fragment.getActivity(), "当前还没有登录，是否前往登录？");
				}
				else
				{
					ActivityLauncher.startUserCenter(fragment.getActivity(), AccountManager.getInstance().getAccount().userID);
				}

				break;
			case 1:
				ActivityLauncher.startDownloadCenter(fragment.getActivity());
				break;
			default:
				break;
		}
	}
}
