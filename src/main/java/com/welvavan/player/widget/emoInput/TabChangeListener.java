package com.welvavan.player.widget.emoInput;

import android.widget.Button;

/**
 * Told by FacePanelTabs when another tab becomes current.
 */
public interface TabChangeListener {
    void onTabChanged(Button tab, int tabIndex);
}
