/*
 * Holds the child views of one grid item, so VideoListAdapter looks them up once when the item is
 * inflated and reuses them each time the item view is recycled.
 */
package com.welvavan.player.ui.profile;

import android.view.View;
import android.widget.TextView;

import com.welvavan.framework.base.volley.toolbox.NetworkImageView;

class ViewHolder {

    final VideoListAdapter adapter;

    NetworkImageView image;
    TextView title;
    TextView time;
    View container;
    TextView commentCount;

    ViewHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }
}
