package com.welvavan.player.ui.home;

import com.welvavan.framework.base.volley.CancelListener;

class UpdateFinishListener implements CancelListener
{
	final UpdateDialogListener parent;

	UpdateFinishListener(UpdateDialogListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onCancel()
	{

	}
}
