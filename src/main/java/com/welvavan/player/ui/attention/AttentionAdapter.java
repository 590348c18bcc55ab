/*
 * Binds the followed-user entries to list rows, keeping its own filtered copy of them. setItems
 * drops entries with no user and the signed-in account's own entry before storing them. getView
 * fills a new or recycled row through an AttentionViewHolder kept in the row's tag.
 */
package com.welvavan.player.ui.attention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvavan.framework.base.utils.TimeUtils;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.framework.base.volley.toolbox.NetworkImageView;
import com.welvavan.login.AccountManager;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.R;
import com.welvavan.player.data.social.Friendship;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter extends BaseAdapter {
	private Context context;
	private List<Friendship> items = new ArrayList<Friendship>();

	public AttentionAdapter(Context context) {
		// Only the application context is kept, and it is used just for inflating rows.
		this.context = context.getApplicationContext();
	}

	public void setItems(List<Friendship> items) {
		// When StringUtil.isEmpty reports the list empty, the current rows are left as they are
		// rather than cleared.
		if (!StringUtil.isEmpty(items)) {
			this.items.clear();
			// The filtered entries are copied in, so later changes to the caller's list show only
			// after another setItems call.
			this.items.addAll(filterOutSelf(items));
			notifyDataSetChanged();
		}
	}
	
	/**
	 * 排除自己
	 */
	private List<Friendship> filterOutSelf(List<Friendship> items){
		List<Friendship> validList = new ArrayList<>();
		for (Friendship item : items) {
			// Entries without a user are skipped, since getView reads every shown field from
			// item.user.
			if (item.user == null) {
				continue;
			} else if (AccountManager.getInstance().isLoggedIn() 
					&& AccountManager.getInstance().getAccount().userID == item.user.userID) {
				// When logged in, the entry whose user id equals the account's is dropped; when
				// logged out only the null-user entries are removed.
				continue;
			}
			validList.add(item);
		}
		return validList;
	}
	
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public Friendship getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		AttentionViewHolder holder;
		// A new row is inflated and its views looked up once; a recycled row takes them back from
		// its tag.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_attention, container, false);
			holder = new AttentionViewHolder(this);
			holder.avatarView = (NetworkImageView) convertView.findViewById(R.id.icon);
			holder.nickView = (TextView) convertView.findViewById(R.id.nick);
			holder.ageView = (TextView) convertView.findViewById(R.id.age);
			holder.timeView = (TextView) convertView.findViewById(R.id.attenion_time);
			holder.sexView = (ImageView) convertView.findViewById(R.id.sex);
			convertView.setTag(holder);
		} else {
			holder = (AttentionViewHolder) convertView.getTag();
		}

		Friendship item = getItemAt(position);
		holder.avatarView.setDefaultImageResId(R.drawable.video_default_img);
		holder.avatarView.setImageUrl(item.user.avatar, AppHttpConfig.getInstance().getImageLoader());
		holder.nickView.setText(item.user.nick);
		holder.ageView.setText(String.valueOf(item.user.age));
		holder.timeView.setText(TimeUtils.formatTime(item.createTime));
		// Gender 0 selects the female icon and any other value the male icon.
		holder.sexView.setImageResource(item.user.gender == 0 ? R.drawable.female : R.drawable.male);
		return convertView;
	}
}
