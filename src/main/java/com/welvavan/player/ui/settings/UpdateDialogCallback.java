/*
 * Reacts to the buttons of the update dialog. Cancelling a forced update (force == 1) finishes the
 * activity and kills the process. Any other cancel just dismisses the dialog. Confirming switches
 * the dialog to progress mode and starts the APK download with four listeners that all point back
 * to this object.
 */
package com.welvavan.player.ui.settings;

import android.os.Process;

import com.welvavan.framework.base.widget.dialog.DialogListener;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.player.data.UpdateInfo;

class UpdateDialogCallback implements DialogListener {
    final UpdateMessageHandler handler;
    final UpdateInfo info;

    UpdateDialogCallback(UpdateMessageHandler handler, UpdateInfo info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void onCancel() {
        // Killing the process on a forced update keeps the app from running without the new
        // version.
        if (info.force == 1) {
            handler.activity.finish();
            Process.killProcess(Process.myPid());
        }
        else {
            handler.activity.updateDialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        handler.activity.updateDialog.showProgressDialog(handler.activity, "准备更新...", false);
        // The file name joins a fixed prefix with versionCode, for example versionCode 12 gives
        // doubixia-12; info.address is later the key for the download record.
        AppHttpConfig.getInstance().download(info.address, "doubixia-" + info.versionCode,
                    new UpdateResponseListener(this),
                    new UpdateErrorListener(this),
                    new DownloadProgressListener(this),
                    new DownloadNoopListener(this));
    }
}
