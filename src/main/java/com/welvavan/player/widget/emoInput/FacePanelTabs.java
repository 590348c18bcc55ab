/*
 * A horizontally scrolling bar of tab buttons. Its sizes and colors come from FacePanelView's
 * static fields. Buttons are added in order, each tagged with its tab index, and setCurrentTab
 * highlights one and tells the listener when the index changes.
 */
package com.welvavan.player.widget.emoInput;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FacePanelTabs extends HorizontalScrollView {
    private LinearLayout container;
    private TabChangeListener tabChangeListener = null;
    /**
     * Starts at -1 so that the first setCurrentTab call, even for tab 0, always reports a change.
     */
    private int currentTab = -1;
    private List<Button> tabButtons = null;

    public FacePanelTabs(Context context) {
        super(context);
        this.tabButtons = new ArrayList<>();
        initViews(context);
    }

    private void initViews(Context context) {
        this.setBackgroundColor(FacePanelView.tabNormalColor);
        int barHeight = FacePanelView.tabBarHeight;
        container = new LinearLayout(this.getContext());
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        this.addView(container);
        // The bar is created with one default tab at index 0. clearTabs removes it as well.
        addTab(" 默认 ", 0);
    }

    public void clearTabs() {
        container.removeAllViews();
        tabButtons.clear();
    }

    public void addTab(String name, int tabIndex) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(FacePanelView.tabWidth, FacePanelView.tabBarHeight);
        Button btn = new Button(this.getContext());
        btn.setLayoutParams(lp);
        btn.setText(name);
        btn.setPadding(10, 0, 10, 0);
        // The tag holds the logical tab index, which can differ from the button's position in
        // tabButtons.
        btn.setTag(tabIndex);
        container.addView(btn);
        tabButtons.add(btn);

        // Each button gets its own click listener that holds a reference back to this bar.
        btn.setOnClickListener(new TabClickListener(this));
    }

    /**
     * The tab is chosen by its list position, but the change check and the listener use the index
     * read from the button's tag. Colors are reset on every call, even when the tab is unchanged.
     */
    public void setCurrentTab(int tabIndex) {
        resetTabColors();
        Button btn = tabButtons.get(tabIndex);
        btn.setSelected(btn.isSelected());
        btn.setBackgroundColor(FacePanelView.tabSelectedColor);
        btn.setTextColor(0xff55a903);

        int index = (Integer) btn.getTag();
        if (currentTab != index) {
            currentTab = index;
            if (tabChangeListener != null) {
                tabChangeListener.onTabChanged(btn, currentTab);
            }
        }
    }

    private void resetTabColors() {
        for (Button btn : tabButtons) {
            btn.setBackgroundColor(FacePanelView.tabNormalColor);
        }
    }

    public TabChangeListener getOnTabChangeListener() {
        return tabChangeListener;
    }

    public void setOnTabChangeListener(TabChangeListener listener) {
        this.tabChangeListener = listener;
    }
}
