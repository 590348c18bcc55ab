/*
 * Builds the single AppPreferences on first use of this class, from the private file
 * utils-android-pref; AppConfig must already hold a context.
 */
package com.welvavan.framework.base.widget;

import android.content.Context;

import com.welvavan.framework.AppConfig;

class PreferencesHolder {
    public static AppPreferences instance = new AppPreferences(AppConfig.getInstance().getContext()
            .getSharedPreferences("utils-android-pref", Context.MODE_PRIVATE));
}
