/*
 * Holds the single UserInfoManager, created when this class is first initialised.
 */
package com.welvavan.login.userinfo;

class UserInfoManagerHolder {
    
    /** unique instance */
    public static UserInfoManager instance = new UserInfoManager();
    
}
