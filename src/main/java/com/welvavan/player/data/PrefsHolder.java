/*
 * Holds the shared PrefsStore, built on first use of this class from the "common-pref" preferences
 * in private mode (0), so AppConfig's context must already be set by then.
 */
package com.welvavan.player.data;

import com.welvavan.framework.AppConfig;

class PrefsHolder {
	public static PrefsStore instance = new PrefsStore(AppConfig.getInstance().getContext()
			.getSharedPreferences("common-pref", 0));
}
