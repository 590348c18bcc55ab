/*
 * Click handler that closes the ChoiceDialog's alertDialog and then reports confirmation to the
 * DialogListener, if one was supplied.
 */
package com.welvavan.framework.base.widget.dialog;

import android.view.View;

class SecondConfirmListener implements View.OnClickListener {
    SecondConfirmListener(ChoiceDialog dialog, DialogListener listener) {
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
