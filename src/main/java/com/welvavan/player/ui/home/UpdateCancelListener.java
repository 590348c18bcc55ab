/*
 * Cancel listener holding its parent UpdateDialogListener; onCancel has an empty body, so a cancel
 * changes no state.
 */
package com.welvavan.player.ui.home;

import com.welvavan.framework.base.volley.CancelListener;

class UpdateCancelListener implements CancelListener
{
	final UpdateDialogListener parent;

	UpdateCancelListener(UpdateDialogListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onCancel()
	{

	}
}
