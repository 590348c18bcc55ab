/*
 * Finishes the given DownloadCenterActivity when the title bar's back area is clicked.
 */
package com.welvavan.player.ui.download;

import android.view.View;

class DownloadCenterBackListener implements View.OnClickListener {
	final DownloadCenterActivity activity;
	
	DownloadCenterBackListener(DownloadCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
