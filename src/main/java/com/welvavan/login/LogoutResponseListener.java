/*
 * Logs the logout reply without parsing it. The reply has no effect on local state, which
 * AccountManager.logout has already reset.
 */
package com.welvavan.login;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.ResponseListener;

class LogoutResponseListener implements ResponseListener<String>
{
  final AccountManager manager;

  LogoutResponseListener(AccountManager mgr) {
    this.manager = mgr;
  }

  @Override
  public void onResponse(String s)
  {
    Logger.info("AccountMgr", "logout response %s", s);
  }
}
