/*
 * On click, follows or unfollows the current video's author according to fragment.following. It
 * shows a loading dialog until CommentCallbackHandler receives the result and dismisses it.
 */
package com.welvavan.player.ui.play;

import android.view.View;

import com.welvavan.login.AccountManager;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.ui.ActivityLauncher;

class FollowClickListener implements View.OnClickListener
{
    final DetailFragment fragment;

    FollowClickListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // A logged-out user gets a confirm dialog, and no request is sent.
        if (!AccountManager.getInstance().isLoggedIn())
        {
            ActivityLauncher.showConfirmDialog(fragment.getActivity(), "该操作需要登录，现在前往登录？");
            return;
        }

        // following is changed only by the reply handlers, not here.
        if (fragment.following)
        {
            PlayerApi.getInstance().unfollowUser(fragment.videoInfo.userid);
            fragment.loadingDialog.show(fragment.getActivity(), "取消关注中...", false);
        }
        else
        {
            PlayerApi.getInstance().followUser(fragment.videoInfo.userid);
            fragment.loadingDialog.show(fragment.getActivity(), "关注中...", false);
        }
    }
}
