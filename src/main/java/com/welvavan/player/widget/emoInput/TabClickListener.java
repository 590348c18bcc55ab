package com.welvavan.player.widget.emoInput;

import android.view.View;

/**
 * A tab button's tag holds its tab index; a click makes that tab current.
 */
class TabClickListener implements View.OnClickListener {
    final FacePanelTabs tabs;

    TabClickListener(FacePanelTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onClick(View v) {
        tabs.setCurrentTab((Integer) v.getTag());
    }
}
