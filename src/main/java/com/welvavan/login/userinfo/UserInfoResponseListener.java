/*
 * Parses a successful user-info response into a UserInfo and stores it in the owner's cache under
 * the requested id. It then sends 1032 for the signed-in account, or 1031 with the id for any
 * other user. If parsing throws, nothing is cached and the same events are sent with false and
 * null data.
 */
package com.welvavan.login.userinfo;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.login.AccountManager;
import com.welvavan.login.Account;
import com.welvavan.login.LoginStub;

class UserInfoResponseListener implements ResponseListener<String> {
    
    final UserInfoManager owner;
    
    final long userId;
    
    UserInfoResponseListener(UserInfoManager owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onResponse(String resp) {
        // Read once before parsing, so the success and failure branches choose the event type from
        // the same account.
        Account account = AccountManager.getInstance().getAccount();
        // server-level response
        try {
            UserInfo userInfo = com.welvavan.framework.base.json.JsonUtil.fromJson(resp,
                    UserInfo.class);
            // put replaces any earlier entry for this id.
            owner.userInfoMap.put(userId, userInfo);

            if (account != null && account.userID == userId) {
                // to my userinfo
                EventNotifyCenter.notifyEvent(LoginStub.class,
                        1032, true, userInfo);
            } else {
                EventNotifyCenter.notifyEvent(LoginStub.class,
                        1031, true, userId, userInfo);
            }
        } catch (Exception e) {
            Logger.error(this,
                    "requestUserInfo e = " + e + ", response = " + resp);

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

}
