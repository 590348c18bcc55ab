package com.welvavan.login.support;

import com.welvavan.login.userinfo.UserInfoManager;

/**
 * Runs once, when AccountManager is created: starts UserInfoManager so that its login handler
 * hears the first login (auto-login included) and fetches the user's info.
 */
public class LoginInitializer {

    public static void init() {
        UserInfoManager.getInstance();
    }
}
