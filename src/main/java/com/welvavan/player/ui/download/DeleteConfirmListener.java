/*
 * Handles the buttons of the delete-record dialog for one video. Cancel dismisses the adapter's
 * shared dialog. Confirm finds the video's download task by its default URL and removes the video
 * from DownloadManager. It deletes the downloaded file only when the dialog's check box is ticked,
 * then deletes the task and redraws the adapter's list.
 */
package com.welvavan.player.ui.download;

import android.widget.CheckBox;

import com.welvavan.controller.resource.DownloadStateTracker;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.framework.base.widget.dialog.DialogListener;
import com.welvavan.player.cache.DownloadManager;
import com.welvavan.player.model.VideoInfo;

import java.io.File;

class DeleteConfirmListener implements DialogListener {

    final VideoInfo video;
    final DeleteRecordClickListener parent;
    final CheckBox deleteFileBox;

    DeleteConfirmListener(DeleteRecordClickListener parent, VideoInfo video, CheckBox checkBox) {
        this.parent = parent;
        this.video = video;
        this.deleteFileBox = checkBox;
    }

    @Override
    public void onCancel() {
        parent.adapter.dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // The task is looked up before the video is removed. It may be null when no task matches
        // the URL, and the file branch below allows for that.
        ResTaskInfo taskInfo = DownloadStateTracker.getInstance().getTaskInfo(video.defaulturl, 2);
        // The video's row goes first, so the refresh that the task deletion triggers drops it.
        DownloadManager.getInstance().removeVideo(video);
        // When checked, the downloaded file is removed together with the record
        if (deleteFileBox.isChecked() && taskInfo != null && taskInfo.fileName != null) {
            File file = new File(taskInfo.dir, taskInfo.fileName);
            if (file.exists()) {
                file.delete();
            }
        }

        DownloadStateTracker.getInstance().deleteTask(taskInfo);
        parent.adapter.notifyDataSetChanged();
    }
}
