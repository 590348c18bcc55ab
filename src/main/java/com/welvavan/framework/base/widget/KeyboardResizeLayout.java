/*
 * Relative layout that reports keyboard shown and hidden events to registered
 * KeyboardStateListeners. Each constructor installs a KeyboardVisibilityDetector as the base
 * class's size-change listener, and that detector walks this layout's listeners list directly.
 */
package com.welvavan.framework.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class KeyboardResizeLayout extends ResizeRelativeLayout {

    List<KeyboardStateListener> listeners = new ArrayList<KeyboardStateListener>();

    public KeyboardResizeLayout(Context context) {
        super(context);

        // Field initializers run before the constructor body, so resizeListener is already set
        // here.
        setListener(resizeListener);
    }

    public KeyboardResizeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setListener(resizeListener);
    }

    public KeyboardResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setListener(resizeListener);
    }

    private LayoutChangeListener resizeListener = new KeyboardVisibilityDetector(this);

    public void addListener(KeyboardStateListener listener) {
        // Null and duplicate registrations are ignored, so each listener is notified once per
        // event.
        if ((listener != null) && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(KeyboardStateListener listener) {
        listeners.remove(listener);
    }
}
