/*
 * Plain holder for the widgets of one download-center row, plus a reference back to the adapter
 * that created it; it has no behavior of its own.
 */
package com.welvavan.player.ui.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvavan.framework.base.volley.toolbox.NetworkImageView;

class DownloadItemViewHolder {

    View contentView;
    NetworkImageView coverImage;
    TextView titleText;
    ImageView statusIcon;
    TextView statusText;
    TextView speedText;
    TextView sizeText;
    ImageView actionIcon;
    View itemContainer;

    ProgressBar progressBar;
    final DownloadCenterAdapter adapter;

    DownloadItemViewHolder(DownloadCenterAdapter adapter) {
        this.adapter = adapter;
    }

}
