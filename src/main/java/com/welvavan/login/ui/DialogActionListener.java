/*
 * Links a confirm dialog to the QQ login retry: confirming passes the stored failure code to
 * loginWithQQ, and cancelling does nothing.
 */
package com.welvavan.login.ui;

import com.welvavan.framework.base.widget.dialog.DialogListener;
import com.welvavan.login.Code;

class DialogActionListener implements DialogListener
{
    final LoginFragment fragment;
    final Code code;
    
    DialogActionListener(LoginFragment f, Code c)
    {
        this.fragment = f;
        this.code = c;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onConfirm()
    {
        fragment.loginWithQQ(code);
    }
}
