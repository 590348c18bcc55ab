/*
 * Click handler that passes the dialog's current female flag to onConfirm and only then dismisses,
 * the reverse order of the First and Second handlers.
 */
package com.welvavan.framework.base.widget.dialog;

import android.view.View;

class ToggleConfirmListener implements View.OnClickListener {
    ToggleConfirmListener(ChoiceDialog dialog, ToggleListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
    final ChoiceDialog dialog;
    final ToggleListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onConfirm(dialog.female);
        }
        dialog.alertDialog.dismiss();
    }
}
