package com.welvavan.login.utils;

import android.content.Context;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.json.JsonUtil;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.login.Account;
import com.welvavan.login.AccountPreferences;

import java.util.UUID;

public class AccountStore {
    /**
     * Eager singleton, so the constructor runs on first access to the class rather than on first
     * getInstance call.
     */
    private static AccountStore instance = new AccountStore();
    private Context context;

    private AccountStore() {
        this.context = AppConfig.getInstance().getContext();
    }

    public static AccountStore getInstance() {
        return instance;
    }
    /**
     * Generated only when the preference returns null, then stored, so later calls and later
     * launches return the same value.
     */
    public String getDeviceUuid() {
        String deviceUuid = AccountPreferences.getInstance().getString(DEVICE_UUID);
        if (deviceUuid == null) {
            deviceUuid = UUID.randomUUID().toString();
            AccountPreferences.getInstance().putString(DEVICE_UUID, deviceUuid);
        }
        return deviceUuid;
    }
    public void setLatestAccount(String account) {
        AccountPreferences.getInstance().putString(LATEST_ACCOUNT, account);
    }

    public String getLatestAccount() {
        return AccountPreferences.getInstance().getString(LATEST_ACCOUNT);
    }

    public void saveSession(String account, Account info) {
        AccountPreferences.getInstance().putString(buildKey(account, ACCOUNT_INFO), JsonUtil.toJson(info));
    }

    /**
     * Returns null when the account is empty, when no JSON is stored, or when parsing throws. A
     * parse failure is also logged with the account.
     */
    public Account restoreSession(String account) {
        Account info = null;

        if (!StringUtil.isEmpty(account)) {
            String json = AccountPreferences.getInstance().getString(buildKey(account, ACCOUNT_INFO));
            if (!StringUtil.isEmpty(json)) {
                try {
                    info = JsonUtil.fromJson(json, Account.class);
                } catch (Exception e) {
                    info = null;
                    Logger.e("", "restore session error, email %s", account);
                }
            }
        }

        return info;
    }

    /**
     * Removes only the session entry; the open id and token stored for the same account stay.
     */
    public void clearSession(String account) {
        if (!StringUtil.isEmpty(account)) {
            AccountPreferences.getInstance().remove(buildKey(account, ACCOUNT_INFO));
        }
    }

    /**
     * Returns "" for an empty account; otherwise returns whatever the preference lookup gives,
     * which may differ for an absent key.
     */
    public String getOpenId(String account) {
        return StringUtil.isEmpty(account) ? "" : AccountPreferences.getInstance().getString(buildKey(account, OPEN_ID));
    }

    public void setOpenId(String account, String openId) {
        if (!StringUtil.isEmpty(account) && !StringUtil.isEmpty(openId)) {
            AccountPreferences.getInstance().putString(buildKey(account, OPEN_ID), openId);
        }
    }

    public String getQqToken(String account) {
        return StringUtil.isEmpty(account) ? "" : AccountPreferences.getInstance().getString(buildKey(account, QQ_TOKEN));
    }

    public void setQqToken(String account, String qqToken) {
        if (!StringUtil.isEmpty(account) && !StringUtil.isEmpty(qqToken)) {
            AccountPreferences.getInstance().putString(buildKey(account, QQ_TOKEN), qqToken);
        }
    }

    /**
     * No separator is inserted, which is why the per-account suffixes begin with "-".
     */
    private static String buildKey(String account, String key) {
        return account + key;
    }

    private static final String ACCOUNT_INFO = "-account";
    private static final String DEVICE_UUID = "ComDeviceUUID";
    private static final String QQ_TOKEN = "-qq-token";
    private static final String OPEN_ID = "-open-id";
    private static final String LATEST_ACCOUNT = "latest_account";
}
