/*
 * Pairs each final int array of attribute values with non-final int index fields. Each index field
 * is named with its array's name as a prefix and gives a position in that array, in the form
 * Android's TypedArray getters take an index. Every index falls within its array's length, and
 * each array lists its values in ascending order. Index fields are not declared in index order, so
 * match them by value, not by where they sit in the source.
 */
package com.welvavan.login;

/**
 * Styleable<br/>
 *
 */
public final class LoginStyleables {

    /**
     * framework_ui has two entries, so its index fields are 0 and 1; framework_ui_f_title_split =
     * 1 reads 2130771992.
     */
    public static final int[] framework_ui = {2130771991, 2130771992};

    public static int framework_ui_f_title_back = 0;

    public static int framework_ui_f_title_split = 1;

    /**
     * title_bar_style's four indexes run 0 to 3 in declared order, and title_bar_style_bg = 3
     * picks 2130772037.
     */
    public static final int[] title_bar_style = {2130772034, 2130772035, 2130772036, 2130772037};

    public static int title_bar_style_left = 0;

    public static int title_bar_style_right = 1;

    public static int title_bar_style_center = 2;

    public static int title_bar_style_bg = 3;

    /**
     * CircleImageView_fill_color = 3 selects the fourth and last entry, 2130771971.
     */
    public static final int[] CircleImageView = {2130771968, 2130771969, 2130771970, 2130771971};

    public static int CircleImageView_border_width = 0;

    public static int CircleImageView_border_color = 1;

    public static int CircleImageView_border_overlay = 2;

    public static int CircleImageView_fill_color = 3;

    /**
     * login_style holds three entries, so login_style_login_title_split = 2 is its last valid
     * index.
     */
    public static final int[] login_style = {2130772038, 2130772039, 2130772040};

    public static int login_style_login_btn_bg = 0;

    public static int login_style_login_title_back = 1;

    public static int login_style_login_title_split = 2;

    /**
     * The index fields below are declared out of order: AbsHListView_android_listSelector = 0
     * picks 16843003, while AbsHListView_android_cacheColorHint = 3 picks 16843009, the fourth
     * entry.
     */
    public static final int[] AbsHListView = {16843003, 16843004, 16843006, 16843009, 16843051, 16843313, 2130772003,
            2130772004};

    public static int AbsHListView_android_cacheColorHint = 3;

    public static int AbsHListView_android_choiceMode = 4;

    public static int AbsHListView_android_drawSelectorOnTop = 1;

    public static int AbsHListView_android_listSelector = 0;

    public static int AbsHListView_android_scrollingCache = 2;

    public static int AbsHListView_android_smoothScrollbar = 5;

    public static int AbsHListView_hlv_stackFromRight = 6;

    public static int AbsHListView_hlv_transcriptMode = 7;

    /**
     * ExpandableHListView has nine entries, indexes 0 to 8;
     * ExpandableHListView_hlv_indicatorGravity = 0 reads 2130772005 and
     * ExpandableHListView_hlv_childIndicatorPaddingTop = 8 reads 2130772013.
     */
    public static final int[] ExpandableHListView = {2130772005, 2130772006, 2130772007, 2130772008, 2130772009,
            2130772010, 2130772011, 2130772012, 2130772013};

    public static int ExpandableHListView_hlv_childDivider = 2;

    public static int ExpandableHListView_hlv_childIndicator = 4;

    public static int ExpandableHListView_hlv_childIndicatorGravity = 1;

    public static int ExpandableHListView_hlv_childIndicatorPaddingLeft = 7;

    public static int ExpandableHListView_hlv_childIndicatorPaddingTop = 8;

    public static int ExpandableHListView_hlv_groupIndicator = 3;

    public static int ExpandableHListView_hlv_indicatorGravity = 0;

    public static int ExpandableHListView_hlv_indicatorPaddingLeft = 5;

    public static int ExpandableHListView_hlv_indicatorPaddingTop = 6;

    /**
     * HListView_android_entries = 0 reads 16842930 and HListView_android_divider = 1 reads
     * 16843049; the hlv_ indexes 2 to 7 cover the remaining six entries.
     */
    public static final int[] HListView = {16842930, 16843049, 2130771997, 2130771998, 2130771999, 2130772000,
            2130772001, 2130772002};

