/*
 * Supplies the items of the user's video grid from a private list that setVideos replaces as a
 * whole. Each item view is inflated once, its child views are cached in a ViewHolder stored as its
 * tag, and it is reused after that. Every bind fills the image, title, comment count and formatted
 * time, and attaches a new click listener for that position's video.
 */
package com.welvavan.player.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvavan.framework.base.utils.TimeUtils;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.framework.base.volley.toolbox.NetworkImageView;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseAdapter {

    Context context;

    /**
     * The adapter's own copy of the items, so changes to the caller's list show up only after the
     * next setVideos call.
     */
    private List<VideoInfo> videos = new ArrayList<>();

    public VideoListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A list that StringUtil.isEmpty judges empty is ignored and the old items stay on screen.
     * Otherwise the contents are replaced and the grid is told to redraw.
     */
    public void setVideos(List<VideoInfo> videos) {
        if (!StringUtil.isEmpty(videos)) {
            this.videos.clear();
            this.videos.addAll(videos);

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return getVideo(position);
    }

    public VideoInfo getVideo(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new view is inflated only when none is offered for recycling; a recycled view brings
        // its holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_center, parent, false);
            vh = new ViewHolder(this);
            vh.container = convertView.findViewById(R.id.container);
            vh.image = (NetworkImageView) convertView.findViewById(R.id.logo);
            vh.title = (TextView) convertView.findViewById(R.id.title);
            vh.time = (TextView) convertView.findViewById(R.id.time);
            vh.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        VideoInfo video = getVideo(position);
        // The default image is set again on every bind, so it shows while the new URL loads.
        vh.image.setDefaultImageResId(R.drawable.video_default_img);
        // The image view's tag holds the video bound to it.
        vh.image.setTag(video);
        vh.image.setImageUrl(video.icon, AppHttpConfig.getInstance().getImageLoader());
        vh.title.setText(video.title);
        vh.commentCount.setText(String.valueOf(video.commentcount));
        vh.time.setText(TimeUtils.formatTime(video.createtime));
        // The listener is replaced on each bind so that a recycled view opens the video it now
        // shows.
        vh.container.setOnClickListener(new VideoClickListener(this, video));

        return convertView;
    }
}
