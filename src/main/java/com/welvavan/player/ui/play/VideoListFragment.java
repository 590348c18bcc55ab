/*
 * Shows a random list of videos with pull-to-refresh and load-more on scroll. It listens for
 * PlayerEvents through a handler added in onCreate and removed in onDestroy. First creation
 * requests the first random page and takes the VideoInfo from its arguments. A re-created view
 * instead restores the list data and the VideoInfo from saved state, under "DATA" and
 * "VIDEO_INFO".
 */
package com.welvavan.player.ui.play;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.ScrollLoadHelper;
import com.welvavan.player.R;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.data.PlayerEvents;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.model.VideoListInfo;

/**
 * 视频相关视频列表（播放列表）
 */
public class VideoListFragment extends Fragment {

    PullToRefreshListView listView;
    VideoListAdapter videoAdapter;

    /**
     * Saved under "DATA". When it is restored non-null, its videoinfolist fills the adapter.
     */
    VideoListInfo videoListData;
    VideoInfo videoInfo;
    ScrollLoadHelper scrollListener;

    private CallbackHandler dataCallback = new VideoListCallbackHandler(this);

    public static VideoListFragment newInstance(VideoInfo videoInfo) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("VIDEO_INFO", videoInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventNotifyCenter.add(PlayerEvents.class, dataCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container, so layout params from the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_pull_to_refresh_listview, null, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        videoAdapter = new VideoListAdapter(getActivity());
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.bg_listview_selector));
        scrollListener = new ScrollLoadHelper(listView.getRefreshableView());
        scrollListener.setLoadMoreCallback(new VideoListLoadMoreCallback(this));
        // Here the ScrollLoadHelper itself is the list's scroll listener, so its load-more
        // callback is driven directly by scrolling.
        listView.setOnScrollListener(scrollListener);
        listView.setOnRefreshListener(new VideoListRefreshListener(this));
        listView.setAdapter(videoAdapter);

        if (savedInstanceState == null) {
            // Sent before videoInfo is read, since the request takes no part of the current video.
            PlayerApi.getInstance().requestRandomVideoList(0, 20);
            videoInfo = getArguments().getParcelable("VIDEO_INFO");
        } else {
            videoListData = savedInstanceState.getParcelable("DATA");
            videoInfo = savedInstanceState.getParcelable("VIDEO_INFO");
            if (videoListData != null) {
                videoAdapter.setVideos(videoListData.videoinfolist);
            }
        }
        listView.setOnItemClickListener(new VideoListItemClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the add in onCreate, so the handler outlives view re-creation.
        EventNotifyCenter.remove(dataCallback);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("DATA", videoListData);
        outState.putParcelable("VIDEO_INFO", videoInfo);
    }
}
