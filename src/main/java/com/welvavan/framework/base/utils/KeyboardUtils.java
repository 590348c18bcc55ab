/*
 * Hides or shows the soft keyboard; the delayed form posts a ShowKeyboardTask on the field's queue
 * so the keyboard opens later, once the view can take focus.
 */
package com.welvavan.framework.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view supplies the window token the input manager
            // needs to hide the keyboard.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        // Focus comes first because the input manager shows the keyboard only for the focused
        // view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboardDelayed(Activity activity, EditText editText, long delayMillis) {
        editText.postDelayed(new ShowKeyboardTask(activity, editText), delayMillis);
    }
}
