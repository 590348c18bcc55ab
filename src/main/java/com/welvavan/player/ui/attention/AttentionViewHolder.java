/*
 * Caches the five views of one follow-list row; AttentionAdapter.getView fills them once and keeps
 * the holder in the row's tag, so recycled rows skip the lookups.
 */
package com.welvavan.player.ui.attention;

import android.widget.ImageView;
import android.widget.TextView;

import com.welvavan.framework.base.volley.toolbox.NetworkImageView;

class AttentionViewHolder{
	/**外部类**/
	final AttentionAdapter adapter;  
	
	AttentionViewHolder(AttentionAdapter adapter){
		this.adapter = adapter;
	}
	
	/**头像**/
	NetworkImageView avatarView;
	
	/**昵称**/
	TextView nickView;
	
	/**年龄**/
	TextView ageView;
	
	/**性别**/
	ImageView sexView;
	
	/**关注时间**/
	TextView timeView;
}
