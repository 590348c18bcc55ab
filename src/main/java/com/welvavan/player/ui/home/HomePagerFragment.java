/*
 * Shows one category's videos in a pull-to-refresh staggered grid, with a VideoAdapter wrapped in
 * a StaggeredVideoAdapter. A ScrollLoadHelper on the inner grid drives load-more, and a
 * PagerRefreshListener handles pull-to-refresh. Both receive this fragment, as does the event
 * handler registered in onCreate and removed in onDestroy. This class has no factory method, so
 * whoever creates it must supply the arguments.
 */
package com.welvavan.player.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.ScrollLoadHelper;
import com.welvavan.framework.base.widget.stagger.PullToRefreshStaggeredGridView;
import com.welvavan.framework.base.widget.stagger.StaggeredVideoAdapter;
import com.welvavan.player.R;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.data.PlayerEvents;
import com.welvavan.player.model.CateInfo;
import com.welvavan.player.model.VideoPackage;

/**
 * The same category page as HomePagerMultiColumnFragment, but on a staggered grid. It uses the same state
 * keys and the same first-load versus restore rules.
 */
public class HomePagerFragment extends Fragment {

    PullToRefreshStaggeredGridView listView;
    VideoAdapter adapter;
    StaggeredVideoAdapter staggeredAdapter;
    ScrollLoadHelper scrollListener;
    VideoPackage data;
    CateInfo cateInfo;
    private CallbackHandler eventHandler = new HomePagerVideosHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventNotifyCenter.add(PlayerEvents.class, eventHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_to_refresh_stgv, null, false);
        listView = (PullToRefreshStaggeredGridView) view.findViewById(R.id.listview);
        adapter = new VideoAdapter(getActivity());
        staggeredAdapter = new StaggeredVideoAdapter(null, null, adapter);
        listView.setAdapter(staggeredAdapter);
        listView.getRefreshableView().setSelector(getResources().getDrawable(
                R.drawable.bg_listview_selector));
        // The helper and scroll listener go on the refreshable inner view, not on the
        // pull-to-refresh wrapper.
        scrollListener = new ScrollLoadHelper(listView.getRefreshableView());
        scrollListener.setLoadMoreCallback(new PagerLoadMoreListener(this));
        listView.getRefreshableView().setOnScrollListener(scrollListener);
        listView.setOnRefreshListener(new PagerRefreshListener(this));
        if (savedInstanceState == null) {
            // Arguments must hold a CateInfo under CATE_INFO; otherwise cateInfo is null and
            // reading its id throws.
            cateInfo = getArguments().getParcelable("CATE_INFO");
            // Nothing is returned here, so data stays null and the grid stays empty until data is
            // filled elsewhere.
            PlayerApi.getInstance().requestVideoList(cateInfo.id, 0, 20);
        } else {
            data = savedInstanceState.getParcelable("DATA");
            cateInfo = savedInstanceState.getParcelable("CATE_INFO");

            // data is null when state was saved before any package was set, which leaves the grid
            // empty on restore.
            if (data != null) {
                adapter.setVideos(data.videoinfolist);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventNotifyCenter.remove(eventHandler);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both fields may be null; the restore path above handles a null data.
        outState.putParcelable("DATA", data);
        outState.putParcelable("CATE_INFO", cateInfo);
    }
}