    public static int HListView_android_divider = 1;

    public static int HListView_android_entries = 0;

    public static int HListView_hlv_dividerWidth = 2;

    public static int HListView_hlv_footerDividersEnabled = 4;

    public static int HListView_hlv_headerDividersEnabled = 3;

    public static int HListView_hlv_measureWithChild = 7;

    public static int HListView_hlv_overScrollFooter = 6;

    public static int HListView_hlv_overScrollHeader = 5;

    /**
     * PullToRefresh has nineteen entries, indexes 0 to 18.
     * PullToRefresh_ptrRefreshableViewBackground = 0 reads the first, 2130771972, and
     * PullToRefresh_ptrDrawableBottom = 18 reads the last, 2130771990.
     */
    public static final int[] PullToRefresh = {2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977,
            2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986,
            2130771987, 2130771988, 2130771989, 2130771990};

    public static int PullToRefresh_ptrAdapterViewBackground = 16;

    public static int PullToRefresh_ptrAnimationStyle = 12;

    public static int PullToRefresh_ptrDrawable = 6;

    public static int PullToRefresh_ptrDrawableBottom = 18;

    public static int PullToRefresh_ptrDrawableEnd = 8;

    public static int PullToRefresh_ptrDrawableStart = 7;

    public static int PullToRefresh_ptrDrawableTop = 17;

    public static int PullToRefresh_ptrHeaderBackground = 1;

    public static int PullToRefresh_ptrHeaderSubTextColor = 3;

    public static int PullToRefresh_ptrHeaderTextAppearance = 10;

    public static int PullToRefresh_ptrHeaderTextColor = 2;

    public static int PullToRefresh_ptrListViewExtrasEnabled = 14;

    public static int PullToRefresh_ptrMode = 4;

    public static int PullToRefresh_ptrOverScroll = 9;

    public static int PullToRefresh_ptrRefreshableViewBackground = 0;

    public static int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

    public static int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

    public static int PullToRefresh_ptrShowIndicator = 5;

    public static int PullToRefresh_ptrSubHeaderTextAppearance = 11;

    /**
     * RoundedImageView has thirteen entries; index 0, RoundedImageView_android_scaleType, reads
     * 16843037, and RoundedImageView_riv_tile_mode_y = 12 reads 2130772025.
     */
    public static final int[] RoundedImageView = {16843037, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018,
            2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025};

    public static int RoundedImageView_android_scaleType = 0;

    public static int RoundedImageView_riv_border_color = 7;

    public static int RoundedImageView_riv_border_width = 6;

    public static int RoundedImageView_riv_corner_radius = 1;

    public static int RoundedImageView_riv_corner_radius_bottom_left = 4;

    public static int RoundedImageView_riv_corner_radius_bottom_right = 5;

    public static int RoundedImageView_riv_corner_radius_top_left = 2;

    public static int RoundedImageView_riv_corner_radius_top_right = 3;

    public static int RoundedImageView_riv_mutate_background = 8;

    public static int RoundedImageView_riv_oval = 9;

    public static int RoundedImageView_riv_tile_mode = 10;

    public static int RoundedImageView_riv_tile_mode_x = 11;

    public static int RoundedImageView_riv_tile_mode_y = 12;

    /**
     * StaggeredGridView has eight entries, indexes 0 to 7, and StaggeredGridView_item_margin = 3
     * reads 2130772029.
     */
    public static final int[] StaggeredGridView = {2130772026, 2130772027, 2130772028, 2130772029, 2130772030,
            2130772031, 2130772032, 2130772033};

    public static int StaggeredGridView_column_count = 0;

    public static int StaggeredGridView_column_count_landscape = 2;

    public static int StaggeredGridView_column_count_portrait = 1;

    public static int StaggeredGridView_grid_paddingBottom = 7;

    public static int StaggeredGridView_grid_paddingLeft = 4;

    public static int StaggeredGridView_grid_paddingRight = 5;

    public static int StaggeredGridView_grid_paddingTop = 6;

    public static int StaggeredGridView_item_margin = 3;

}
