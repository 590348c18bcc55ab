/*
 * Backs the menu list with its own copy of the given MenuItem list. It inflates item_menu rows and
 * caches each row's icon and title views in a MenuItemViewHolder stored as the view tag, so
 * recycled rows skip findViewById. The fragment supplies the context for inflation.
 */
package com.welvavan.player.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavan.player.R;

import java.util.ArrayList;
import java.util.List;

class MenuAdapter extends BaseAdapter
{
	/**
	 * Filled by copying in the constructor, so later changes to the caller's list do not appear
	 * here.
	 */
	private List<MenuItem> items = new ArrayList<MenuItem>();
	final MenuFragment fragment;

	@Override
	public Object getItem(int position)
	{
		return this.getItemAt(position);
	}

	public MenuAdapter(MenuFragment fragment, List<MenuItem> items)
	{
		this.fragment = fragment;
		this.items.clear();
		this.items.addAll(items);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	public MenuItem getItemAt(int position)
	{
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0; MenuItemClickListener picks items by position instead.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		MenuItemViewHolder holder;
		if (view == null)
		{
			view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.item_menu, parent, false);
			holder = new MenuItemViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.image);
			holder.title = (TextView) view.findViewById(R.id.menu_text);
			view.setTag(holder);
		}
		else
		{
			// A recycled row already carries the holder set in the inflate branch.
			holder = (MenuItemViewHolder) view.getTag();
		}

		MenuItem item = this.getItemAt(position);
		holder.title.setText(item.title);
		holder.icon.setImageResource(item.iconRes);
		return view;
	}
}
