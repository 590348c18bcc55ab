/*
 * Constants for building requests: parameter names, version and client identity values, the two
 * server hosts, and the endpoint paths for the video and social calls.
 */
package com.welvavan.player.data;

class PlayerStub {

	/**
	 * These three are parameter names; the social requests pair them with URL_VERSION_2_0,
	 * URL_APP_ANDROID_VALUE and URL_APP_ANDROID_TYPE_VALUE.
	 */
	public static final String APP_MARKET_ID = "marketID";
	public static final String APP_VERSION = "app_version";
	public static final String PLATFORM = "platform";
	public static final String URL_VERSION_1_0 = "1.0";
	public static final String URL_VERSION_2_0 = "2.0";
	public static final String URL_APP_ANDROID_VALUE = "demo_market";
	public static final String URL_APP_ANDROID_TYPE_VALUE = "2";

	/**
	 * The video paths below are appended to SERVER_HOST, and the friendship paths to FLOOR_HOST.
	 */
	public static final String SERVER_HOST = "https://video-server.example";
	public static final String FLOOR_HOST = "https://social-server.example";
	public static final String APP_ANDROID_VALUE = "ANDROID";

	/**
	 * Each path starts with a slash and has none at the end, because PlayerApi appends "/" itself
	 * before the platform and version suffix.
	 */
	public static final String TAB_CATEGORY_LIST_URL = "/category/list";
	public static final String TAB_VEDIO_LIST_URL = "/video/list";
	public static final String TAB_COMMENT_LIST_URL = "/video/comment/list";
	public static final String TAB_VEDIO_DETAIL_URL = "/video/detail";
	public static final String TAB_COMMENT_URL = "/video/comment/create";
	public static final String USER_VIDEOLIST_URL = "/video/user/list";
	public static final String RECOMMEND_LIST_URL = "/video/recommend/list";
	public static final String VEDIO_LIST_URL = "/video/random/list";
	public static final String UPDATE_URL = "/update/info";

	public static final String FOLLOW = "/friendship/follow";
	public static final String UNFOLLOWING = "/friendship/unfollow";
	public static final String FOLLOWING_LIST = "/friendship/following/list";
	public static final String CHECK_FOLLOWING = "/friendship/check";
}
