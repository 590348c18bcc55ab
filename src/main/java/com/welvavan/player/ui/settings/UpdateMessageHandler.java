/*
 * Handles update-check results for SettingsActivity. It first filters out replies not tagged with
 * that activity's class string. It then turns the result into a failure toast, an already-latest
 * toast, or an update dialog whose buttons go to UpdateDialogCallback. The dialog is created once
 * and stored on the activity so the download runnables can reach it.
 */
package com.welvavan.player.ui.settings;

import android.widget.Toast;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.framework.base.widget.dialog.ChoiceDialog;
import com.welvavan.player.R;
import com.welvavan.player.data.UpdateInfo;

class UpdateMessageHandler extends CallbackHandler {
    final SettingsActivity activity;

    UpdateMessageHandler(SettingsActivity activity) {
        this.activity = activity;
    }

    @MessageHandler(message = 261)
    public void onRecvUpdate(boolean succ, UpdateInfo info, Object tag) {

        // Other screens may request update info too; only replies carrying the tag set by
        // CheckUpdateClickListener are handled here.
        if (!SettingsActivity.class.toString().equals(tag)) {
            return;
        }

        Logger.info(activity, "onrecv update info = " + info);
        // A null info counts as failure even when succ is true.
        if (succ && info != null) {
            // An empty channel, or one that differs from the app's channel, is treated as no
            // update, whatever the version.
            if (StringUtil.isEmpty(info.channel) || !info.channel.equals(AppConfig.getInstance()
                    .getChannel())) {
                Logger.info(this, "-------Not need to update, channel not right--------------");
                activity.showLatestVersionToast();
            } else if (info.versionCode > AppConfig.getInstance().getVersionCode()) {
                if (info.status != 1) {
                    activity.showLatestVersionToast();
                    Logger.info(this, "-------update script not work--------------");
                    return;
                }

                // The dialog is reused across checks and is lazily built on the first update that
                // passes every condition.
                if (activity.updateDialog == null) {
                    activity.updateDialog = new ChoiceDialog(activity);
                }

                String title = "应用更新";
                if (info.force == 1) {
                    title = "强制更新";
                }
                activity.updateDialog.show(title, info.message, "确定",
                        activity.getResources().getColor(R.color.blue_1), "取消",
                        activity.getResources().getColor(R.color.blue_1), false, new UpdateDialogCallback(this, info));
            } else {
                activity.showLatestVersionToast();
                Logger.info(this, "-------Not need to update version--------------");
            }
        } else {
            // Reached when the request failed or returned no info.
            Toast.makeText(activity, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show();
            Logger.info(this, "-------Update not succ--------------");
        }
    }
}
