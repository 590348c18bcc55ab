/*
 * Caches a menu row's icon and title views so MenuAdapter.getView can rebind recycled rows.
 */
package com.welvavan.player.ui.home;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemViewHolder
{
	public ImageView icon;
	public TextView title;
	final MenuAdapter adapter;

	MenuItemViewHolder(MenuAdapter adapter)
	{
		this.adapter = adapter;
	}
}
