/*
 * Receives comment-related reply messages and applies them to the DetailFragment it was built
 * with: comment pages (257), a posted comment (262), and the follow check, follow and unfollow
 * results (265, 264, 266). Each handler reads and writes the fragment's fields directly, so the
 * fragment's views and videoInfo must already be set up. Follow state lives in fragment.following
 * and is shown by updateAttentionButton, which each follow handler calls last.
 */
package com.welvavan.player.ui.play;

import android.widget.Toast;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.player.data.BasePackage;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.model.CommentListResponse;

class CommentCallbackHandler extends CallbackHandler
{
    final DetailFragment fragment;

    CommentCallbackHandler(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @MessageHandler(message = 257)
    public void onRecvComment(boolean succ, CommentListResponse info)
    {
        Logger.debug(fragment, "onrecv comment info = " + info);
        // Both loading indicators are stopped before the outcome is checked, so a failed reply
        // does not leave them spinning.
        fragment.scrollListener.onLoadFinished();
        fragment.commentList.onRefreshComplete();
        if (!succ || fragment.commentAdapter == null || info == null || !info.isSucc())
        {
            Toast.makeText(fragment.getActivity(), "数据请求失败，请下拉刷新重试", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // A reply with start above 20 is treated as a later page and appended to the stored
            // data, while start 20 or less replaces it. Example: start 40 adds its comments to the
            // list, and start 0 or 20 becomes the whole list. Appending relies on an earlier reply
            // having already set commentData.
            if (info.start > 20)
            {
                fragment.commentData.start = info.start;
                fragment.commentData.more = info.more;
                fragment.commentData.comments.addAll(info.comments);
            }
            else
            {
                fragment.commentData = info;
            }

            fragment.commentAdapter.setComments(fragment.commentData.comments);
        }
    }

    @MessageHandler(message = 262)
    public void onCreateComment(boolean succ, BasePackage info)
    {
        Logger.debug(fragment, "oncreate info = " + info);
        if (!succ || info == null || !info.isSucc())
        {
            // A null reply shows nothing; otherwise the reply's own message text becomes the
            // toast.
            if (info != null)
            {
                Toast.makeText(fragment.getActivity(), info.msg, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // Reloads the first 20 comments so the new one appears; that reply arrives through
            // onRecvComment.
            PlayerApi.getInstance().requestVideoComments(fragment.videoInfo.id, 0, 20);
            Toast.makeText(fragment.getActivity(), "发表评论成功", Toast.LENGTH_SHORT).show();
        }
    }



    @MessageHandler(message = 265)
    public void onRecvCheckFollow(boolean succ, long uid, boolean isFollow)
    {
        // The button is re-enabled on every reply, whether it succeeded or not.
        fragment.attentionButton.setEnabled(true);
        // A reply for any user other than the current video's author is ignored, for example one
        // that arrives after the video has changed.
        if (succ && uid == fragment.videoInfo.userid)
        {
            fragment.following = isFollow;
        }

        fragment.updateAttentionButton();
    }

    @MessageHandler(message = 264)
    public void onRecvFollow(boolean succ, long uid)
    {
        // Closes the dialog that FollowClickListener opened before it sent the request.
        fragment.loadingDialog.dismiss();
        if (succ && uid == fragment.videoInfo.userid)
        {
            fragment.following = true;
        }
        else if (!succ)
        {
            Toast.makeText(fragment.getActivity(), "关注失败，请重试", Toast.LENGTH_SHORT).show();
        }

        fragment.updateAttentionButton();
    }

    @MessageHandler(message = 266)
    public void onRecvUnFollow(boolean succ, long uid)
    {
        fragment.loadingDialog.dismiss();
        if (succ && uid == fragment.videoInfo.userid)
        {
            fragment.following = false;
        }
        else if (!succ)
        {
            Toast.makeText(fragment.getActivity(), "取消关注失败，请重试", Toast.LENGTH_SHORT).show();
        }

        fragment.updateAttentionButton();
    }
}
