/*
 * Stand-in for the analytics SDK's configuration (the service can't be reached here): keeps the channel
 * and app key it is given.
 */
package com.umeng.analytics;

public class AnalyticsConfig {

    public static String channel;
    public static String appkey;

    public static void setChannel(String channel) {
        AnalyticsConfig.channel = channel;
    }

    public static void setAppkey(String appkey) {
        AnalyticsConfig.appkey = appkey;
    }
}
