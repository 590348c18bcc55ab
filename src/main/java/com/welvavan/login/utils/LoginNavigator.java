/*
 * Starts the registration and forgotten-password screens.
 */
package com.welvavan.login.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.welvavan.login.ui.ForgetPwdActivity;
import com.welvavan.login.ui.RegisterActivity;

public class LoginNavigator {
    public static void startRegister(Fragment frg) {
        Intent intent = new Intent(frg.getActivity(), RegisterActivity.class);
        // The host activity, not the fragment, starts the request, so result code 0xF00 reaches
        // the activity's onActivityResult.
        frg.getActivity().startActivityForResult(intent, 0xF00);
    }

    public static void startForgetPassword(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }
}
