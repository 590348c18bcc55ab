/*
 * Names fixed int values that the class comment labels image resources, read through public
 * static, non-final fields, so none of them can be a switch case label. Values rise in declared
 * order but skip numbers, for example from 2130837571 to 2130837573, so each one must be read by
 * name rather than computed from a neighbour.
 */
package com.welvavan.login;

/**
 * 图片资源<br/>
 *
 */
public final class LoginDrawables {

    public static int bg_mimakuang_normal = 2130837568;

    public static int bg_mimakuang_shurushi = 2130837569;

    public static int bg_password_input = 2130837570;

    public static int bg_rounded_corner_white = 2130837571;

    public static int bglistitem_selector_transparent3 = 2130837573;

    public static int btn_call_in_accept_no_camera_pressed =
            2130837574;

    public static int btn_cancel_color_selector = 2130837575;

    public static int btn_check_on_disabled_holo_dark = 2130837576;

    public static int btn_check_on_holo_dark = 2130837577;

    public static int btn_gray_border = 2130837581;

    public static int btn_green_background = 2130837582;

    public static int btn_green_board = 2130837583;

    public static int btn_login = 2130837584;

    public static int btn_login_normal = 2130837585;

    public static int btn_login_pressed = 2130837586;

    public static int btn_normal = 2130837588;

    public static int btn_popup_dialog_cancel = 2130837589;

    public static int camera_icon = 2130837596;

    public static int cancel_send_icon = 2130837597;

    public static int common_loading3 = 2130837604;

    public static int default_net_image = 2130837606;

    public static int default_ptr_flip = 2130837607;

    public static int default_ptr_rotate = 2130837608;

    public static int dialog_background = 2130837609;

    public static int dialog_bottom_btn_color = 2130837610;

    public static int dialog_btn_color = 2130837611;

    public static int edit_pic_head = 2130837612;

    /**
     * g_icon_boy and g_icon_girl hold adjacent values, 2130837616 and 2130837617.
     */
    public static int g_icon_boy = 2130837616;

    public static int g_icon_girl = 2130837617;

    public static int ic_dialog_split1 = 2130837623;

    public static int ic_launcher = 2130837628;

    /**
     * The progress frames are declared and numbered in text order 1, 10, 11, 12, 2 through 9.
     * icon_chat_progress_1 is 2130837635 but icon_chat_progress_2 is 2130837639, four higher. Code
     * that steps through frames by number needs an explicit table in numeric order, not
     * icon_chat_progress_1 plus an offset.
     */
    public static int icon_chat_progress_1 = 2130837635;

    public static int icon_chat_progress_10 = 2130837636;

    public static int icon_chat_progress_11 = 2130837637;

    public static int icon_chat_progress_12 = 2130837638;

    public static int icon_chat_progress_2 = 2130837639;

    public static int icon_chat_progress_3 = 2130837640;

    public static int icon_chat_progress_4 = 2130837641;

    public static int icon_chat_progress_5 = 2130837642;

    public static int icon_chat_progress_6 = 2130837643;

    public static int icon_chat_progress_7 = 2130837644;

    public static int icon_chat_progress_8 = 2130837645;

    public static int icon_chat_progress_9 = 2130837646;

    public static int icon_nav_back = 2130837651;

    public static int icon_nav_back_on = 2130837652;

    public static int indicator_arrow = 2130837657;

    public static int indicator_bg_bottom = 2130837658;

    public static int indicator_bg_top = 2130837659;

    public static int input_box_style3_bg = 2130837660;

    public static int line_input_bg = 2130837663;

    public static int loading_animated_drawable = 2130837664;

    public static int loading_progress = 2130837665;

    /**
     * login_bg_user and login_icon_cancel hold consecutive values, 2130837666 and 2130837667.
     */
    public static int login_bg_user = 2130837666;

    public static int login_icon_cancel = 2130837667;

    public static int pop_pic_loading = 2130837670;

    public static int progress_custom_bg = 2130837671;

    public static int radio_sex = 2130837673;

    public static int selector_title_back = 2130837679;

    /**
     * spinner itself is 2130837695, and the numbered fields follow from 2130837696 in the same
     * text order. As a result spinner_10 (2130837698) comes before spinner_2 (2130837700), so
     * frame numbers must be mapped through a table, as with the progress frames.
     */
    public static int spinner = 2130837695;

    public static int spinner_0 = 2130837696;

    public static int spinner_1 = 2130837697;

    public static int spinner_10 = 2130837698;

    public static int spinner_11 = 2130837699;

    public static int spinner_2 = 2130837700;

    public static int spinner_3 = 2130837701;

    public static int spinner_4 = 2130837702;

    public static int spinner_5 = 2130837703;

    public static int spinner_6 = 2130837704;

    public static int spinner_7 = 2130837705;

    public static int spinner_8 = 2130837706;

    public static int spinner_9 = 2130837707;

    public static int text_color_normal = 2130837711;

    public static int text_color_popup_dialog_cancel = 2130837712;

    /**
     * toast_bg, at 2130837713, is both the last declared field and the highest value in the class.
     */
    public static int toast_bg = 2130837713;

}
