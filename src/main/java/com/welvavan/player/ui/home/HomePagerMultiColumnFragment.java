/*
 * Shows one category's videos in a multi-column pull-to-refresh list backed by a RecommendAdapter.
 * On first creation it reads its CateInfo from the arguments set by newInstance and requests the
 * category's videos. On restore it reuses the saved package and category without a request. The
 * refresh listener, load-more callback and event handler all receive this fragment, and the
 * handler is registered only between onCreate and onDestroy.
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
import com.welvavan.player.model.CateInfo;
import com.welvavan.player.model.VideoPackage;
import com.welvavan.player.widget.pinterest.MultiColumnPullToRefreshListView;

public class HomePagerMultiColumnFragment extends Fragment {

    MultiColumnPullToRefreshListView listView;
    RecommendAdapter adapter;
    LoadMoreScrollListener scrollListener;
    VideoPackage data;
    CateInfo cateInfo;
    private CallbackHandler eventHandler = new VideosRecvHandler(this);

    /**
     * Supplies the CATE_INFO argument that onCreateView requires. The pager adapters call it for
     * every category whose id is not -1.
     */
    public static HomePagerMultiColumnFragment newInstance(CateInfo cateInfo) {
        HomePagerMultiColumnFragment fragment = new HomePagerMultiColumnFragment();

        Bundle args = new Bundle();
        args.putParcelable("CATE_INFO", cateInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventNotifyCenter.add(PlayerEvents.class, eventHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_to_refresh_stgv_2, null, false);
        listView = (MultiColumnPullToRefreshListView) view.findViewById(R.id.listview);
        adapter = new RecommendAdapter(getActivity());

        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new HomePagerMultiColumnRefreshListener(this));
        // A transparent selector hides the press highlight on items.
        listView.setSelector(getResources().getDrawable(R.color.transparent));
        scrollListener = new LoadMoreScrollListener(listView);
        scrollListener.setLoadMoreCallback(new HomePagerMultiColumnLoadMoreCallback(this));
        listView.setOnScrollListener(scrollListener);
        if (savedInstanceState == null) {
            cateInfo = getArguments().getParcelable("CATE_INFO");
            // The videos do not come back as a return value; until they are set, data is null and
            // the list is empty.
            PlayerApi.getInstance().requestVideoList(cateInfo.id, 0, 20);
        } else {
            data = savedInstanceState.getParcelable("DATA");
            cateInfo = savedInstanceState.getParcelable("CATE_INFO");

            // A null saved package leaves the list empty, and no request is sent again on restore.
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
        // Saved so a recreated page can show its videos again without fetching them.
        outState.putParcelable("DATA", data);
        outState.putParcelable("CATE_INFO", cateInfo);
    }

}
