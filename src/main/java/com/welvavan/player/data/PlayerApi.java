/*
 * Builds the URLs and parameter maps for the video server and the social server, and sends each
 * request through AppHttpConfig with its own pair of success and error listeners. Each method
 * returns once the request is handed off; the results come back later as PlayerEvents messages
 * posted by those listeners. Video paths get the suffix "/" + APP_ANDROID_VALUE + "/" +
 * URL_VERSION_1_0 appended to the URL, while social paths take no suffix and send the version,
 * market and platform as parameters instead.
 */
package com.welvavan.player.data;

import com.welvavan.player.AppHttpConfig;

import java.util.HashMap;
import java.util.Map;

public class PlayerApi {

	/**
	 * Created by the first getInstance call; every listener built here receives this object.
	 */
	private static PlayerApi instance;

	/**
	 * Synchronized so that threads racing on the first call all get the same object.
	 */
	public static synchronized PlayerApi getInstance() {
		if (null == instance) {
			instance = new PlayerApi();
		}

		return instance;
	}

	/**
	 * 请求更新信息
	 */
	public void requestUpdateInfo(Object key) {
		// key is not sent to the server; it is handed to both listeners, and the response listener
		// returns it as the last value of event 261 so a caller can recognize its own request.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.SERVER_HOST);
		url.append(PlayerStub.UPDATE_URL);

		AppHttpConfig config = AppHttpConfig.getInstance();
		// No parameters go with this call, only the bare host and path.
		config.sendRequest(url.toString(), null, new UpdateAppResponseListener(this, key),
				new UpdateAppErrorListener(this, key));
	}

