/*
 * Handles a failed user-info request for one user id by logging it and sending a failure event.
 * The event is 1032 with no data when the id is the signed-in account's, otherwise 1031 with the
 * id. UserInfoManager's cache is left unchanged.
 */
package com.welvavan.login.userinfo;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;
import com.welvavan.login.AccountManager;
import com.welvavan.login.Account;
import com.welvavan.login.LoginStub;

class UserInfoErrorListener implements ErrorListener {

    final UserInfoManager owner;

    final long userId;

    UserInfoErrorListener(UserInfoManager owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // server-level response
        Logger.error(this, "requestUserInfo onErrorResponse e = " + error);

        Account account = AccountManager.getInstance().getAccount();
        // The account is read when the error arrives, so if the signed-in account changed while
        // the request was pending, the event type follows the current account.
        if (account != null && account.userID == userId) {
            // to my userinfo
            EventNotifyCenter.notifyEvent(LoginStub.class,
                    1032, false, null);
        } else {
            EventNotifyCenter.notifyEvent(LoginStub.class,
                    1031, false, userId, null);
        }
    }

}
