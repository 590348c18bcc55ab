/*
 * Gives the login module one PreferenceStore backed by the private SharedPreferences file
 * "account-pref", created on first use and shared afterwards.
 */
package com.welvavan.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.utils.PreferenceStore;

public class AccountPreferences extends PreferenceStore {

    private static AccountPreferences instance;

    private AccountPreferences(SharedPreferences pref) {
        super(pref);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance;
     * AppConfig.getInstance().getContext() must return a Context by the time of the first call.
     */
    public static synchronized AccountPreferences getInstance() {
        if (instance == null) {
            SharedPreferences pref = AppConfig.getInstance().getContext().getSharedPreferences("account-pref",
                    Context.MODE_PRIVATE);
            instance = new AccountPreferences(pref);
        }
        return instance;
    }

}
