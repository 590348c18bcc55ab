/*
 * Opens the user center for the clicked row's user, shifting the list position down by one, so
 * position 1 reads adapter item 0.
 */
package com.welvavan.player.ui.attention;

import android.view.View;
import android.widget.AdapterView;

import com.welvavan.player.ui.ActivityLauncher;

class AttentionItemClickListener implements AdapterView.OnItemClickListener {
	final AttentionActivity activity;

	AttentionItemClickListener(AttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ActivityLauncher.startUserCenter(activity, activity.adapter.getItemAt(position - 1).user.userID);
	}
}
