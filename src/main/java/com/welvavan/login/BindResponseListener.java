/*
 * Turns the bind reply into a bind event. The text is parsed as JSON: status 1 means success, any
 * other status maps the reply's code and msg through BindResult.fromServerCode, and text that is
 * not valid JSON becomes a client error. The values captured at request time go back unchanged
 * with every outcome. No account or session state is touched here.
 */
package com.welvavan.login;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class BindResponseListener implements ResponseListener<String> {
  final AccountManager manager;
  final String email;
  final String password;
  final String openid;
  final String accessToken;

  BindResponseListener(AccountManager mgr, String email, String pwd, String openid, String accessToken) {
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
      Logger.info("AccountMgr", "bind response %s", s);

      JSONObject json = new JSONObject(s);
      // optInt gives 0 when status is missing or not a number, so such replies take the error
      // branch.
      if (json.optInt("status") == 1) {
        this.manager.notifyBindResult(BindResult.bindSuccess(), this.email, password, this.openid,
            this.accessToken);
      }
      else {
        // A missing code defaults to 0, which matches no Code value and so ends up as ERR_UNKNOWN.
        int code = json.optInt("code", 0);
        String msg = json.optString("msg", "");
        Logger.error("AccountMgr", "bind response error failed code %d, msg %s ", code, msg);
        this.manager.notifyBindResult(BindResult.fromServerCode(code, msg), this.email, this.password,
            this.openid, this.accessToken);
      }
    } catch (JSONException ex) {
      Logger.exception("AccountMgr", "bind failed %s", ex);
      this.manager.notifyBindResult(BindResult.clientError("绑定QQ解析错误"), this.email, this.password,
          this.openid, this.accessToken);
    }
  }
}
