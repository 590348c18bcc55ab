/*
 * Sends app usage events to Umeng analytics through one shared instance. init must run first: it
 * stores the Context and reads the channel from the app's metadata. Only when that value is
 * non-empty does it configure MobclickAgent and set initialized. Every logEvent call, including
 * those from the static helpers that build attribute maps, does nothing until then, so without a
 * channel entry no events are sent.
 */
package com.welvavan.player.statis;

import android.content.Context;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.utils.ApkInstaller;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.player.data.PrefsStore;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class StatisticsApp {
	private final static String TAG = StatisticsApp.class.getSimpleName();
	private static StatisticsApp instance = null;
	
	/**
	 * Set only by initChannel when channel metadata exists, and it gates all event sending.
	 */
	private boolean initialized = false;

	protected Context context = null;
	
	/**
	 * Synchronized so that two threads making the first call at the same time cannot create two
	 * instances.
	 */
	public static synchronized StatisticsApp getInstance() {
		if (instance == null) {
			instance = new StatisticsApp();
		}
		
		return instance;
	}
	
	public void init(Context context) {
		this.context  = context;

		initChannel();
		// Runs after initChannel, so APP_START is sent only when the channel setup succeeded.
		logEvent(Event.APP_START, null);
	}
	
	private void initChannel() {
		String channel = ApkInstaller.getMetaData(context, "channel");
		if (!StringUtil.isEmpty(channel)) {
			initialized = true;
			
			// The first channel seen is saved and wins. If the stored value is empty, the metadata
			// value is saved; otherwise the stored value replaces it. So an install first seen
			// with channel a keeps reporting a after an update that carries channel b.
			String pref = PrefsStore.getInstance().getString("channel");
		    if (StringUtil.isEmpty(pref)) {
		    	PrefsStore.getInstance().putString("channel", channel);
		    }
		    else {
		    	channel = pref;
		    }
		    
			AnalyticsConfig.setChannel(channel);
			AnalyticsConfig.setAppkey("YOUR_UMENG_APPKEY");
			
			// online update config
			MobclickAgent.updateOnlineConfig(context);
			// close auto page
			MobclickAgent.openActivityDurationTrack(false);
			MobclickAgent.onResume(context);
			
			MobclickAgent.setDebugMode(AppConfig.getInstance().isDebugMode());
		}
	}

	public enum Event {
		APP_START("app_start"),
		HOME_VIDEO_CLICK("home_video_click"),
		PLAYER_ENCOUNTER_ERROR("player_error"),
		DOWNLOAD_CENTER_PLAY("download_play"),
		DOWNLOAD("video_download"),
		LOCK_SCREEN("lock_screen"),
		MANUAL_FULL_SCREEN("manual_full_screen");

		private String mEvent;
		
		private Event(String event) {
			mEvent = event;
		}
		
		public String getEvent() {
			return mEvent;
		}
	}
	
	/**
	 * Sends the enum's event name. When StringUtil.isEmpty judges kv empty, the event goes without
	 * attributes; otherwise the map is attached.
	 */
	public void logEvent(Event event, Map<String, String> kv) {
		if (initialized) {
			if (StringUtil.isEmpty(kv)) {
				MobclickAgent.onEvent(context, event.getEvent());
			}
			else {
				MobclickAgent.onEvent(context, event.getEvent(), kv);
			}
		}
	}
	
	/**
	 * Both indexes are sent as decimal strings, so menu 2 and video 5 become the attributes menu=2
	 * and video=5.
	 */
	public static void logHomeVideoClick(int menu, int video) {
		Map<String, String>kv = new HashMap<String, String>();
		kv.put("menu", String.valueOf(menu));
		kv.put("video", String.valueOf(video));
		getInstance().logEvent(Event.HOME_VIDEO_CLICK, kv);
	}
	
	public static void logPlayerError() {
		getInstance().logEvent(Event.PLAYER_ENCOUNTER_ERROR, null);
	}
	
	public static void logDownloadCenterPlay(int video) {
		Map<String, String>kv = new HashMap<String, String>();
		kv.put("video", String.valueOf(video));
		getInstance().logEvent(Event.DOWNLOAD_CENTER_PLAY, kv);
	}
	
	public static void logDownload(int video) {
		Map<String, String>kv = new HashMap<String, String>();
		kv.put("video", String.valueOf(video));
		getInstance().logEvent(Event.DOWNLOAD, kv);
	}
	
	public static void logLockScreen(boolean isLock) {
		Map<String, String>kv = new HashMap<String, String>();
		kv.put("lock", String.valueOf(isLock));
		getInstance().logEvent(Event.LOCK_SCREEN, kv);
	}
	
	public static void logManualFullScreen(boolean isFullScreen) {
		Map<String, String>kv = new HashMap<String, String>();
		kv.put("full", String.valueOf(isFullScreen));
		getInstance().logEvent(Event.MANUAL_FULL_SCREEN, kv);
	}
}
