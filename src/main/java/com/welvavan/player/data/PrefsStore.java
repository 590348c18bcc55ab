/*
 * Preference store over the app's common preferences; getInstance returns the single object kept
 * by PrefsHolder, which is created on the first call.
 */
package com.welvavan.player.data;

import android.content.SharedPreferences;

import com.welvavan.framework.base.utils.PreferenceStore;

public class PrefsStore extends PreferenceStore {

	public static PreferenceStore getInstance() {
		return PrefsHolder.instance;
	}

	PrefsStore(SharedPreferences preferences) {
		super(preferences);
	}

}
