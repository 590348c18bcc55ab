/*
 * Shows the list of users a given user follows, fed page by page from
 * PlayerApi.requestFollowingList. Replies come back asynchronously through EventNotifyCenter to
 * AttentionCallbackHandler, which writes into this activity's package-private fields. The refresh,
 * load-more and item-click helpers read and write the same fields, above all start and data. The
 * handler is registered in onCreate and removed in onDestroy, and on recreation the saved page
 * state is restored instead of fetched again.
 */
package com.welvavan.player.ui.attention;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.ScrollLoadHelper;
import com.welvavan.framework.base.widget.title.TitleBar;
import com.welvavan.player.R;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.data.PlayerEvents;
import com.welvavan.player.data.social.AttentionListInfo;

public class AttentionActivity extends FragmentActivity {
	/** 标题栏 **/
	private TitleBar titleBar;
	
	/**下拉刷新**/
	PullToRefreshListView listView;
	
	/**数据列表**/
	AttentionListInfo data;
	
	/**用户ID**/
	long userId;
	
	/**作为起始参数**/
	int start = 0;
	
	/**适配器**/
	AttentionAdapter adapter;
	
	/**加载更多**/
	ScrollLoadHelper scrollListener;
	
	private CallbackHandler callbackHandler = new AttentionCallbackHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		// Registered before the first request is sent, so the reply has a handler to reach.
		EventNotifyCenter.add(PlayerEvents.class, callbackHandler);
		
		setContentView(R.layout.activity_pull_to_refresh);
		
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setLeftLayout(R.layout.layout_title_left_icon_and_text);
		((TextView) titleBar.findViewById(R.id.header_title)).setText("我的关注");
		((ImageView) titleBar.findViewById(R.id.sys_header_back)).setImageResource(R.drawable.channel_back_selector);
		titleBar.findViewById(R.id.rl_header_back).setOnClickListener(new BackClickListener(this));
		
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		
		adapter = new AttentionAdapter(this);
		listView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.bg_listview_selector));
		
		scrollListener = new ScrollLoadHelper(listView.getRefreshableView());
		scrollListener.setLoadMoreCallback(new AttentionLoadMoreCallback(this));
		
		listView.setOnScrollListener(scrollListener);
		listView.setOnRefreshListener(new AttentionRefreshListener(this));
		listView.setOnItemClickListener(new AttentionItemClickListener(this));
		
		// Only a fresh start sends a request; the user id comes from the intent extra and is 0
		// when the extra is absent.
		if(savedInstanceState == null) {
			start = 0;
			userId = getIntent().getLongExtra("user_id", 0);
			PlayerApi.getInstance().requestFollowingList(userId, start, 20);
		}else {
			// On recreation the list, user id and offset come back from the bundle written in
			// onSaveInstanceState and no request is sent; a null data leaves the adapter empty.
			data = savedInstanceState.getParcelable("data");
			userId = savedInstanceState.getLong("user_id");
			start = savedInstanceState.getInt("start");
			if(data != null) {
				adapter.setItems(data.friendships);
			}
		}
		
		listView.setAdapter(adapter);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("data", data);
		outState.putLong("user_id", userId);
		outState.putInt("start", start);
	}

	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventNotifyCenter.remove(callbackHandler);
	}
	
	
}
