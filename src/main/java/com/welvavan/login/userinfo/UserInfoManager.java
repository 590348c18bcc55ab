/*
 * Caches user info by user id and fetches missing or forced entries from the server
 * asynchronously. Results enter the cache through UserInfoResponseListener, and both listeners
 * announce completion through the event center. A login handler registered in the constructor
 * forces a refresh of the signed-in user's info after each successful login.
 */
package com.welvavan.login.userinfo;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.login.AccountManager;
import com.welvavan.login.LoginHttpConfig;
import com.welvavan.login.Account;
import com.welvavan.login.LoginStub;

import java.util.HashMap;
import java.util.Map;

public class UserInfoManager {
    
    /** 登录事件处理器 */
    private CallbackHandler loginHandler = new LoginEventHandler(this);
    /**
     * map of user id with user info cache
     */
    Map<Long, UserInfo> userInfoMap = new HashMap<Long, UserInfo>();
    
    UserInfoManager() {
        // Registered once in the constructor and never removed, so the handler lives as long as
        // the singleton.
        EventNotifyCenter.add(LoginStub.class, loginHandler);
    }

    public static synchronized UserInfoManager getInstance() {
        return UserInfoManagerHolder.instance;
    }

    private void requestUserInfo(long userId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", String.valueOf(userId));
        LoginHttpConfig.getInstance().post(
                "http://floor.example/user/info/ANDROID/2.0",
                map,
                new UserInfoResponseListener(this, userId),
                new UserInfoErrorListener(this, userId), true);
    }

    /**
     * Returns null on a miss and starts a request; the data comes later through event 1031 or
     * 1032. Each miss sends its own request, so two calls before a response send two posts.
     */
    public UserInfo getCachedUserInfo(long userId) {
        UserInfo info = userInfoMap.get(userId);
        if (info == null) {
            // request one
            requestUserInfo(userId);
        }
        return info;
    }

    /**
     * @param force true to indicate server-level, otherwise cache-level
     */
    public UserInfo getUserInfo(long userId, boolean force) {
        // A forced call always returns null, and the fresh data arrives only through the event.
        if (force) {
            requestUserInfo(userId);
            return null;
        }

        return getCachedUserInfo(userId);
    }

    public UserInfo getMyUserInfo(boolean force) {
        Account account = AccountManager.getInstance().getAccount();
        if (account != null) {
            return getUserInfo(account.userID, force);
        }

        Logger.info("UserCenter",
                "get my userinfo but not login");
        return null;
    }

}
