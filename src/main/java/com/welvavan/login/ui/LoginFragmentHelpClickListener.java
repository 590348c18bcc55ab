package com.welvavan.login.ui;

import android.view.View;

import com.welvavan.login.utils.LoginNavigator;

/**
 * Opens registration from the login fragment.
 */
class LoginFragmentHelpClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginFragmentHelpClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginNavigator.startRegister(fragment);
    }
}
