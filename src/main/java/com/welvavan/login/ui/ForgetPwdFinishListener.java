/*
 * Click listener that closes the forgot-password activity it holds by calling finish when its view
 * is clicked.
 */
package com.welvavan.login.ui;

import android.view.View;

class ForgetPwdFinishListener implements View.OnClickListener {
    final ForgetPwdActivity activity;

    ForgetPwdFinishListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
