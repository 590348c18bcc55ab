/*
 * Tracks the most recently used account and its stored session through AccountStore's shared
 * instance, and holds no state of its own beyond the lazily created singleton. Saving a session
 * also records its account as the latest one, and getAccountInfo and clearAccount both act on
 * whichever account was recorded last.
 */
package com.welvavan.login;

import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.login.utils.AccountStore;

public class SessionManager {

    private static SessionManager instance = null;

    public static SessionManager getInstance() {
        if (instance == null)
            instance = new SessionManager();
        return instance;
    }

    /**
     * Does nothing when either argument is null. If StringUtil.isEmpty reports the account empty,
     * saveAccount skips it, but the session is still saved under that account.
     */
    void saveAccountInfo(String account, Account info) {
        if (info == null || account == null) {
            return;
        }

        saveAccount(account);
        AccountStore.getInstance().saveSession(account, info);
    }

    Account getAccountInfo() {
        String latestAccount = getAccount();
        return AccountStore.getInstance().restoreSession(latestAccount);
    }

    /**
     * An account that StringUtil.isEmpty judges empty leaves the previous latest account in place.
     */
    public void saveAccount(String account) {
        if(!StringUtil.isEmpty(account)){
            AccountStore.getInstance().setLatestAccount(account);
        }

    }

    public String getAccount() {
        return AccountStore.getInstance().getLatestAccount();
    }

    /**
     * Clears only the session stored under the latest account; this method does not reset the
     * latest-account entry itself.
     */
    void clearAccount() {
        String latestAccount = AccountStore.getInstance().getLatestAccount();
        AccountStore.getInstance().clearSession(latestAccount);
    }

    /**
     * Reads the open id stored for the account; putOpenId writes it.
     */
    public String getOpenId(String account) {
        return AccountStore.getInstance().getOpenId(account);
    }

    public void putOpenId(String account, String openId) {
        AccountStore.getInstance().setOpenId(account, openId);
    }

    /**
     * Reads the QQ token stored for the account; putQqToken writes it.
     */
    public String getQqToken(String account) {
        return AccountStore.getInstance().getQqToken(account);
    }

    public void putQqToken(String account, String qqToken) {
        AccountStore.getInstance().setQqToken(account, qqToken);
    }

}
