/*
 * Click handler that dismisses the ChoiceDialog's alertDialog first and then calls onConfirm,
 * skipping the callback when no listener was given.
 */
package com.welvavan.framework.base.widget.dialog;

import android.view.View;

class FirstConfirmListener implements View.OnClickListener {
    FirstConfirmListener(ChoiceDialog dialog, DialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
    final ChoiceDialog dialog;
    final DialogListener listener;

    @Override
    public void onClick(View v) {
        dialog.alertDialog.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
