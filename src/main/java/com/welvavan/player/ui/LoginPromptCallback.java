/*
 * Handles the login prompt: cancel dismisses the dialog if it still exists, and confirm opens the
 * login screen from the stored Context.
 */
package com.welvavan.player.ui;

import android.content.Context;

final class LoginPromptCallback extends DialogCallback {
	final Context context;
	
	LoginPromptCallback(Context context) {
		this.context = context;
	}
	
	@Override
	public void onCancel() {
		if (null != getDialog()) {
			getDialog().dismiss();
		}
	}

	@Override
	public void onConfirm() {
		ActivityLauncher.startLogin(context);
	}
}
