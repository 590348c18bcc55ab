/*
 * Backs a comment list. setComments replaces the held list with only those comments that have a
 * user attached. getView fills each recycled row with that user's avatar and nick, the comment
 * text with emoji parsed at one fixed size, and the formatted creation time. The filter in
 * setComments is what lets getView read item.user without a null check.
 */
package com.welvavan.player.ui.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvavan.framework.base.utils.ScreenUtils;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.framework.base.utils.TimeUtils;
import com.welvavan.framework.base.volley.toolbox.NetworkImageView;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoComment;
import com.welvavan.player.widget.emoInput.EmojiManager;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    /**
     * Holds only comments that passed filterValidComments, so every element has a non-null user.
     */
    private List<VideoComment> items = new ArrayList<>();
    private Context context;
    private int textSize;

    public CommentAdapter(Context context) {
        // The application context is kept instead of the caller's, so the adapter holds no
        // reference to an activity.
        this.context = context.getApplicationContext();
        // The pixel size handed to parseEmoji for every comment is computed once here from 14 dp.
        this.textSize = ScreenUtils.dipToPx(this.context, 14);
    }

    public void setComments(List<VideoComment> comments) {
        // A list that StringUtil.isEmpty reports as empty returns early and leaves the current
        // comments in place. Only clearComments empties the adapter.
        if (StringUtil.isEmpty(comments)) {
            return;
        }
        items.clear();
        items.addAll(filterValidComments(comments));
        notifyDataSetChanged();
    }

    private List<VideoComment> filterValidComments(List<VideoComment> comments) {
        List<VideoComment> validComments = new ArrayList<>();
        // A comment with no user is dropped. For example, three comments where one has a null user
        // give a list of two.
        for (VideoComment comment : comments) {
            if (comment.user != null) {
                validComments.add(comment);
            }
        }
        return validComments;
    }

    public void clearComments() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public VideoComment getComment(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentItemHolder holder = null;

        // Views are looked up once per inflated row and kept in its tag, so a recycled row skips
        // the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_comment, parent, false);
            holder = new CommentItemHolder(this);
            holder.avatar = (NetworkImageView) convertView.findViewById(R.id.author_icon);
            holder.author = (TextView) convertView.findViewById(R.id.author);
            holder.content = (TextView) convertView.findViewById(R.id.comment);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (CommentItemHolder) convertView.getTag();
        }

        VideoComment item = getComment(position);
        // item.user is non-null here because setComments filtered out comments without one.
        holder.avatar.setImageUrl(item.user.avatar, AppHttpConfig.getInstance().getImageLoader());
        holder.author.setText(item.user.nick);
        holder.content.setText(EmojiManager.getInstance().parseEmoji(this.context, item.text, this.textSize, 0));
        holder.time.setText(TimeUtils.formatTime(item.createTime));

        return convertView;
    }
}
