/*
 * Click listener that starts a login attempt by calling doLogin on the login fragment it holds.
 */
package com.welvavan.login.ui;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginSubmitListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.doLogin();
    }
}
