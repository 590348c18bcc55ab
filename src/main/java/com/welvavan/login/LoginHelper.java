/*
 * Exposes one shared LoginHelper whose init hands the Context to LoginHttpConfig's singleton.
 */
package com.welvavan.login;

import android.content.Context;

/**
 * 登录模块辅助类
 */
public class LoginHelper {

    public static LoginHelper getInstance() {
        return LoginHelperHolder.instance;
    }

    public void init(Context context) {
        LoginHttpConfig.getInstance().init(context);
    }

}
