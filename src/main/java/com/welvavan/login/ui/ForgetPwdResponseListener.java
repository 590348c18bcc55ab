/*
 * Parses the forgot-password server reply as JSON and reports the outcome in a toast. It closes
 * the activity only when the request succeeded.
 */
package com.welvavan.login.ui;

import android.widget.Toast;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.ResponseListener;

import org.json.JSONObject;

class ForgetPwdResponseListener implements ResponseListener<String> {
    final ForgetPwdActivity activity;

    ForgetPwdResponseListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Logger.info(this, "foget pwd response %s", response);
        try {
            JSONObject json = new JSONObject(response);
            // Status 1 means success. A missing or non-numeric status reads as 0 through optInt,
            // so it falls to the else branch, which shows the server's msg or an empty text.
            if (json.optInt("status") == 1) {
                Toast.makeText(activity, "成功,请登陆邮箱找回密码", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                String msg = json.optString("msg", "");
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Reached when the reply is not valid JSON. It shows the same connection-failure toast
            // as a network error.
            Toast.makeText(activity, "连接服务器失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
