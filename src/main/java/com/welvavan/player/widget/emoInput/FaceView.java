/*
 * Shows a list of faces as swipeable pages with a page indicator along the bottom. setData cuts
 * the items into fixed-size pages, builds one FaceGrid per page and hands them to the pager
 * adapter. Cell clicks come back to onItemClick, which passes the tapped item to the listener held
 * by the owning FacePanelView.
 */
package com.welvavan.player.widget.emoInput;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.welvavan.player.widget.ViewPageIndicator;

public class FaceView extends RelativeLayout implements AdapterView.OnItemClickListener {
    private ViewPager pager;
    private ViewPageIndicator indicator;
    private FacePagerAdapter pagerAdapter = null;
    private FacePanelView panel = null;

    public FaceView(Context context, FacePanelView pPanel) {
        super(context);
        pagerAdapter = new FacePagerAdapter();
        panel = pPanel;

        initViews(context);
    }

    private void initViews(Context context) {
        pager = new ViewPager(context);
        pager.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(pager);

        indicator = new ViewPageIndicator(context);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicator.setGravity(Gravity.CENTER);
        indicator.setLayoutParams(lp);
        this.addView(indicator);

        pager.setAdapter(pagerAdapter);
        indicator.setViewPager(pager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the normal measure pass, the pager and indicator heights are overwritten with
        // FacePanelView's fixed values. The indicator's MATCH_PARENT height is therefore only a
        // placeholder.
        indicator.getLayoutParams().height = FacePanelView.indicatorHeight;
        pager.getLayoutParams().height = FacePanelView.pagerHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setData(FaceItem[] items) {
        pagerAdapter.clearGrids();
        pagerAdapter.notifyDataSetChanged();
        // The old pages are dropped and the indicator is refreshed before rebuilding, so it never
        // shows a count for grids that are gone.
        indicator.refreshIndicators();

        // Emoji pages are 7 columns with 20 items each.
        int col = 7;
        int pageItemCount = 20;
        //非表情
        if (items[0].type == FaceItem.FACE_TYPE.TYPE_GIF) {
            col = 4;
            pageItemCount = 8;
        }
        // Rounds up. For example, 45 emoji give 45 / 20 = 2 pages, and the remainder of 5 adds a
        // third.
        int pageCount = items.length / pageItemCount;
        if (items.length % pageItemCount > 0) {
            pageCount++;
        }
        FaceItem[] newItems = null;
        for (int i = 0; i < pageCount; i++) {
            // The last page takes only what is left: with 45 items, page index 2 copies 45 - 40 =
            // 5 items.
            if ((i + 1) * pageItemCount > items.length) {
                newItems = new FaceItem[items.length - i * pageItemCount];
                System.arraycopy(items, i * pageItemCount, newItems, 0, items.length - i * pageItemCount);
            } else {
                newItems = new FaceItem[pageItemCount];
                System.arraycopy(items, i * pageItemCount, newItems, 0, pageItemCount);
            }
            FaceGrid grid = new FaceGrid(this.getContext(), newItems);
            grid.setNumColumns(col);
            grid.setGravity(Gravity.CENTER);
            grid.setVerticalScrollBarEnabled(false);
            grid.setVerticalFadingEdgeEnabled(false);
            grid.setOnItemClickListener(this);

            pagerAdapter.addGrid(grid);
        }
        pagerAdapter.notifyDataSetChanged();
        pager.setCurrentItem(0);
        indicator.refreshIndicators();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each cell view's tag is expected to hold its FaceItem.
        FaceItem item = (FaceItem) view.getTag();

        if (panel != null && panel.getOnItemFaceClick() != null) {
            panel.getOnItemFaceClick().onItemFaceClick(item);
        }
        Log.i("click face", item.type.name());
    }
}
