package com.welvavan.framework;

/**
 * Layouts the framework inflates; same names and values as login.LoginLayouts.
 */
public final class ResourceLayouts {

    public static int layout_simple_title_center = 2130903120;

    public static int layout_simple_title_left = 2130903121;

    public static int layout_simple_title_right = 2130903122;

    public static int activity_crop = 2130903065;
}
