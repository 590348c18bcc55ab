/*
 * PreferenceStore subclass whose single shared instance lives in PreferencesHolder and is created
 * when that holder class is first used.
 */
package com.welvavan.framework.base.widget;

import android.content.SharedPreferences;

import com.welvavan.framework.base.utils.PreferenceStore;

public class AppPreferences extends PreferenceStore {
    public static PreferenceStore getInstance() {
        return PreferencesHolder.instance;
    }

    AppPreferences(SharedPreferences preferences) {
        super(preferences);
    }
}
