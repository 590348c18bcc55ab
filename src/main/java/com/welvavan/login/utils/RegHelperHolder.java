/*
 * Holds the single RegHelper, created when this class first loads.
 */
package com.welvavan.login.utils;

class RegHelperHolder {
    public static RegHelper instance = new RegHelper();
}
