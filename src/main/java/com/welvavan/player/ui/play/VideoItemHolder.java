/*
 * Holds the views of one video row, found once in VideoListAdapter.getView and kept as the row's
 * tag, plus a reference back to the adapter.
 */
package com.welvavan.player.ui.play;

import android.widget.TextView;

import com.welvavan.framework.base.volley.toolbox.NetworkImageView;

class VideoItemHolder
{
    NetworkImageView logo;

    NetworkImageView authorIcon;

    TextView videoLength;

    TextView title;

    TextView author;

    TextView playCount;

    TextView shareCount;

    TextView commentCount;

    TextView time;

    final VideoListAdapter adapter;

    VideoItemHolder(VideoListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
