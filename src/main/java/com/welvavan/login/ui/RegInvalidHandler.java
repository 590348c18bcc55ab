/*
 * Clears registration fields when message 1030 reports invalid input: a failed password
 * confirmation empties both password fields, and an invalid account empties the email field.
 */
package com.welvavan.login.ui;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.login.utils.RegHelper;

class RegInvalidHandler extends CallbackHandler
{
    final RegFirstStepFragment fragment;

    RegInvalidHandler(RegFirstStepFragment fragment)
    {
        this.fragment = fragment;
    }

    @MessageHandler(message = 1030)
    public void onRegClientInvalid(RegHelper.Invalid invalid)
    {
        // Any other invalid reason leaves the fields untouched.
        if (invalid == RegHelper.Invalid.PWD_NOT_CONFIRMED) {
            fragment.passwordEdit.setText("");
            fragment.confirmPasswordEdit.setText("");
        } else if (invalid == RegHelper.Invalid.ACCOUNT_INVALID) {
            fragment.emailEdit.setText("");
        }
    }
}
