/*
 * Supplies the recommend list's rows from the item_recommend_pager_2 layout. A RecommendHolder
 * kept in each row's tag lets recycled rows skip view lookups. Each bind shows the video's cover,
 * author avatar, nick and title, and attaches a RecommendClickListener for that video.
 */
package com.welvavan.player.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvavan.framework.base.volley.toolbox.NetworkImageView;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseAdapter {

  /**
   * The adapter owns this list, and setVideos copies into it, so later edits to a caller's list
   * show only after another setVideos call.
   */
  private List<VideoInfo> videos = new ArrayList<VideoInfo>();
  Context context;

  @Override
  public Object getItem(int position) {
    return getVideo(position);
  }

  public RecommendAdapter(Context c) {
    context = c;
  }

  public void setVideos(List<VideoInfo> videos) {
    // When StringUtil.isEmpty reports the list empty, nothing changes and the old rows stay on
    // screen.
    if (!StringUtil.isEmpty(videos)) {
      this.videos.clear();
      this.videos.addAll(videos);
      this.notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return videos.size();
  }

  public VideoInfo getVideo(int position) {
    return videos.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RecommendHolder holder;
    if (convertView == null) {
      convertView =
          LayoutInflater.from(context).inflate(R.layout.item_recommend_pager_2, parent,
              false);
      holder = new RecommendHolder(this);
      holder.container = convertView.findViewById(R.id.container);
      holder.logo = (NetworkImageView) convertView.findViewById(R.id.logo);
      holder.authorIcon = (NetworkImageView) convertView.findViewById(R.id.author_icon);
      holder.title = (TextView) convertView.findViewById(R.id.title);
      holder.author = (TextView) convertView.findViewById(R.id.author);
      convertView.setTag(holder);
    } else {
      // A recycled row reuses the holder stored on first inflate.
      holder = (RecommendHolder) convertView.getTag();
    }

    VideoInfo video = getVideo(position);
    holder.logo.setDefaultImageResId(R.drawable.video_default_img);
    // The tag is set on every bind, so a recycled row's cover always carries the video it now
    // shows.
    holder.logo.setTag(video);
    holder.logo.setImageUrl(video.icon, AppHttpConfig.getInstance().getImageLoader());
    holder.authorIcon.setDefaultImageResId(R.drawable.default_head);
    holder.authorIcon.setImageUrl(video.avatar, AppHttpConfig.getInstance().getImageLoader());
    holder.author.setText(video.nick);
    holder.title.setText(video.title);
    // A new listener per bind replaces the row's earlier one, so a click always opens this
    // position's video.
    holder.container.setOnClickListener(new RecommendClickListener(this, video));
    return convertView;
  }


}
