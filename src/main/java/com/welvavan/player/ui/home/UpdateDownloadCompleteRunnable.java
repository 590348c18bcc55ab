/*
 * Runs on the UI thread after the download finishes. It looks up the download record by the update
 * URL and passes the saved file path to the APK installer, or shows an error toast when there is
 * no record. It dismisses the update dialog in both cases.
 */
package com.welvavan.player.ui.home;

import android.widget.Toast;

import com.welvavan.framework.DownloadManager;
import com.welvavan.framework.base.utils.ApkInstaller;
import com.welvavan.framework.base.volley.download.DownloadRecord;

import java.io.File;

class UpdateDownloadCompleteRunnable implements Runnable
{
	final UpdateDownloadListener parent;

	UpdateDownloadCompleteRunnable(UpdateDownloadListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		DownloadRecord record = DownloadManager.getInstance().getRecord(parent.dialogListener.updateInfo.address);
		if (record != null)
		{
			// The record's directory and name together give the location of the saved file.
			File f = new File(record.dir, record.name);
			ApkInstaller.installApk(parent.dialogListener.handler.activity.getApplicationContext(), f.getAbsolutePath());
		}
		else
		{
			Toast.makeText(parent.dialogListener.handler.activity.getApplicationContext(), "更新出错了，请稍后重试!", Toast.LENGTH_SHORT).show();
		}
		// Runs in both branches, so the progress dialog does not stay open.
		parent.dialogListener.handler.activity.updateDialog.dismiss();
	}
}
