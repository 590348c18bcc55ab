/*
 * Click handler that dismisses the ChoiceDialog's alertDialog first and then calls onCancel,
 * skipping the callback when no listener was given.
 */
package com.welvavan.framework.base.widget.dialog;

import android.view.View;

class FirstCancelListener implements View.OnClickListener {
    FirstCancelListener(ChoiceDialog dialog, DialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
    final ChoiceDialog dialog;
    final DialogListener listener;

    @Override
    public void onClick(View v) {
        dialog.alertDialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
