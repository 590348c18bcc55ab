/*
 * Starts playback of the clicked video and stores it as the fragment's current video. It then
 * broadcasts message 256 with that video, the number that VideoChangeCallbackHandler.onChangeVideo
 * handles.
 */
package com.welvavan.player.ui.play;

import android.view.View;
import android.widget.AdapterView;

import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.ui.ActivityLauncher;
import com.welvavan.player.ui.UiEvents;

class VideoListItemClickListener implements AdapterView.OnItemClickListener
{
    final VideoListFragment fragment;

    VideoListItemClickListener(VideoListFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Positions include one row before the adapter's items, so position 1 maps to video 0 and
        // position 0 is ignored.
        int pos = position - 1;
        if (pos >= 0)
        {
            VideoInfo info = fragment.videoAdapter.getVideo(pos);
            ActivityLauncher.startPlayActivity(fragment.getActivity(), info);
            fragment.videoInfo = info;
            EventNotifyCenter.notifyEvent(UiEvents.class, 256, fragment.videoInfo);
        }
    }
}
