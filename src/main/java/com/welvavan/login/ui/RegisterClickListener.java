/*
 * Holds the login fragment and, on each click, passes it to LoginNavigator.startRegister; the
 * clicked view itself is never read.
 */
package com.welvavan.login.ui;

import android.view.View;

import com.welvavan.login.utils.LoginNavigator;

/**
 * Opens registration from the login fragment.
 */
class RegisterClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    RegisterClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginNavigator.startRegister(fragment);
    }
}
