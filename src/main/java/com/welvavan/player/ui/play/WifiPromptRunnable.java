/*
 * Shows the not-on-Wi-Fi choice dialog over the play activity. Its buttons go to a
 * WifiPromptCallback, which reaches the activity through this runnable's activity field.
 */
package com.welvavan.player.ui.play;

import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.player.R;

class WifiPromptRunnable implements Runnable {

    final PlayActivity activity;

    WifiPromptRunnable(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The dialog is kept in the activity and created only once, so later prompts reuse the
        // same instance.
        if (activity.wifiDialog == null) {
            activity.wifiDialog = new ChoiceDialog(activity);
        }
        activity.wifiDialog.show("提示", "当前不在wifi环境，是否继续播放?", "确定",
                activity.getResources().getColor(R.color.blue_1), "取消",
                activity.getResources().getColor(R.color.blue_1), false,
                new WifiPromptCallback(this));
    }
}