	public void requestHomeCategories() {
		// Result arrives as event 258. The URL is SERVER_HOST + TAB_CATEGORY_LIST_URL + "/" +
		// APP_ANDROID_VALUE + "/" + URL_VERSION_1_0, and the other video requests below follow the
		// same pattern.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.SERVER_HOST);
		url.append(PlayerStub.TAB_CATEGORY_LIST_URL);
		url.append("/");
		url.append(PlayerStub.APP_ANDROID_VALUE);
		url.append("/");
		url.append(PlayerStub.URL_VERSION_1_0);

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), null, new HomeCateResponseListener(this), new HomeCateErrorListener(this));
	}

	public void requestVideoList(int catId, int start, int count) {
		// catId is sent to the server and also given to both listeners, so event 259 says which
		// category a page belongs to; for example catId 3, start 20, count 10 sends start=20,
		// count=10, cat_id=3.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.SERVER_HOST);
		url.append(PlayerStub.TAB_VEDIO_LIST_URL);
		url.append("/");
		url.append(PlayerStub.APP_ANDROID_VALUE);
		url.append("/");
		url.append(PlayerStub.URL_VERSION_1_0);

		Map<String, String> param = new HashMap<String, String>();
		// Every value is converted to a string before it goes in the map, and the map is handed to
		// AppHttpConfig separately from the URL built above.
		param.put("start", String.valueOf(start));
		param.put("count", String.valueOf(count));
		param.put("cat_id", String.valueOf(catId));

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), param, new HomeVideoListResponseListener(this, catId), new HomeVideoListErrorListener(
				this, catId));
	}

	public void requestRecommendList(int start, int count) {
		// The result is event 256, and start is not echoed back, so the caller has to remember
		// which page it asked for.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.SERVER_HOST);
		url.append(PlayerStub.RECOMMEND_LIST_URL);
		url.append("/");
		url.append(PlayerStub.APP_ANDROID_VALUE);
		url.append("/");
		url.append(PlayerStub.URL_VERSION_1_0);

		Map<String, String> param = new HashMap<String, String>();
		param.put("start", String.valueOf(start));
		param.put("count", String.valueOf(count));

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), param, new HomeRecommendResponseListener(this), new HomeRecommendErrorListener(this));
	}

	public void requestRandomVideoList(int start, int count) {
		// The result is event 260, parsed as VideoListInfo rather than the VideoPackage used by
		// the category and recommendation lists.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.SERVER_HOST);
		url.append(PlayerStub.VEDIO_LIST_URL);
		url.append("/");
		url.append(PlayerStub.APP_ANDROID_VALUE);
		url.append("/");
		url.append(PlayerStub.URL_VERSION_1_0);

		Map<String, String> param = new HashMap<String, String>();
		param.put("start", String.valueOf(start));
		param.put("count", String.valueOf(count));

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), param, new PlayerVideoListResponseListener(this),
				new PlayerVideoListErrorListener(this));
	}

	/**
	 * 加载评论
	 */
	public void requestVideoComments(int videoId, int start, int count) {
		// The video is sent as id together with start and count. Event 257 carries no video id, so
		// a caller with several comment requests in flight has to track which one is pending.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.SERVER_HOST);
		url.append(PlayerStub.TAB_COMMENT_LIST_URL);
		url.append("/");
		url.append(PlayerStub.APP_ANDROID_VALUE);
		url.append("/");
		url.append(PlayerStub.URL_VERSION_1_0);

		Map<String, String> param = new HashMap<String, String>();
		param.put("start", String.valueOf(start));
		param.put("count", String.valueOf(count));
		param.put("id", String.valueOf(videoId));

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), param, new DetailCommentResponseListener(this), new DetailCommentErrorListener(this));
	}

	/**
	 * 加载详情
	 */
	public void requestVideoDetail(int videoId) {
		// videoId goes to the success listener but not to the error listener.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.SERVER_HOST);
		url.append(PlayerStub.TAB_VEDIO_DETAIL_URL);
		url.append("/");
		url.append(PlayerStub.APP_ANDROID_VALUE);
		url.append("/");
		url.append(PlayerStub.URL_VERSION_1_0);

		Map<String, String> param = new HashMap<String, String>();
		param.put("id", String.valueOf(videoId));

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), param, new DetailVideoListener(this, videoId), new DetailVideoErrorListener(this));
	}

	/**
	 * 评论
	 */
	public void postVideoComment(long videoId, String text) {
		// videoId is a long here although the read requests take an int; String.valueOf writes the
		// full value either way.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.SERVER_HOST);
		url.append(PlayerStub.TAB_COMMENT_URL);
		url.append("/");
		url.append(PlayerStub.APP_ANDROID_VALUE);
		url.append("/");
		url.append(PlayerStub.URL_VERSION_1_0);

		Map<String, String> param = new HashMap<String, String>();
		param.put("id", String.valueOf(videoId));
		param.put("text", text);

		AppHttpConfig config = AppHttpConfig.getInstance();
		// Unlike the other calls this one goes through sendPostRequest, with null as the second
		// argument, the parameter map as the third, and three trailing flags passed as true,
		// false, false.
		config.sendPostRequest(url.toString(), null, param, new CommentVideoListener(this), new CommentVideoErrorListener(this),
				true, false, false);
	}

	public void requestUserVideos(long userId, int start, int count) {
		// userId is sent as user_id and is also given to both listeners, so their results can be
		// tied to the user.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.SERVER_HOST);
		url.append(PlayerStub.USER_VIDEOLIST_URL);
		url.append("/");
		url.append(PlayerStub.APP_ANDROID_VALUE);
		url.append("/");
		url.append(PlayerStub.URL_VERSION_1_0);

		Map<String, String> param = new HashMap<String, String>();
		param.put("start", String.valueOf(start));
		param.put("count", String.valueOf(count));
		param.put("user_id", String.valueOf(userId));
		

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), param, new UserVideoListListener(this, userId),
				new UserVideoListErrorListener(this, userId));
	}

	// ----------------------------社交-----------------------------

	/**
	 * 关注别人
	 */
	public void followUser(long userId) {
		// Social requests use FLOOR_HOST and the bare path with no version suffix; the client
		// version, market and platform travel as parameters instead, with the version set to
		// URL_VERSION_2_0 rather than 1.0.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.FLOOR_HOST);
		url.append(PlayerStub.FOLLOW);

		Map<String, String> param = new HashMap<String, String>();
		param.put("user_id", String.valueOf(userId));
		// The same three identity entries appear in each of the four social requests, so any
		// change to them has to be made in all four.
		param.put(PlayerStub.APP_VERSION, PlayerStub.URL_VERSION_2_0);
		param.put(PlayerStub.APP_MARKET_ID, PlayerStub.URL_APP_ANDROID_VALUE);
		param.put(PlayerStub.PLATFORM, PlayerStub.URL_APP_ANDROID_TYPE_VALUE);

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), param, new FollowPersonListener(this, userId), new FollowPersonErrorListener(this,
				userId));
	}

	/**
	 * 取消关注
	 */
	public void unfollowUser(long userId) {
		// Same parameters as followUser; only the path and the listener pair differ.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.FLOOR_HOST);
		url.append(PlayerStub.UNFOLLOWING);

		Map<String, String> param = new HashMap<String, String>();
		param.put("user_id", String.valueOf(userId));
		param.put(PlayerStub.APP_VERSION, PlayerStub.URL_VERSION_2_0);
		param.put(PlayerStub.APP_MARKET_ID, PlayerStub.URL_APP_ANDROID_VALUE);
		param.put(PlayerStub.PLATFORM, PlayerStub.URL_APP_ANDROID_TYPE_VALUE);

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), param, new UnfollowPersonListener(this, userId),
				new UnfollowPersonErrorListener(this, userId));
	}

	/**
	 * 检查是否关注
	 */
	public void checkFollowing(long userId) {
		// Same parameters as followUser; the listeners are given userId so the answer can be
		// matched to the user checked.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.FLOOR_HOST);
		url.append(PlayerStub.CHECK_FOLLOWING);

		Map<String, String> param = new HashMap<String, String>();
		param.put("user_id", String.valueOf(userId));
		param.put(PlayerStub.APP_VERSION, PlayerStub.URL_VERSION_2_0);
		param.put(PlayerStub.APP_MARKET_ID, PlayerStub.URL_APP_ANDROID_VALUE);
		param.put(PlayerStub.PLATFORM, PlayerStub.URL_APP_ANDROID_TYPE_VALUE);

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), param, new CheckFollowPersonListener(this, userId),
				new CheckFollowPersonErrorListener(this, userId));
	}

	/**
	 * 关注列表
	 */
	public void requestFollowingList(long userId, int start, int count) {
		// Adds start and count to the common social parameters; unlike the other social calls, the
		// listeners here are not given userId.
		StringBuilder url = new StringBuilder();
		url.append(PlayerStub.FLOOR_HOST);
		url.append(PlayerStub.FOLLOWING_LIST);

		Map<String, String> param = new HashMap<String, String>();
		param.put("start", String.valueOf(start));
		param.put("count", String.valueOf(count));
		param.put("user_id", String.valueOf(userId));
		param.put(PlayerStub.APP_VERSION, PlayerStub.URL_VERSION_2_0);
		param.put(PlayerStub.APP_MARKET_ID, PlayerStub.URL_APP_ANDROID_VALUE);
		param.put(PlayerStub.PLATFORM, PlayerStub.URL_APP_ANDROID_TYPE_VALUE);

		AppHttpConfig config = AppHttpConfig.getInstance();
		config.sendRequest(url.toString(), param, new AttentionListListener(this),
				new AttentionListErrorListener(this));
	}
}
