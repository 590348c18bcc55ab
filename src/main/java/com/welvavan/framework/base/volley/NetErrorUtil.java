package com.welvavan.framework.base.volley;

public class NetErrorUtil {

    /**
     * True for a download that broke off and can be continued.
     */
    public static boolean isInterrupted(int errorCode) {
        return errorCode == DownloadErrors.NETWORK;
    }
}
