/*
 * Creates the shared LoginHelper when this class is first initialized, on first access to
 * instance.
 */
package com.welvavan.login;

class LoginHelperHolder {

    public static LoginHelper instance = new LoginHelper();

}
