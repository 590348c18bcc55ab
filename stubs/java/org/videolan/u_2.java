/*
 * Stand-in for the native player library's init hook that PlayerApplication calls as u_2.a().a(app):
 * there is no native code to load here, so it does nothing.
 */
package org.videolan;

import android.content.Context;

public class u_2 {

    private static final u_2 instance = new u_2();

    public static u_2 a() {
        return instance;
    }

    public void a(Context context) {
    }
}
