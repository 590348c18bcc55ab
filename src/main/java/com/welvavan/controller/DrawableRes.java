/*
 * Holds one public int for each named entry below. The fields are declared without values and are
 * all set in the single static initializer, which the JVM runs before any field is first read.
 * Because the fields are not final, they are not compile-time constants: callers read them at run
 * time instead of inlining them, and they cannot serve as case labels in a switch.
 */
package com.welvavan.controller;

/**
 * Declared final, so no subclass can add or shadow entries, and every lookup goes through this
 * class name.
 */
public final class DrawableRes {
    /**
     * Fields appear in name order. Each field's value is set only by its assignment in the static
     * block, not by its position in this list.
     */
    public static int bg_mimakuang_normal;
    public static int bg_mimakuang_shurushi;
    public static int bg_password_input;
    public static int bg_rounded_corner_white;
    public static int bglistitem_selector_transparent3;
    public static int btn_call_in_accept_no_camera_pressed;
    public static int btn_cancel_color_selector;
    public static int btn_check_on_disabled_holo_dark;
    public static int btn_check_on_holo_dark;
    public static int btn_gray_border;
    public static int btn_green_background;
    public static int btn_green_board;
    public static int btn_normal;
    public static int btn_popup_dialog_cancel;
    public static int cancel_send_icon;
    public static int common_loading3;
    public static int default_net_image;
    public static int default_ptr_flip;
    public static int default_ptr_rotate;
    public static int dialog_background;
    public static int dialog_bottom_btn_color;
    public static int dialog_btn_color;
    public static int g_icon_boy;
    public static int ic_dialog_split1;
    public static int ic_launcher;
    /**
     * The twelve progress frames are declared in string order (1, 10, 11, 12, 2 and so on), and
     * their values follow that order. For example, icon_chat_progress_1 is 2130837635 and
     * icon_chat_progress_10 is 2130837636, while icon_chat_progress_2 is 2130837639. So a frame's
     * value cannot be found by adding its number to that of frame 1.
     */
    public static int icon_chat_progress_1;
    public static int icon_chat_progress_10;
    public static int icon_chat_progress_11;
    public static int icon_chat_progress_12;
    public static int icon_chat_progress_2;
    public static int icon_chat_progress_3;
    public static int icon_chat_progress_4;
    public static int icon_chat_progress_5;
    public static int icon_chat_progress_6;
    public static int icon_chat_progress_7;
    public static int icon_chat_progress_8;
    public static int icon_chat_progress_9;
    public static int icon_nav_back;
    public static int icon_nav_back_on;
    public static int indicator_arrow;
    public static int indicator_bg_bottom;
    public static int indicator_bg_top;
    public static int loading_animated_drawable;
    public static int loading_progress;
    public static int pop_pic_loading;
    public static int progress_custom_bg;
    public static int radio_sex;
    public static int selector_title_back;
    /**
     * The same string ordering holds here. spinner_0 is 2130837696 and spinner_1 is 2130837697,
     * then spinner_10 and spinner_11 take 2130837698 and 2130837699, and spinner_2 follows at
     * 2130837700. Code that steps through the frames must name each field rather than count up
     * from spinner_0.
     */
    public static int spinner;
    public static int spinner_0;
    public static int spinner_1;
    public static int spinner_10;
    public static int spinner_11;
    public static int spinner_2;
    public static int spinner_3;
    public static int spinner_4;
    public static int spinner_5;
    public static int spinner_6;
    public static int spinner_7;
    public static int spinner_8;
    public static int spinner_9;
    public static int text_color_normal;
    public static int text_color_popup_dialog_cancel;
    public static int toast_bg;
    
