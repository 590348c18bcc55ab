/*
 * Names fixed int values that the class comment labels resource identifiers, grouped by name
 * rather than by value. The fields are public static and not final, so they are not constant
 * expressions and cannot be switch case labels. Declared order and value order differ throughout,
 * so look each value up by name and never compute one from another.
 */
package com.welvavan.login;

/**
 * 资源标识<br/>
 *
 */
public final class LoginIds {

    /**
     * sys_header_back (2131362091) is declared before rl_header_back (2131362089) and header_title
     * (2131362090). By value, the three run in the order rl_header_back, header_title,
     * sys_header_back.
     */
    public static int sys_header_back = 2131362091;

    public static int rl_header_back = 2131362089;

    public static int header_title = 2131362090;

    public static int right_img = 2131362092;

    public static int right_title = 2131362093;

    public static int right_container = 2131362045;

    /**
     * The simple_title_ values are consecutive, from 2131362081 to 2131362085, in declared order.
     */
    public static int simple_title_center = 2131362081;

    public static int simple_title_center_text = 2131362082;

    public static int simple_title_center_image = 2131362083;

    public static int simple_title_left = 2131362084;

    public static int simple_title_right = 2131362085;

    /**
     * title_center is declared first, but title_left holds the lowest value, 2131362086, followed
     * by title_center at 2131362087 and title_right at 2131362088.
     */
    public static int title_center = 2131362087;

    public static int title_left = 2131362086;

    public static int title_right = 2131362088;

    public static int custom_container = 2131362071;

    public static int message = 2131362070;

    public static int loading_container = 2131362075;

    public static int loading_progress = 2131362076;

    public static int tv_msg = 2131362073;

    public static int message_tips = 2131362072;

    public static int btn_ok = 2131362065;

    public static int title_container = 2131362068;

    public static int title_div = 2131362069;

    /**
     * radioGroup, radio_male and radio_female are consecutive, 2131362078 to 2131362080.
     */
    public static int radioGroup = 2131362078;

    public static int radio_male = 2131362079;

    public static int radio_female = 2131362080;

    public static int tv_tip = 2131362077;

    public static int btn_cancel = 2131362041;

    public static int et_input_text = 2131362064;

    public static int layout_root = 2131362006;

    public static int text_title = 2131362042;

    public static int image_title = 2131362044;

    public static int ll_top = 2131362046;

    public static int tv_message = 2131362039;

    public static int ll_more = 2131362038;

    public static int v1 = 2131362040;

    public static int spinnerImageView = 2131362131;

    /**
     * fl_inner and the four pull_to_refresh_ values run consecutively from 2131362139 to
     * 2131362143.
     */
    public static int fl_inner = 2131362139;

    public static int pull_to_refresh_image = 2131362140;

    public static int pull_to_refresh_progress = 2131362141;

    public static int pull_to_refresh_text = 2131362142;

    public static int pull_to_refresh_sub_text = 2131362143;

    /**
     * ampm_label (2131362152) is declared before ampm_hitspace (2131362151), and hours
     * (2131362148) is declared after minutes (2131362150) though it is lower; take each value as
     * written.
     */
    public static int ampm_label = 2131362152;

    public static int ampm_hitspace = 2131362151;

    public static int hour_space = 2131362146;

    public static int separator = 2131362147;

    public static int minutes_space = 2131362149;

    public static int minutes = 2131362150;

    public static int time_picker = 2131362154;

    public static int time_picker_dialog = 2131362153;

    public static int center_view = 2131362145;

    public static int hours = 2131362148;

    public static int done_button = 2131362155;

    public static int tv_text = 2131362157;

    /**
     * From animator down to stgv the values drop to the range 2131361792 to 2131361804, below
     * every value declared above them.
     */
    public static int animator = 2131361799;

    public static int month_text_view = 2131361800;

    public static int date_picker_header = 2131361793;

    public static int date_picker_month_and_day = 2131361795;

    public static int date_picker_month = 2131361796;

    public static int date_picker_day = 2131361797;

