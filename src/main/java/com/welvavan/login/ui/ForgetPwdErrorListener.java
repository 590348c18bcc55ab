/*
 * Handles a failed forgot-password request by showing a short toast on the activity that asks the
 * user to retry later. The error details are not used.
 */
package com.welvavan.login.ui;

import android.widget.Toast;

import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class ForgetPwdErrorListener implements ErrorListener {
    final ForgetPwdActivity activity;

    ForgetPwdErrorListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity, "连接服务器失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
