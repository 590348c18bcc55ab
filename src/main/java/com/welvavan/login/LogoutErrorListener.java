/*
 * Logs a failed logout request and does nothing more; AccountManager.logout has already cleared
 * the session and sent the logout event.
 */
package com.welvavan.login;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class LogoutErrorListener implements ErrorListener {
  final AccountManager manager;

  LogoutErrorListener(AccountManager mgr) {
    this.manager = mgr;
  }

  @Override
  public void onErrorResponse(VolleyError e)
  {
    Logger.exception("AccountMgr", "logout error %s", e);
  }
}