    public static int date_picker_year = 2131361798;

    public static int day_picker_selected_date_layout = 2131361794;

    public static int done = 2131361792;

    public static int gridview = 2131361801;

    public static int webview = 2131361802;

    public static int scrollview = 2131361803;

    public static int stgv = 2131361804;

    public static int title = 2131361922;

    public static int split_top = 2131361958;

    public static int title_bar = 2131361957;

    public static int content = 2131361965;

    public static int uin_edit_text = 2131361962;

    public static int crop_image = 2131361959;

    public static int rly_submit = 2131361963;

    public static int tv_submit = 2131361964;

    /**
     * The three delete_content_button values are 2131362000 to 2131362002, while pager, declared
     * among them, is 2131361999.
     */
    public static int soft_permision_checkbox = 2131362004;

    public static int delete_content_button = 2131362000;

    public static int pager = 2131361999;

    public static int delete_content_button2 = 2131362001;

    public static int delete_content_button3 = 2131362002;

    public static int back = 2131362043;

    /**
     * blackberry_edit_text2, at 2131362003, lies twenty above blackberry_edit_text (2131361983)
     * even though its name suggests a neighbouring value.
     */
    public static int blackberry_edit_text = 2131361983;

    public static int blackberry_edit_text2 = 2131362003;

    public static int login_page = 2131361982;

    public static int tv_login = 2131361984;

    public static int tv_register = 2131361987;

    public static int rly_login2 = 2131361985;

    public static int tv_login2 = 2131361986;

    /**
     * The profile_ values lie between 2131361990 and 2131361998 but are not in value order:
     * profile_sex_desc (2131361995) is declared after profile_sex_icon (2131361996).
     */
    public static int profile_user_header = 2131361990;

    public static int profile_camera_icon = 2131361991;

    public static int tv_forgot_password = 2131361988;

    public static int profile_username_layout = 2131361992;

    public static int profile_user_name = 2131361993;

    public static int scroll_view_layout = 2131361989;

    public static int profile_sex_layout = 2131361994;

    public static int profile_sex_icon = 2131361996;

    public static int profile_sex_desc = 2131361995;

    public static int profile_birthday_layout = 2131361997;

    public static int profile_birthday_desc = 2131361998;

    public static int tv_policy = 2131362005;

    public static int tv_title = 2131362007;

    public static int tv_shot = 2131362008;

    public static int tv_album = 2131362009;

    /**
     * footer_progressBar and footer_tipsTextView are consecutive, 2131362066 and 2131362067.
     */
    public static int footer_progressBar = 2131362066;

    public static int footer_tipsTextView = 2131362067;

    public static int iv_icon = 2131362156;

    /**
     * These seven run from 2131361823 to 2131361829, with both (2131361823) below disabled
     * (2131361824) despite being declared after it.
     */
    public static int disabled = 2131361824;

    public static int both = 2131361823;

    public static int manualOnly = 2131361825;

    public static int pullDownFromTop = 2131361826;

    public static int pullFromEnd = 2131361827;

    public static int pullFromStart = 2131361828;

    public static int pullUpFromBottom = 2131361829;

    /**
     * flip through repeat continue that run from 2131361830 to 2131361850, one step per field, in
     * declared order.
     */
    public static int flip = 2131361830;

    public static int rotate = 2131361831;

    public static int alwaysScroll = 2131361832;

    public static int normal = 2131361833;

    public static int bottom = 2131361834;

    public static int center = 2131361835;

    public static int center_horizontal = 2131361836;

    public static int center_vertical = 2131361837;

    public static int clip_horizontal = 2131361838;

    public static int clip_vertical = 2131361839;

    public static int end = 2131361840;

    public static int fill = 2131361841;

    public static int fill_horizontal = 2131361842;

    public static int fill_vertical = 2131361843;

    public static int left = 2131361844;

    public static int right = 2131361845;

    public static int start = 2131361846;

    public static int top = 2131361847;

    public static int clamp = 2131361848;

    public static int mirror = 2131361849;

    public static int repeat = 2131361850;

}
