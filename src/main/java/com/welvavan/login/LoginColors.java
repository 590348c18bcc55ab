/*
 * Names fixed int values that the class comment labels color resources, read through public static
 * fields. The fields are not final, so they are not constant expressions and cannot serve as
 * switch case labels; compare them with if tests instead.
 */
package com.welvavan.login;

/**
 * 颜色资源<br/>
 *
 */
public final class LoginColors {

    public static int color_scheme_gray = 2131099648;

    public static int color_scheme_green = 2131099649;

    /**
     * Declared order does not follow value order: bg_item_trasnparent holds 2131099656 though it
     * sits between 2131099649 and 2131099650.
     */
    public static int bg_item_trasnparent = 2131099656;

    public static int black = 2131099650;

    public static int common_color_1 = 2131099651;

    public static int topbar_button_press_bg = 2131099652;

    public static int title_default_color = 2131099653;

    public static int dark_gray = 2131099654;

    public static int transparent_black = 2131099655;

    public static int trasnparent = 2131099657;

    public static int white = 2131099658;

    public static int circle_background = 2131099659;

    public static int line_background = 2131099660;

    public static int done_text_color_normal = 2131099661;

    public static int done_text_color_disabled = 2131099662;

    public static int blue = 2131099663;

    public static int darker_blue = 2131099664;

    public static int date_picker_text_normal = 2131099665;

    public static int calendar_header = 2131099666;

    public static int date_picker_view_animator = 2131099667;

    public static int ampm_text_color = 2131099668;

    public static int numbers_text_color = 2131099669;

    public static int blue_1 = 2131099670;

    public static int blue_2 = 2131099671;

    public static int transparent = 2131099672;

    public static int red = 2131099673;

    /**
     * The last three jump to 2131099782 and up, so no value here can be worked out by adding an
     * offset to an earlier field.
     */
    public static int date_picker_selector = 2131099782;

    public static int date_picker_year_selector = 2131099783;

    public static int done_text_color = 2131099784;

}
