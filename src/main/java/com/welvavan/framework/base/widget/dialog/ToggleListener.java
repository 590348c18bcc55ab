package com.welvavan.framework.base.widget.dialog;

/**
 * onConfirm(boolean) carries the selected gender; ToggleDismissListener calls the no-argument
 * form.
 */
public interface ToggleListener {
    void onConfirm(boolean female);

    void onConfirm();
}
