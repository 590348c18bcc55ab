package com.welvavan.player.ui.download;

import android.widget.CheckBox;

import com.welvavan.controller.resource.ResTaskManager;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.framework.base.widget.dialog.DialogListener;
import com.welvavan.player.model.VideoInfo;

import java.io.File;

class DeleteConfirmListener implements DialogListener {

    final VideoInfo task;
    final DeleteRecordClickListener parent;
    final CheckBox deleteFileBox;

    DeleteConfirmListener(DeleteRecordClickListener parent, VideoInfo task, CheckBox checkBox) {
        this.parent = parent;
        this.task = task;
        this.deleteFileBox = checkBox;
    }

    @Override
    public void onCancel() {
        parent.adapter.dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // The task is looked up by the video's default URL with type 2, the same key the home
        // screen uses to count active downloads.
        ResTaskInfo taskInfo = ResTaskManager.getInstance().getTaskInfo(task.defaulturl, 2);
        // When checked, the downloaded file is removed together with the record
        if (deleteFileBox.isChecked()) {
            // If the box is checked but no task exists, nothing is deleted and the list is not
            // refreshed.
            if (taskInfo == null) {
                return;
            }

            File file = new File(taskInfo.dir, taskInfo.filename);
            if (file.exists()) {
                file.delete();
            }
        }

        // The record is removed whether or not the file was deleted.
        ResTaskManager.getInstance().deleteTask(taskInfo);
        parent.adapter.notifyDataSetChanged();
    }
}
