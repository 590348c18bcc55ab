/*
 * Click listener that finishes the login activity it holds whenever its view is clicked.
 */
package com.welvavan.login.ui;

import android.view.View;

class LoginFinishListener implements View.OnClickListener{
    final LoginActivity activity;

    LoginFinishListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
