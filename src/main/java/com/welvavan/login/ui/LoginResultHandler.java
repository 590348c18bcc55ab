/*
 * Reacts to login and QQ-bind results delivered as numbered messages, turning each failure code
 * into a next step for the login fragment. A successful login closes the activity, and a
 * successful bind starts a login, so the two chain until login succeeds or a failure needs the
 * user. Codes that need QQ go through showConfirmDialog together with the code, so the step after
 * the dialog knows why QQ was opened. The remaining codes clear the password and toast the
 * server's message.
 */
package com.welvavan.login.ui;

import android.widget.Toast;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.login.SessionManager;
import com.welvavan.login.BindResult;
import com.welvavan.login.Code;
import com.welvavan.login.LoginResult;

class LoginResultHandler extends CallbackHandler
{
    final LoginFragment fragment;

    LoginResultHandler(LoginFragment f)
    {
        this.fragment = f;
    }

    /**
     * Receives message 1025 with the result plus an account, password and open id; only the
     * account and open id are logged.
     */
    @MessageHandler(message = 1025)
    public void onLogin(LoginResult result, String account, String pass, String openid)
    {
        Logger.info(this, "login result %d, email %s, openid %s", result.getCode().value(),
                account, openid);
        // Holds the dialog text; it stays null in the toast-only branches.
        String m = null;
        if (result.isSuccess()) {
            Toast.makeText(fragment.getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
            // result code reported to the calling activity on a successful login
            fragment.getActivity().setResult(3843);
            fragment.getActivity().finish();
        } else {
            // Every failure hides loading first, so a code that matches none of the branches below
            // only leaves the form as it was.
            fragment.showLoading(false);
            // Expired verification: the dialog asks the user to verify through QQ again.
            if (result.getCode() == Code.ERR_OLDCLIENT) {
                m = "账号验证过期，点击确定跳转到QQ界面重新验证";
                fragment.showConfirmDialog(result.getCode(), m);
            } else if (result.getCode() == Code.ERR_NOTBIND) {
                // Bind is retried at once only when both an open id and a QQ token exist for the
                // typed account name. Otherwise the user is sent through QQ first.
                String account_name = fragment.accountEdit.getText().toString();
                if ((SessionManager.getInstance().getOpenId(account_name) != null) &&
                        (SessionManager.getInstance().getQqToken(account_name) != null)) {
                    fragment.bindAccount();
                } else {
                    m = "该账号还没有绑定过QQ，点击确定跳转到QQ界面进行绑定";
                    fragment.showConfirmDialog(result.getCode(), m);
                }
            } else if (result.getCode() == Code.ERR_OPENID) {
                // Wrong QQ for this account; the dialog asks the user to switch to the QQ account
                // bound at registration.
                m = "绑定的QQ不对，请到QQ界面，点击右上角切换账号输入注册时候绑定的QQ账号，进行验证";
                fragment.showConfirmDialog(result.getCode(), m);
            } else if (result.getCode() == Code.ERR_QQ) {
                // Also a wrong-QQ case, with a shorter prompt to switch accounts and log in.
                m = "绑定的QQ不对，请到QQ界面，点击右上角切换账号进行登陆";
                fragment.showConfirmDialog(result.getCode(), m);
            } else if (result.getCode() == Code.ERR_DEFINE) {
                // ERR_DEFINE, ERR_CLIENT, ERR_SERVER and ERR_UNKNOWN are handled alike: the
                // password is cleared so it must be typed again, and the result's own message is
                // shown.
                fragment.passwordEdit.setText("");
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            } else if (result.getCode() == Code.ERR_CLIENT) {
                fragment.passwordEdit.setText("");
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            } else if (result.getCode() == Code.ERR_SERVER) {
                fragment.passwordEdit.setText("");
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            } else if (result.getCode() == Code.ERR_UNKNOWN) {
                fragment.passwordEdit.setText("");
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Receives message 1029 after a bind attempt, with the same account, open id and token values
     * as the bind.
     */
    @MessageHandler(message = 1029)
    public void onQqBind(BindResult result, String account, String pass, String openid, String token)
    {
        Logger.info(this, "qqbind result %d, email %s, openid %s",
            result.getCode().value(), account, openid);
        if (result.isSuccess()) {
            // A successful bind is followed by a login attempt through the fragment.
            fragment.doLogin();
        } else {
            String m = null;
            if (result.getCode() == Code.ERR_OLDCLIENT) {
                m = "账号验证过期，点击确定跳转到QQ界面重新验证";
                fragment.showConfirmDialog(result.getCode(), m);
            } else if (result.getCode() == Code.ERR_NOTBIND) {
                // Same rule as in onLogin: bind again at once only if an open id and a QQ token
                // are stored for the typed account name.
                String account_name = fragment.accountEdit.getText().toString();
                if ((SessionManager.getInstance().getOpenId(account_name) != null) &&
                        (SessionManager.getInstance().getQqToken(account_name) != null)) {
                    fragment.bindAccount();
                } else {
                    m = "该账号还没有绑定过QQ，点击确定跳转到QQ界面进行绑定";
                    fragment.showConfirmDialog(result.getCode(), m);
                }
            } else if (result.getCode() == Code.ERR_OPENID) {
                m = "绑定的QQ不对，请到QQ界面，点击右上角切换账号输入注册时候绑定的QQ账号，进行验证";
                fragment.showConfirmDialog(result.getCode(), m);
            } else if (result.getCode() == Code.ERR_QQ) {
                m = "绑定的QQ不对，请到QQ界面，点击右上角切换账号进行登陆";
                fragment.showConfirmDialog(result.getCode(), m);
            } else if (result.getCode() == Code.ERR_CLIENT) {
                // The four client, server, unknown and defined error codes get the same handling
                // as in onLogin, listed here in a different order.
                fragment.passwordEdit.setText("");
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            } else if (result.getCode() == Code.ERR_SERVER) {
                fragment.passwordEdit.setText("");
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            } else if (result.getCode() == Code.ERR_UNKNOWN) {
                fragment.passwordEdit.setText("");
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            } else if (result.getCode() == Code.ERR_DEFINE) {
                fragment.passwordEdit.setText("");
                Toast.makeText(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
