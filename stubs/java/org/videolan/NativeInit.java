/*
 * Stand-in for the native player library's init hook that PlayerApplication calls as
 * NativeInit.getInstance().init(app): there is no native code to load here, so it does nothing.
 */
package org.videolan;

import android.content.Context;

public class NativeInit {

    private static final NativeInit instance = new NativeInit();

    public static NativeInit getInstance() {
        return instance;
    }

    public void init(Context context) {
    }
}