    static {
        // Each trailing comment gives the same value in hexadecimal, so 2130837568 is 0x7f020040.
        // When a value changes, change both so they still agree.
        bg_mimakuang_normal = 2130837568; // 0x7f020040
        bg_mimakuang_shurushi = 2130837569; // 0x7f020041
        bg_password_input = 2130837570; // 0x7f020042
        bg_rounded_corner_white = 2130837571; // 0x7f020043
        // Values rise but are not contiguous. bg_rounded_corner_white is 2130837571 and this entry
        // is 2130837573, so no field here holds 2130837572. A range check between the lowest and
        // highest value would therefore accept numbers that have no entry.
        bglistitem_selector_transparent3 = 2130837573; // 0x7f020045
        btn_call_in_accept_no_camera_pressed = 2130837574; // 0x7f020046
        btn_cancel_color_selector = 2130837575; // 0x7f020047
        btn_check_on_disabled_holo_dark = 2130837576; // 0x7f020048
        btn_check_on_holo_dark = 2130837577; // 0x7f020049
        btn_gray_border = 2130837581; // 0x7f02004d
        btn_green_background = 2130837582; // 0x7f02004e
        btn_green_board = 2130837583; // 0x7f02004f
        btn_normal = 2130837588; // 0x7f020054
        btn_popup_dialog_cancel = 2130837589; // 0x7f020055
        cancel_send_icon = 2130837597; // 0x7f02005d
        common_loading3 = 2130837604; // 0x7f020064
        default_net_image = 2130837606; // 0x7f020066
        default_ptr_flip = 2130837607; // 0x7f020067
        default_ptr_rotate = 2130837608; // 0x7f020068
        dialog_background = 2130837609; // 0x7f020069
        dialog_bottom_btn_color = 2130837610; // 0x7f02006a
        dialog_btn_color = 2130837611; // 0x7f02006b
        g_icon_boy = 2130837616; // 0x7f020070
        ic_dialog_split1 = 2130837623; // 0x7f020077
        ic_launcher = 2130837628; // 0x7f02007c
        icon_chat_progress_1 = 2130837635; // 0x7f020083
        icon_chat_progress_10 = 2130837636; // 0x7f020084
        icon_chat_progress_11 = 2130837637; // 0x7f020085
        icon_chat_progress_12 = 2130837638; // 0x7f020086
        icon_chat_progress_2 = 2130837639; // 0x7f020087
        icon_chat_progress_3 = 2130837640; // 0x7f020088
        icon_chat_progress_4 = 2130837641; // 0x7f020089
        icon_chat_progress_5 = 2130837642; // 0x7f02008a
        icon_chat_progress_6 = 2130837643; // 0x7f02008b
        icon_chat_progress_7 = 2130837644; // 0x7f02008c
        icon_chat_progress_8 = 2130837645; // 0x7f02008d
        icon_chat_progress_9 = 2130837646; // 0x7f02008e
        icon_nav_back = 2130837651; // 0x7f020093
        icon_nav_back_on = 2130837652; // 0x7f020094
        indicator_arrow = 2130837657; // 0x7f020099
        indicator_bg_bottom = 2130837658; // 0x7f02009a
        indicator_bg_top = 2130837659; // 0x7f02009b
        loading_animated_drawable = 2130837664; // 0x7f0200a0
        loading_progress = 2130837665; // 0x7f0200a1
        pop_pic_loading = 2130837670; // 0x7f0200a6
        progress_custom_bg = 2130837671; // 0x7f0200a7
        radio_sex = 2130837673; // 0x7f0200a9
        selector_title_back = 2130837679; // 0x7f0200af
        spinner = 2130837695; // 0x7f0200bf
        spinner_0 = 2130837696; // 0x7f0200c0
        spinner_1 = 2130837697; // 0x7f0200c1
        spinner_10 = 2130837698; // 0x7f0200c2
        spinner_11 = 2130837699; // 0x7f0200c3
        spinner_2 = 2130837700; // 0x7f0200c4
        spinner_3 = 2130837701; // 0x7f0200c5
        spinner_4 = 2130837702; // 0x7f0200c6
        spinner_5 = 2130837703; // 0x7f0200c7
        spinner_6 = 2130837704; // 0x7f0200c8
        spinner_7 = 2130837705; // 0x7f0200c9
        spinner_8 = 2130837706; // 0x7f0200ca
        spinner_9 = 2130837707; // 0x7f0200cb
        text_color_normal = 2130837711; // 0x7f0200cf
        text_color_popup_dialog_cancel = 2130837712; // 0x7f0200d0
        // toast_bg holds the largest value in the table, 2130837713, and bg_mimakuang_normal holds
        // the smallest, 2130837568.
        toast_bg = 2130837713; // 0x7f0200d1
    }
}
