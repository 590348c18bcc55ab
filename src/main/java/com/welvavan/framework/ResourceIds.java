package com.welvavan.framework;

/**
 * View ids the framework looks up; same names and values as login.LoginIds.
 */
public final class ResourceIds {

    public static int radio_female = 2131362080;

    public static int simple_title_center_text = 2131362082;

    public static int simple_title_center_image = 2131362083;

    public static int simple_title_left = 2131362084;

    public static int simple_title_right = 2131362085;

    public static int crop_image = 2131361959;

    public static int rly_submit = 2131361963;
}
