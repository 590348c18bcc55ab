/*
 * Handles the login reply. On status 1 it builds an Account from the JSON, adds the request's
 * credentials and a save time, stores the account in SessionManager, then reports success. Other
 * statuses go through LoginResult.fromServerCode, and text that is not valid JSON becomes a client
 * error.
 */
package com.welvavan.login;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements ResponseListener<String>
{
  final AccountManager manager;
  final String email;
  final String password;
  final String openid;

  LoginResponseListener(AccountManager mgr, String email, String pwd, String openid) {
    this.manager = mgr;
    this.email = email;
    this.password = pwd;
    this.openid = openid;
  }

  @Override
  public void onResponse(String s)
  {
    try
    {
      JSONObject json = new JSONObject(s);
      // optInt gives 0 when status is missing, so such a reply is treated as a failure.
      if (json.optInt("status") == 1) {
        Account account = new Account(json);
        // The credentials come from the request, not the reply, so a later login with the same
        // email and password matches this session in AccountManager.login without a server call.
        account.email = this.email;
        account.encryptPwd = this.password;
        account.openid = this.openid;
        account.storageTime = System.currentTimeMillis();
        // The account is saved before the success event, so handlers of that event can already
        // read it through getAccount.
        SessionManager.getInstance().saveAccountInfo(this.email, account);
        this.manager.notifyLoginResult(LoginResult.loginSuccess(), this.email, this.password, this.openid);
      }
      else {
        int code = json.optInt("code", 0);
        String msg = json.optString("msg", "");
        Logger.error("AccountMgr", "login response error failed code %d, msg %s ", code, msg);
        this.manager.notifyLoginResult(LoginResult.fromServerCode(code, msg), this.email, this.password, this.openid);
      }
    } catch (JSONException ex) {
      Logger.exception("AccountMgr", "login failed %s", ex);
      this.manager.notifyLoginResult(LoginResult.clientError("登录解析错误"), this.email, this.password, this.openid);
    }
  }
}
