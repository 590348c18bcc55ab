/*
 * Receives profile and login events for the user center screen. A successful profile reply for the
 * user on screen is stored in the activity and bound into the header. The reply for one's own
 * profile goes through the same path, using the logged-in account's id. After a login, the follow
 * state of the user on screen is requested unless that user is oneself; the answer arrives in
 * VideosCallbackHandler.
 */
package com.welvavan.player.ui.profile;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.login.AccountManager;
import com.welvavan.login.LoginResult;
import com.welvavan.login.userinfo.UserInfo;
import com.welvavan.player.data.PlayerApi;

class UserCallbackHandler extends CallbackHandler {

    final UserCenterActivity activity;

    UserCallbackHandler(UserCenterActivity activity) {
        this.activity = activity;
    }

    @MessageHandler(message = 1031)
    public void onRecvUser(boolean success, long userId, UserInfo user) {
        // Failed replies and profile updates for other users are ignored.
        if (success && userId == activity.userId) {
            activity.userInfo = user;
            activity.bindUserInfo();
        }
    }

    // The reply for the logged-in user's own info comes as 1032, without the id.
    @MessageHandler(message = 1032)
    public void onRecvMyUser(boolean success, UserInfo user) {
        onRecvUser(success, AccountManager.getInstance().getAccount().userID, user);
    }

    @MessageHandler(message = 1025)
    public void onLogin(LoginResult result, String account, String token, String openid) {
        Logger.info(this, "user center login result %d, email %s, openid %s", result.getCode().value(), account, openid);
        // The follow state is never requested for one's own profile, whose button
        // updateFollowButton hides.
        if (AccountManager.getInstance().isLoggedIn() && activity.userId != AccountManager.getInstance().getAccount().userID) {
            PlayerApi.getInstance().checkFollowing(activity.userId);
        }
    }
}
