package com.welvavan.framework.base.widget.dialog;

/**
 * onConfirm(boolean) carries the selected gender; ToggleDismissListener calls onCancel.
 */
public interface ToggleListener {
    void onConfirm(boolean female);

    void onCancel();
}
