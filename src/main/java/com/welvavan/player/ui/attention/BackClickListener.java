/*
 * Finishes the given AttentionActivity when the title bar's back area is clicked.
 */
package com.welvavan.player.ui.attention;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final AttentionActivity activity;
	
	BackClickListener(AttentionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
