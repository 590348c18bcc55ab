/*
 * Handles taps on the profile's follow button. A user who is not logged in gets a prompt to log
 * in. Otherwise the current isFollowing flag decides whether an unfollow or a follow request is
 * sent, and a loading dialog is shown meanwhile.
 */
package com.welvavan.player.ui.profile;

import android.view.View;

import com.welvavan.login.AccountManager;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.ui.ActivityLauncher;

class FollowClickListener implements View.OnClickListener {

    final UserCenterActivity activity;

    FollowClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            ActivityLauncher.showConfirmDialog(activity, "该操作需要登录，现在前往登录？");
        } else if (activity.isFollowing) {
            PlayerApi.getInstance().unfollowUser(activity.userId);
            // This dialog is dismissed by the follow and unfollow reply handlers in
            // VideosCallbackHandler.
            activity.loadingDialog.show(activity, "取消关注中...", false);
        } else {
            PlayerApi.getInstance().followUser(activity.userId);
            activity.loadingDialog.show(activity, "关注中...", false);
        }
    }
}
