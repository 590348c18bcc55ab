/*
 * Download error callback that ignores the error details and posts UpdateErrorRunnable to the
 * activity's UI thread, which updates the dialog there.
 */
package com.welvavan.player.ui.home;

import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class UpdateErrorListener implements ErrorListener
{
	final UpdateDialogListener parent;

	UpdateErrorListener(UpdateDialogListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		parent.handler.activity.runOnUiThread(new UpdateErrorRunnable(this));
	}
}
