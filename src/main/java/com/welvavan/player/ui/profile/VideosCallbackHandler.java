/*
 * Handles video-list and follow events for the user center screen. Video replies for other users
 * are dropped. For this user, the loading indicators are cleared and the page either replaces
 * videoData or is appended to it, after which the adapter is refreshed. The follow check, follow
 * and unfollow replies update isFollowing when the id matches, and each of them ends by calling
 * updateFollowButton.
 */
package com.welvavan.player.ui.profile;

import android.view.View;
import android.widget.Toast;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.player.model.VideoPackage;

class VideosCallbackHandler extends CallbackHandler {

    final UserCenterActivity activity;

    VideosCallbackHandler(UserCenterActivity activity) {
        this.activity = activity;
    }

    @MessageHandler(message = 263)
    public void onRecvVideos(boolean succ, VideoPackage result, long userId) {
        if (userId != activity.userId) {
            return;
        }
        // Both indicators are cleared on success and on failure, so pull-refresh and load-more
        // never stay spinning.
        activity.scrollHelper.onLoadFinished();
        activity.progressBar.setVisibility(View.GONE);
        if (succ && activity.adapter != null && result != null && result.isSucc()) {
            // A start of 20 or less counts as a first page and replaces the data. A larger start
            // appends the items and carries start and more forward. Example: a reply with start 40
            // adds its videos to the list and sets start to 40.
            if (result.start > 20) {
                activity.videoData.start = result.start;
                activity.videoData.more = result.more;
                activity.videoData.videoinfolist.addAll(result.videoinfolist);
            } else {
                activity.videoData = result;
            }
            activity.adapter.setVideos(activity.videoData.videoinfolist);
        } else {
            Toast.makeText(activity, "数据请求失败，请下拉刷新重试", Toast.LENGTH_SHORT).show();
        }
    }

    @MessageHandler(message = 265)
    public void onRecvCheckFollow(boolean success, long followId, boolean isFollowing) {
        // The button is enabled again whatever the outcome.
        activity.attentionButton.setEnabled(true);
        // A failed check, or one for a different user, leaves isFollowing as it was.
        if (success && followId == activity.userId) {
            activity.isFollowing = isFollowing;
        }
        activity.updateFollowButton();
    }

    @MessageHandler(message = 264)
    public void onRecvFollow(boolean success, long userId) {
        // The loading dialog opened by FollowClickListener is closed on every reply.
        activity.loadingDialog.dismiss();
        // A successful reply for a different user changes nothing and shows no toast.
        if (success && userId == activity.userId) {
            activity.isFollowing = true;
        } else if (!success) {
            Toast.makeText(activity, "关注失败，请重试", Toast.LENGTH_SHORT).show();
        }
        activity.updateFollowButton();
    }

    @MessageHandler(message = 266)
    public void onRecvUnFollow(boolean success, long userId) {
        activity.loadingDialog.dismiss();
        if (success && userId == activity.userId) {
            activity.isFollowing = false;
        } else if (!success) {
            Toast.makeText(activity, "取消关注失败，请重试", Toast.LENGTH_SHORT).show();
        }
        activity.updateFollowButton();
    }
}
