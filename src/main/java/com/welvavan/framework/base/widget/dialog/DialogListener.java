/*
 * Confirm and cancel callbacks that the dialog's click listeners call after the dialog is
 * dismissed.
 */
package com.welvavan.framework.base.widget.dialog;

public interface DialogListener {
    void onConfirm();

    void onCancel();
}
