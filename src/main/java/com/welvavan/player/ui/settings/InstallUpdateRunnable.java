/*
 * Runs on the UI thread once the update download succeeds: it looks up the download record for the
 * update address and installs the APK built from the record's directory and file name, or shows a
 * failure toast when there is no record. In both cases the dialog is dismissed afterwards.
 */
package com.welvavan.player.ui.settings;

import android.widget.Toast;

import com.welvavan.framework.DownloadManager;
import com.welvavan.framework.base.utils.ApkInstaller;
import com.welvavan.framework.base.volley.download.DownloadRecord;

import java.io.File;

class InstallUpdateRunnable implements Runnable {
    final UpdateResponseListener parent;

    InstallUpdateRunnable(UpdateResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The lookup key is the same address that UpdateDialogCallback passed to download; the
        // response string itself is not read.
        DownloadRecord record = DownloadManager.getInstance().getRecord(
                parent.parent.info.address);
        if (record != null) {
            File realFile = new File(record.dir, record.name);
            ApkInstaller.installApk(parent.parent.handler.activity.getApplicationContext(),
                    realFile.getAbsolutePath());
        }
        else {
            Toast.makeText(parent.parent.handler.activity.getApplicationContext(),
                    "更新出错了，请稍后重试!", Toast.LENGTH_SHORT).show();
        }
        parent.parent.handler.activity.updateDialog.dismiss();
    }
}
