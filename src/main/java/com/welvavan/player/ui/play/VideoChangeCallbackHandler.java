/*
 * Applies a video switch to DetailFragment (message 256) and records the screen orientation
 * (message 257).
 */
package com.welvavan.player.ui.play;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.model.VideoInfo;

class VideoChangeCallbackHandler extends CallbackHandler
{
    final DetailFragment fragment;

    VideoChangeCallbackHandler(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @MessageHandler(message = 256)
    public void onChangeVideo(VideoInfo info)
    {
        fragment.videoInfo = info;
        fragment.bindVideoHeader();
        // the follow button shows the new author's state, asked again as when the screen opens
        fragment.following = false;
        fragment.updateAttentionButton();
        PlayerApi.getInstance().checkFollowing(info.userid);

        // Clearing commentData makes canLoadMore refuse until the new first page arrives. Emptying
        // the adapter keeps the old video's comments from showing in the meantime.
        fragment.commentData = null;
        fragment.commentAdapter.clearComments();
        PlayerApi.getInstance().requestVideoComments(fragment.videoInfo.id, 0, 20);
    }

    @MessageHandler(message = 257)
    public void onOrientationChanged(boolean isPortrait)
    {
        // KeyboardResizeListener reads this value to decide whether to move the emotion container.
        fragment.portrait = isPortrait;
    }
}
