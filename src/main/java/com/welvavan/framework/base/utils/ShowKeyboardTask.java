/*
 * Shows the keyboard for a field once the delay posted by KeyboardUtils.showKeyboardDelayed has
 * passed.
 */
package com.welvavan.framework.base.utils;

import android.app.Activity;
import android.widget.EditText;

class ShowKeyboardTask implements Runnable {
    final Activity activity;
    final EditText editText;

    ShowKeyboardTask(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        // Does nothing if the activity began finishing during the delay.
        if (!activity.isFinishing()) {
            KeyboardUtils.showKeyboard(activity, editText);
        }
    }
}
