/*
 * Names fixed int values that the class comment labels layout resources, through public static,
 * non-final fields that cannot be switch case labels. Read each value by name, because declared
 * order does not match value order.
 */
package com.welvavan.login;

/**
 * 布局资源<br/>
 *
 */
public final class LoginLayouts {

    public static int activity_forget_pwd = 2130903067;

    public static int date_picker_dialog = 2130903074;

    public static int date_picker_done_button = 2130903075;

    public static int date_picker_header_view = 2130903076;

    public static int date_picker_selected_date = 2130903077;

    public static int date_picker_view_animator = 2130903078;

    public static int include_dialog_camera = 2130903090;

    public static int layout_common_popup_dialog = 2130903099;

    public static int layout_common_popup_dialog_button = 2130903100;

    public static int layout_common_popup_dialog_divider = 2130903101;

    public static int layout_common_title = 2130903102;

    public static int layout_custom_popup_dialog = 2130903103;

    public static int layout_custom_title_popup_dialog = 2130903104;

    public static int layout_input_dialog = 2130903111;

    public static int layout_load_more = 2130903112;

    public static int layout_ok_cancel_color_dialog = 2130903113;

    public static int layout_ok_cancel_dialog = 2130903114;

    public static int layout_ok_cancel_label_dialog = 2130903115;

    public static int layout_ok_dialog = 2130903116;

    /**
     * activity_title_bar (2130903072) is declared between layout_ok_dialog (2130903116) and
     * layout_progress_dialog (2130903118), yet it is far below both in value.
     */
    public static int activity_title_bar = 2130903072;

    public static int layout_progress_dialog = 2130903118;

    public static int layout_select_gender_dialog = 2130903119;

    public static int layout_simple_title_center = 2130903120;

    public static int layout_simple_title_left = 2130903121;

    public static int layout_simple_title_right = 2130903122;

    public static int layout_title_bar_base = 2130903123;

    public static int layout_title_left_icon_and_text = 2130903124;

    public static int layout_title_right_icon_and_text = 2130903125;

    /**
     * From progress_custom (2130903140) through year_label_text_view (2130903153) the values keep
     * rising in declared order, with gaps.
     */
    public static int progress_custom = 2130903140;

    public static int pull_to_refresh_header_horizontal = 2130903142;

    public static int pull_to_refresh_header_vertical = 2130903143;

    public static int time_header_label = 2130903149;

    public static int time_picker_dialog = 2130903150;

    public static int toast_layout_imvoice = 2130903151;

    public static int year_label_text_view = 2130903153;

    /**
     * The last five entries drop back to the range 2130903065 to 2130903088, lower than most
     * values declared above them.
     */
    public static int activity_crop = 2130903065;

    public static int fragment_login = 2130903082;

    public static int fragment_register = 2130903087;

    /**
     * Step values do not follow step numbers: fragment_reg_step_2 is 2130903086, below both
     * fragment_register_step_1 at 2130903088 and fragment_register at 2130903087.
     */
    public static int fragment_register_step_1 = 2130903088;

    public static int fragment_reg_step_2 = 2130903086;

}
