/*
 * Shows one tab of the download center, listing videos from DownloadManager filtered by the state
 * DownloadStateTracker holds for each. The type chosen in newInstance travels in the arguments
 * and, after recreation, in the saved state; type 0 keeps finished tasks and type 1 the rest. Two
 * event handlers are registered in onCreate and removed in onDestroy, and refreshList rebuilds the
 * adapter's rows.
 */
package com.welvavan.player.ui.download;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvavan.controller.DownloadEvents;
import com.welvavan.controller.resource.DownloadStateTracker;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.framework.DownloadRecordEvents;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.player.R;
import com.welvavan.player.cache.DownloadManager;
import com.welvavan.player.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadCenterFragment extends Fragment {

	private PullToRefreshListView listView;
	private DownloadCenterAdapter adapter;
	private int type;

	private CallbackHandler taskHandler = new DownloadTaskEventHandler(this);
	private CallbackHandler refreshHandler = new DownloadRecordEventHandler(this);

	public static DownloadCenterFragment newInstance(int type) {
		DownloadCenterFragment fragment = new DownloadCenterFragment();
		Bundle args = new Bundle();
		// The type goes into the arguments so it survives the framework recreating the fragment.
		args.putInt("download_center_type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventNotifyCenter.add(DownloadRecordEvents.class, refreshHandler);
		EventNotifyCenter.add(DownloadEvents.class, taskHandler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;

		view = inflater.inflate(R.layout.fragment_pull_to_refresh_listview, container, false);

		listView = (PullToRefreshListView) view.findViewById(R.id.listview);
		adapter = new DownloadCenterAdapter(getActivity());

		listView.setAdapter(adapter);
		listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));

		// A fresh view reads the type from the arguments, and a recreated one reads it from the
		// bundle written in onSaveInstanceState.
		if (savedInstanceState == null) {
			type = getArguments().getInt("download_center_type");
		} else {
			type = savedInstanceState.getInt("download_center_type");
		}

		// Runs after the adapter is created, which refreshList needs.
		refreshList();

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		EventNotifyCenter.remove(refreshHandler);
		EventNotifyCenter.remove(taskHandler);
	}

	/**
	 * Rebuilds the rows from scratch on each call and hands them to the adapter; it needs
	 * onCreateView to have created the adapter first.
	 */
	final void refreshList() {
		List<VideoInfo> videos = DownloadManager.getInstance().getVideoList();
		List<VideoInfo> items = new ArrayList<VideoInfo>();
		for (VideoInfo video : videos) {
			ResTaskInfo info = DownloadStateTracker.getInstance().getTaskInfo(video.defaulturl, 2);
			// Videos with no task info are left out of both tabs, and a type other than 0 or 1
			// yields an empty list.
			if (info != null) {
				if (type == 0) {
					if (info.state == ResTaskInfo.State.SUCC.ordinal()) {
						items.add(video);
					}
				} else if (type == 1) {
					if (info.state != ResTaskInfo.State.SUCC.ordinal()) {
						items.add(video);
					}
				}
			}
		}

		adapter.setItems(items);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("download_center_type", type);
	}

}
