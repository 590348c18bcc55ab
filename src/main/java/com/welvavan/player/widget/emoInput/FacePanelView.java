/*
 * Builds a vertical face input panel with a FaceView pager on top and a FacePanelTabs strip below,
 * fills it with the faces from EmojiManager and opens the first tab. It holds the face click
 * listener and passes itself to FaceView.
 */
package com.welvavan.player.widget.emoInput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The face input panel: pages of faces (FaceView) above a tab strip (FacePanelTabs). The static
 * sizes are set from the screen density before the children are built.
 */
public class FacePanelView extends LinearLayout {
    public static int tabNormalColor = 0xfff2f2f2;
    public static int tabSelectedColor = 0xffdddddd;
    /**
     * Shared by every panel and rewritten by each constructor from that context's density.
     */
    public static int tabBarHeight;
    public static int tabWidth;
    public static int indicatorHeight;
    public static int pagerHeight;

    private OnFaceClickListener onItemFaceClick;

    public FacePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        tabBarHeight = (int) (36 * density);
        tabWidth = (int) (64 * density);
        indicatorHeight = (int) (16 * density);
        // At density 2.0 this gives a 72 px tab bar, 128 px tabs, a 32 px indicator and a 264 px
        // pager. The values are set before the children below are built, because their grid cells
        // read pagerHeight.
        pagerHeight = (int) (132 * density);
        setOrientation(VERTICAL);

        FaceView faceView = new FaceView(context, this);
        addView(faceView, new LayoutParams(LayoutParams.MATCH_PARENT, pagerHeight + indicatorHeight));
        FacePanelTabs tabs = new FacePanelTabs(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, tabBarHeight));
        faceView.setData(EmojiManager.getInstance().getFaces());
        tabs.setCurrentTab(0);
    }

    public OnFaceClickListener getOnItemFaceClick() {
        return onItemFaceClick;
    }

    public void setOnItemFaceClick(OnFaceClickListener listener) {
        this.onItemFaceClick = listener;
    }
}
