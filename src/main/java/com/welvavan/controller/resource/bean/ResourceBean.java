package com.welvavan.controller.resource.bean;

/**
 * What the download notification shows: its small icon and the activity it opens.
 */
public class ResourceBean {

    private static int icon;
    private static String homeClass;

    public static void setIcon(int resId) {
        icon = resId;
    }

    public static int getIcon() {
        return icon;
    }

    public static void setHomeClass(String className) {
        homeClass = className;
    }

    public static String getHomeClass() {
        return homeClass;
    }
}
