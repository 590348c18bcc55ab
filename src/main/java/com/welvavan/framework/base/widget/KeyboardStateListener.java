/*
 * Receives true when the keyboard is detected as shown, false when hidden.
 */
package com.welvavan.framework.base.widget;

public interface KeyboardStateListener {

    void onKeyboardStateChanged(boolean opened);

}
