/*
 * Gathers registration form input through setters on one shared instance, validates it, then
 * submits it to AccountManager. validateForm reports only the first failing check, as LoginStub
 * event 1030 carrying an Invalid value, and returns false. submit also requires an avatar, hashes
 * the password and maps gender to a number before registering. Fields keep their values between
 * attempts until overwritten.
 */
package com.welvavan.login.utils;

import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.EmailUtil;
import com.welvavan.framework.base.utils.HashUtil;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.login.AccountManager;
import com.welvavan.login.LoginStub;

public class RegHelper {
    /**
     * Payload of event 1030. validateForm sends at most one per call, and NO_ICON is sent only by
     * submit.
     */
    public enum Invalid {

        /**
         * qq login has not been verified
         */
        NO_QQ_VALID,

        /**
         * no account has been entered
         */
        NO_ACCOUNT,

        /**
         * account is invalid
         */
        ACCOUNT_INVALID,

        /**
         * password has not been entered
         */
        NO_PWD,

        /**
         * password and confirm-password do not match
         */
        PWD_NOT_CONFIRMED,

        /**
         * not a valid password
         */
        PWD_INVALID,

        /**
         * nickname has not been entered or does not match the rule
         */
        NO_NICK,

        /**
         * icon has not been chosen
         */
        NO_ICON
    }

    /**
     * The instance lives in RegHelperHolder and is created when that class first loads.
     */
    public static RegHelper getInstance() {
        return RegHelperHolder.instance;
    }

    /**
     * All text fields start null. gender defaults to false, which submit sends as 1.
     */
    private String openId = null;
    private String qqToken = null;
    private String account = null;
    private String password = null;
    private String confirmPassword = null;
    private String nickName = null;
    private String avatarPath = null;
    private boolean gender;
    private long timestamp;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setQqToken(String qqToken) {
        this.qqToken = qqToken;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Check order decides which error is reported. For example, password "abc" with confirm
     * "abcdef" gives PWD_INVALID, not PWD_NOT_CONFIRMED, because the length check runs before the
     * equality check.
     */
    public boolean validateForm() {
        boolean valid = false;

        if (StringUtil.isEmpty(openId) || StringUtil.isEmpty(qqToken)) {
            EventNotifyCenter.notifyEvent(LoginStub.class, 1030, Invalid.NO_QQ_VALID);
        } else if (StringUtil.isEmpty(account)) {
            EventNotifyCenter.notifyEvent(LoginStub.class, 1030, Invalid.NO_ACCOUNT);
        } else if (!EmailUtil.isEmail(account)) {
            EventNotifyCenter.notifyEvent(LoginStub.class, 1030, Invalid.ACCOUNT_INVALID);
        } else if (StringUtil.isEmpty(password) || StringUtil.isEmpty(confirmPassword)) {
            EventNotifyCenter.notifyEvent(LoginStub.class, 1030, Invalid.NO_PWD);
        } else if (password.length() < 6 || confirmPassword.length() < 6) {
            EventNotifyCenter.notifyEvent(LoginStub.class, 1030, Invalid.PWD_INVALID);
        } else if (!password.equals(confirmPassword)) {
            EventNotifyCenter.notifyEvent(LoginStub.class, 1030, Invalid.PWD_NOT_CONFIRMED);
        } else if (StringUtil.isEmpty(nickName) || !isValidNickName(nickName)) {
            EventNotifyCenter.notifyEvent(LoginStub.class, 1030, Invalid.NO_NICK);
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * The avatar is checked only after the form passes, so NO_ICON is never reported while another
     * field is wrong. Gender true becomes 2, false becomes 1.
     */
    public void submit() {
        if (validateForm()) {
            if (StringUtil.isEmpty(avatarPath)) {
                EventNotifyCenter.notifyEvent(LoginStub.class, 1030, Invalid.NO_ICON);
            } else {
                AccountManager.getInstance().register(account,
                        HashUtil.hash(password),
                        nickName,
                        gender ? 2 : 1,
                        timestamp,
                        avatarPath,
                        openId,
                        qqToken);
            }
        }
    }

    // 2 to 8 characters after trimming, starting with a digit, latin letter or CJK character
    private boolean isValidNickName(String nickName) {
        // The length uses the trimmed text, but the regex runs on the untrimmed text and needs one
        // allowed first character plus at least one more. So "ab " passes, while " ab" fails
        // because its first character is a space.
        return nickName.trim().length() >= 2 && nickName.trim().length() <= 8 && nickName.matches("[0-9a-zA-Z\u4e00-\u9fa5].+");
    }
}
