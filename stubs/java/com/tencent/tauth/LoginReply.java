/*
 * Part of the QQ sign-in stand-in: the answer of one Tencent.login, delivered on the main thread.
 */
package com.tencent.tauth;

import org.json.JSONException;
import org.json.JSONObject;

class LoginReply implements Runnable {

    final Tencent owner;
    final IUiListener listener;
    final int result;
    final String openid;
    final String token;

    LoginReply(Tencent owner, IUiListener listener, int result, String openid, String token) {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
        this.openid = openid;
        this.token = token;
    }

    @Override
    public void run() {
        if (result == Tencent.RESULT_CANCEL) {
            listener.onCancel();
        } else if (result == Tencent.RESULT_ERROR) {
            listener.onError(new UiError(-1, "QQ登录失败", null));
        } else {
            JSONObject values = new JSONObject();
            try {
                values.put("ret", 0);
                values.put("openid", openid);
                values.put("access_token", token);
                values.put("expires_in", 7776000);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            owner.sessionValid = true;
            listener.onComplete(values);
        }
    }
}
