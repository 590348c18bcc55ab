/*
 * Click listener that opens the forgot-password screen through LoginNavigator, using the activity
 * the login fragment is attached to at click time.
 */
package com.welvavan.login.ui;

import android.view.View;

import com.welvavan.login.utils.LoginNavigator;

class LoginHelpClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginHelpClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginNavigator.startForgetPassword(fragment.getActivity());
    }
}
