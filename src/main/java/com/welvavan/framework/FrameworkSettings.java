package com.welvavan.framework;

/**
 * Settings the app sets once at start, before AppConfig builds its paths.
 */
public class FrameworkSettings {

    public static String appName;

    public static void setAppName(String name) {
        appName = name;
    }
}
