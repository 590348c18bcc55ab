/*
 * Recommended-videos page shown in a multi-column pull-to-refresh list.
 * RecommendMultiColumnVideosHandler is registered for PlayerEvents from onCreate until onDestroy,
 * and it fills videoPage and the adapter from each reply. A fresh view requests the first 20
 * recommendations; a recreated view sends no request and shows the page saved under "DATA". The
 * refresh and load-more helpers read videoPage and loadMoreListener directly from this fragment.
 */
package com.welvavan.player.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.player.R;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.data.PlayerEvents;
import com.welvavan.player.model.VideoPackage;
import com.welvavan.player.widget.pinterest.MultiColumnPullToRefreshListView;

public class RecommendMultiColumnFragment extends Fragment
{
	MultiColumnPullToRefreshListView listView;
	RecommendAdapter adapter;
	LoadMoreScrollListener loadMoreListener;
	/**
	 * Null until the first accepted reply; after that the handler either replaces this page or
	 * appends to it.
	 */
	VideoPackage videoPage;
	
	private CallbackHandler videoHandler = new RecommendMultiColumnVideosHandler(this); 
	
	public static RecommendMultiColumnFragment newInstance()
	{
		RecommendMultiColumnFragment f = new RecommendMultiColumnFragment();
		Bundle args = new Bundle();
		f.setArguments(args);
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered with the fragment rather than its view, so replies keep arriving while the
		// view is gone.
		EventNotifyCenter.add(PlayerEvents.class, videoHandler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_pull_to_refresh_stgv_2, null, false);
		listView = (MultiColumnPullToRefreshListView) rootView.findViewById(R.id.listview);
		adapter = new RecommendAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new RecommendMultiColumnRefreshListener(this));
		
		listView.setSelector(this.getResources().getDrawable(R.color.transparent));
	
		this.loadMoreListener = new LoadMoreScrollListener(listView);
		this.loadMoreListener.setLoadMoreCallback(new RecommendMultiColumnLoadMoreListener(this));
		listView.setOnScrollListener(this.loadMoreListener);

		if (savedInstanceState == null)
		{
			PlayerApi.getInstance().requestRecommendList(0, 20);
		}
		else
		{
			// If no reply arrived before the state was saved, this is null and the list stays
			// empty until a refresh.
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
		outState.putParcelable("DATA", this.videoPage);
	}
}
