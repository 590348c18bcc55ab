/*
 * Stand-in for the QQ sign-in SDK's Tencent class (the real SDK is a vendor download and needs the QQ
 * app): login() signs in at once as the QQ user named by the static field openid, answering the listener
 * on the main thread. Only the members the app calls, plus the openid that tests may set.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    /** The QQ user the next login signs in as; the seeded demo account of the replacement server has it bound. */
    public static String openid = "qq-openid-demo";

    private static int tokens;

    boolean sessionValid;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new LoginReply(this, listener, openid, "qq-token-" + (++tokens)));
        return 0;
    }

    public void logout(Context context) {
        sessionValid = false;
    }
}
