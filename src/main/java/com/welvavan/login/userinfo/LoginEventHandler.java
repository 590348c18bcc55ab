/*
 * Listens for event 1025 for UserInfoManager. After a successful login it forces a server fetch of
 * the current user's info; a failed login is only logged.
 */
package com.welvavan.login.userinfo;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.login.LoginResult;

class LoginEventHandler extends CallbackHandler {
    
    final UserInfoManager owner;
    
    LoginEventHandler(UserInfoManager owner) {
        this.owner = owner;
    }
    
    @MessageHandler(message = 1025)
    public void onLogin(LoginResult result, String email, String password,
            String openid) {
        Logger.info("UserCenter", "login result %d, email %s, openid %s",
                result.getCode().value(), email, openid);

        if (result.isSuccess()) {
            // force true skips the cache, so the info is requested again even if an older entry
            // exists for this user.
            owner.getMyUserInfo(true);
        }
    }
    
}
