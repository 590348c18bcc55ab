/*
 * Part of the QQ sign-in stand-in: the answer of one Tencent.login, delivered on the main thread.
 */
package com.tencent.tauth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Always succeeds, giving openid and access_token; the real SDK may cancel or fail.
 */
class LoginReply implements Runnable {

    final Tencent owner;
    final IUiListener listener;
    final String openid;
    final String token;

    LoginReply(Tencent owner, IUiListener listener, String openid, String token) {
        this.owner = owner;
        this.listener = listener;
        this.openid = openid;
        this.token = token;
    }

    @Override
    public void run() {
        JSONObject values = new JSONObject();
        try {
            values.put("openid", openid);
            values.put("access_token", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owner.sessionValid = true;
        listener.onComplete(values);
    }
}
