/*
 * The error callback for the register request. A failed request is logged and reported as a
 * client-error RegisterResult. The email, password, openid and access token captured at request
 * time are echoed back in the event, in the same order AccountManager uses.
 */
package com.welvavan.login;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class RegisterErrorListener implements ErrorListener {
  final AccountManager manager;
  final String email;
  final String password;
  final String openid;
  final String accessToken;

  RegisterErrorListener(AccountManager mgr, String email, String pwd, String openid, String accessToken) {
    this.manager = mgr;
    this.email = email;
    this.password = pwd;
    this.openid = openid;
    this.accessToken = accessToken;
  }

  @Override
  public void onErrorResponse(VolleyError e)
  {
    Logger.exception("AccountMgr", "register response error failed %s", e);
    this.manager.notifyRegisterResult(RegisterResult.clientError("注册请求服务器失败"), this.email, 
        this.password, this.openid, this.accessToken);
  }
}
