/*
 * Turns height changes reported by KeyboardResizeLayout into keyboard shown or hidden
 * notifications for that layout's listeners.
 */
package com.welvavan.framework.base.widget;

import com.welvavan.framework.base.log.Logger;

class KeyboardVisibilityDetector implements LayoutChangeListener {
    KeyboardVisibilityDetector(KeyboardResizeLayout layout) {
        this.layout = layout;
    }
    final KeyboardResizeLayout layout;

    // A height drop of more than 30px means the keyboard was shown, a rise means it was hidden.
	@Override
	public void onLayoutChanged(int w, int h, int oldw, int oldh) {
		// A zero height on either side, as on first layout when oldh is 0, is not treated as a
		// keyboard change.
		if (h == 0 || oldh == 0)
			return;

        // For oldh 1800 and h 1000, dh is 800 and listeners hear true.
        int dh = oldh - h;
		if (dh > 30) {
			Logger.debug(this, "keyborad h %d, old h %d show", h, oldh);
            for (KeyboardStateListener listener : layout.listeners) {
                listener.onKeyboardStateChanged(true);
            }
        } else {
            dh = h - oldh;
			// For oldh 1000 and h 1020, the rise of 20 is under the threshold and nobody is
			// notified; a change of exactly 30 is also ignored.
			if (dh > 30) {
                Logger.debug(this,"keyborad h %d, old h %d", h, oldh);
                for (KeyboardStateListener listener : layout.listeners) {
                    listener.onKeyboardStateChanged(false);
                }
            }
        }
    }
}
