/*
 * Click listener that hands the submit action to the forgot-password activity's submitEmail method
 * and does no checks of its own.
 */
package com.welvavan.login.ui;

import android.view.View;

class ForgetPwdSubmitListener implements View.OnClickListener {
    final ForgetPwdActivity activity;

    ForgetPwdSubmitListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitEmail();
    }
}
