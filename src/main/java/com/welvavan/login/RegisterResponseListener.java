/*
 * Turns the register reply into a register event. Status 1 reports success, any other status hands
 * the reply's code and msg to RegisterResult.fromErrorCode, and text that is not valid JSON
 * becomes a client error. Unlike login, a successful registration stores no account here, so the
 * user is not logged in by this step.
 */
package com.welvavan.login;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseListener implements ResponseListener<String> {
  final AccountManager manager;
  final String email;
  final String password;
  final String openid;
  final String accessToken;

  RegisterResponseListener(AccountManager mgr, String email, String pwd, String openid, String accessToken) {
    this.manager = mgr;
    this.email = email;
    this.password = pwd;
    this.openid = openid;
    this.accessToken = accessToken;
  }

  @Override
  public void onResponse(String s)
  {
    try {
      Logger.info("AccountMgr", "register response %s", s);

      JSONObject json = new JSONObject(s);
      // A missing or non-numeric status reads as 0 and takes the error branch.
      if (json.optInt("status") == 1) {
        this.manager.notifyRegisterResult(RegisterResult.success(), this.email, this.password,
            this.openid, this.accessToken);
      }
      else {
        // A missing code reads as 0 and a missing msg as an empty string before both are passed
        // on.
        int code = json.optInt("code", 0);
        String msg = json.optString("msg", "");
        Logger.error("AccountMgr", "register response error failed code %d, msg %s ", code, msg);
        this.manager.notifyRegisterResult(RegisterResult.fromErrorCode(code, msg), this.email, this.password,
            this.openid, this.accessToken);
      }
    } catch (JSONException ex) {
      Logger.exception("AccountMgr", "register failed %s", ex);
      this.manager.notifyRegisterResult(RegisterResult.clientError("注册解析错误"), this.email, this.password,
          this.openid, this.accessToken);
    }
  }
}
