/*
 * The error callback for the login request. A failed request is logged and reported as a
 * client-error LoginResult carrying the submitted credentials. The session stays empty, since
 * AccountManager cleared it before sending.
 */
package com.welvavan.login;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class LoginErrorListener implements ErrorListener
{
  final AccountManager manager;
  final String email;
  final String password;
  final String openid;

  LoginErrorListener(AccountManager mgr, String email, String pwd, String openid) {
    this.manager = mgr;
    this.email = email;
    this.password = pwd;
    this.openid = openid;
  }

  @Override
  public void onErrorResponse(VolleyError e)
  {
    Logger.exception("AccountMgr", "login response error failed %s", e);
    this.manager.notifyLoginResult(LoginResult.clientError("请求服务器失败"), this.email, this.password, this.openid);
  }
}
