/*
 * Gives CacheManager its relative cache directories and adds shared parameters to every request.
 * Each path getter reads FrameworkSettings.appName on every call.
 */
package com.welvavan.player;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.FrameworkSettings;
import com.welvavan.framework.CacheManager;
import com.welvavan.framework.base.widget.DeviceIdHelper;
import com.welvavan.login.AccountManager;

import java.io.File;
import java.util.Map;

/**
 * Cache paths sit under welvavan/<appName>, e.g. welvavan/player/http-cache. The app name must be
 * set before they are read.
 */
public class AppHttpConfig extends CacheManager {

	public static AppHttpConfig getInstance() {
		return AppHttpConfigHolder.instance;
	}

	@Override
	protected String getRequestCachePath() {
		return "welvavan" + File.separator + FrameworkSettings.appName + File.separator + "http-cache";
	}

	@Override
	protected String getImageCachePath() {
		return "welvavan" + File.separator + FrameworkSettings.appName + File.separator + "http-image-cache";
	}

	@Override
	public String getDownloadPath() {
		return "welvavan" + File.separator + FrameworkSettings.appName + File.separator + "http-download-cache";
	}

	@Override
	protected String getExtraPath() {
		return "welvavan" + File.separator + FrameworkSettings.appName + File.separator + "http-voice-cache";
	}

	/**
	 * Only keys the caller has not set are filled, so values passed in take precedence. "_key"
	 * comes from the current account and is added only while logged in; otherwise the request
	 * carries no "_key".
	 */
	@Override
	protected void addCommonParams(Map<String, String> params) {
		if (!params.containsKey("device_code")) {
			params.put("device_code", DeviceIdHelper.getDeviceId());
		}
		if (!params.containsKey("version_code")) {
			params.put("version_code", String.valueOf(AppConfig.getInstance().getVersionCode()));
		}
		if (!params.containsKey("channel")) {
			params.put("channel", AppConfig.getInstance().getChannel());
		}
		if (!params.containsKey("_key")) {
			if (AccountManager.getInstance().isLoggedIn()) {
				String key = AccountManager.getInstance().getAccount().key;
				params.put("_key", key);
			}
		}
	}
}
