/*
 * Click handler that reports a cancelled gender choice to a ToggleListener and closes the
 * ChoiceDialog; unlike ToggleConfirmListener, it passes no selection.
 */
package com.welvavan.framework.base.widget.dialog;

import android.view.View;

class ToggleDismissListener implements View.OnClickListener {
    ToggleDismissListener(ChoiceDialog dialog, ToggleListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
    final ChoiceDialog dialog;
    final ToggleListener listener;

    @Override
    public void onClick(View v) {
        // Calls onCancel before dismissing; a null listener only dismisses.
        if (listener != null) {
            listener.onCancel();
        }
        dialog.alertDialog.dismiss();
    }
}
