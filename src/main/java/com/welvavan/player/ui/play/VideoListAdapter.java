/*
 * Backs a ListView of videos by keeping its own copy of the video list and binding each entry into
 * a recycled row. Cover and author images load through the app's shared image loader. Each row is
 * inflated once, and its views are cached in a VideoItemHolder stored as the view's tag.
 */
package com.welvavan.player.ui.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.framework.base.utils.TimeUtils;
import com.welvavan.framework.base.volley.toolbox.NetworkImageView;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseAdapter
{
    private Context context;
    private List<VideoInfo> videoList = new ArrayList<>();

    public VideoListAdapter(Context context)
    {
        // The application context is kept, so the adapter holds no reference to an Activity; it is
        // used only to inflate rows.
        this.context = context.getApplicationContext();
    }

    /**
     * Replaces the items with a copy of the given list. When StringUtil.isEmpty reports the list
     * empty, the current items stay and nothing is redrawn.
     */
    public void setVideos(List<VideoInfo> videoList)
    {
        if (!StringUtil.isEmpty(videoList))
        {
            // Copying into the adapter's own list means clear never empties the caller's list,
            // even when the caller passes the list it keeps appending to.
            this.videoList.clear();
            this.videoList.addAll(videoList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return videoList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getVideo(position);
    }

    public VideoInfo getVideo(int pos)
    {
        return videoList.get(pos);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        VideoItemHolder holder;
        // A null convertView means no recycled row is available; otherwise the holder saved in the
        // row's tag is reused.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_pager, parent, false);

            holder = new VideoItemHolder(this);
            holder.logo = ((NetworkImageView) convertView.findViewById(R.id.logo));
            holder.authorIcon = (NetworkImageView) convertView.findViewById(R.id.author_icon);
            holder.videoLength = (TextView) convertView.findViewById(R.id.video_length);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.author = (TextView) convertView.findViewById(R.id.author);
            holder.playCount = (TextView) convertView.findViewById(R.id.playcount);
            holder.shareCount = (TextView) convertView.findViewById(R.id.sharecount);
            holder.commentCount = (TextView) convertView.findViewById(R.id.commentcount);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        }
        else
        {
            holder = (VideoItemHolder) convertView.getTag();
        }

        VideoInfo video = getVideo(position);
        // The default image is set before the URL, so the placeholder shows while the cover loads.
        holder.logo.setDefaultImageResId(R.drawable.video_default_img);
        holder.logo.setImageUrl(video.icon, AppHttpConfig.getInstance().getImageLoader());
        holder.authorIcon.setImageUrl(video.avatar, AppHttpConfig.getInstance().getImageLoader());

        holder.videoLength.setText(TimeUtils.formatDuration((int) video.timelong));
        holder.author.setText(video.nick);
        holder.title.setText(video.title);
        holder.playCount.setText(String.valueOf(video.playcount));
        holder.shareCount.setText(String.valueOf(video.sharecount));
        holder.commentCount.setText(String.valueOf(video.commentcount));
        holder.time.setText(TimeUtils.formatTime(video.updatetime));

        return convertView;
    }
}
