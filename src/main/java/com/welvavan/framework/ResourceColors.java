package com.welvavan.framework;

/**
 * Colours the framework reads; same names and values as login.LoginColors.
 */
public final class ResourceColors {

    public static int title_default_color = 2131099653;

    public static int white = 2131099658;
}
