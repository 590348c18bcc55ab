/*
 * Base for dialog button listeners that need their dialog. setDialog stores the dialog weakly, and
 * getDialog returns it, or null once it has been collected. setDialog must be called before
 * getDialog.
 */
package com.welvavan.player.ui;

import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.framework.base.widget.dialog.DialogListener;

import java.lang.ref.WeakReference;

public abstract class DialogCallback implements  DialogListener {
	private WeakReference<ChoiceDialog> dialogRef;

	public void setDialog(ChoiceDialog dialog) {
		dialogRef = new WeakReference<ChoiceDialog>(dialog);
	}

	public ChoiceDialog  getDialog() {
		return dialogRef.get();
	}
}
