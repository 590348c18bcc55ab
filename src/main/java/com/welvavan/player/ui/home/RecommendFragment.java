/*
 * Shows the recommended-video feed in a pull-to-refresh staggered grid. Its videoHandler is
 * registered with the event bus in onCreate and removed in onDestroy, and it applies each reply to
 * videoPage and the adapter. On first creation the fragment requests the first 20 items; a
 * recreated fragment instead restores the saved VideoPackage from the bundle. Pulling down
 * requests offset 0 again, and scrolling near the end goes through the load-more helper, which
 * uses videoPage.start as the next offset.
 */
package com.welvavan.player.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.ScrollLoadHelper;
import com.welvavan.framework.base.widget.stagger.PullToRefreshStaggeredGridView;
import com.welvavan.framework.base.widget.stagger.StaggeredVideoAdapter;
import com.welvavan.player.R;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.data.PlayerEvents;
import com.welvavan.player.model.VideoPackage;

public class RecommendFragment extends Fragment
{
	/**
	 * Package-visible, like the fields below, so the listener and handler classes can reach them.
	 */
	PullToRefreshStaggeredGridView refreshView;
	ScrollLoadHelper loadMoreHelper;
	VideoAdapter adapter;
	private StaggeredVideoAdapter gridAdapter;
	/**
	 * The latest merged result. It stays null until the first successful reply or a restore, and
	 * RecommendLoadMoreListener checks for that before paging.
	 */
	VideoPackage videoPage;
	
	private CallbackHandler videoHandler = new RecommendVideosHandler(this); 
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		EventNotifyCenter.add(PlayerEvents.class, videoHandler);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_pull_to_refresh_stgv, null, false);

		refreshView = (PullToRefreshStaggeredGridView) rootView.findViewById(R.id.listview);		
		// Only pulling from the top refreshes; later pages come through the scroll helper.
		refreshView.setMode(Mode.PULL_FROM_START);
		adapter = new VideoAdapter(getActivity());
		
		// The grid adapter is given VideoAdapter, which holds the video list that the handlers
		// update.
		gridAdapter = new StaggeredVideoAdapter(null, null, adapter);
		refreshView.setAdapter(gridAdapter);
		refreshView.getRefreshableView().setSelector(this.getResources().getDrawable(R.drawable.bg_listview_selector));
		
		loadMoreHelper = new ScrollLoadHelper(refreshView.getRefreshableView());
		loadMoreHelper.setLoadMoreCallback(new RecommendLoadMoreListener(this));
		refreshView.getRefreshableView().setOnScrollListener(loadMoreHelper);
		
		refreshView.setOnRefreshListener(new RecommendRefreshListener(this));
		
		// On a restore no request is sent, so the grid shows only what was saved.
		if (savedInstanceState == null)
		{
			PlayerApi.getInstance().requestRecommendList(0, 20);
		}
		else
		{
			this.videoPage = savedInstanceState.getParcelable("DATA");
			if (this.videoPage != null)
			{
				adapter.setVideos(this.videoPage.videoinfolist);
			}
			
		}
		return rootView;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		EventNotifyCenter.remove(videoHandler);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saves the merged page under "DATA", the key that onCreateView reads back; a null page is
		// saved as null.
		outState.putParcelable("DATA", this.videoPage);
	}
	
	
}
