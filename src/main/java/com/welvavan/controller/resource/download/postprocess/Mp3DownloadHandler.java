/*
 * Post-processes an mp3 download through the framework record kept for its URL. finishDownload
 * marks the task complete, fires an event, appends .mp3 to the saved file, syncs the name into the
 * record and tells any attached task; prepare restarts bad records and finishes ones already
 * complete.
 */
package com.welvavan.controller.resource.download.postprocess;

import com.welvavan.controller.ControllerConfig;
import com.welvavan.controller.DownloadEvents;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.controller.resource.util.FileRenamer;
import com.welvavan.framework.DownloadManager;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.DownloadErrors;
import com.welvavan.framework.base.volley.download.DownloadRecord;

import java.io.File;

public class Mp3DownloadHandler extends ResTaskHandler<ResTaskInfo> {

    private FileRenamer renamer;
    public Mp3DownloadHandler(ResTaskInfo info) {
        super(info);
        // Overrides whatever dir the incoming info carried with the configured download directory.
        info.dir = ControllerConfig.getInstance().getDownloadDir();
    }

    @Override
    public void finishDownload(Object downloadTaskInfo) {
        DownloadRecord record = DownloadManager.getInstance().getRecord(getInfo().url);
        // Without a record there is no file path, so the task state is left unchanged.
        if (record == null) {
            Logger.error(this, "mp3 handler not record, info %s", getInfo());
            return;
        }
        getInfo().state = ResTaskInfo.State.DOWNLOAD_COMPLETE.ordinal();
        EventNotifyCenter.notifyEvent(DownloadEvents.class,
                263, getInfo().url);

        // mp3文件rename，增加后缀
        String originnalFilePath = new File(record.dir, record.name).getAbsolutePath();
        String destFilePath;
        // Example: dir /d and name abc give /d/abc, renamed to /d/abc.mp3; a later call sees the
        // suffix and skips, avoiding abc.mp3.mp3.
        if (originnalFilePath.endsWith(".mp3")) {
            Logger.info(this, "mp3 file exist, don't update name twice");
        } else {
            destFilePath = originnalFilePath + ".mp3";
            renamer = new FileRenamer(originnalFilePath, destFilePath);
            renamer.rename();
            File destFile = new File(destFilePath);
            // getName keeps only the last path segment, so fileName becomes abc.mp3.
            getInfo().fileName = destFile.getName();

            // 同步更新记录中的文件名
            recordManager.updateFileName(getInfo().url, getInfo().fileName);
        }

        getInfo().state = ResTaskInfo.State.SUCC.ordinal();

        // A null taskRef means no task was attached yet; a reference whose get() returns null is
        // skipped silently.
        if (taskRef == null) {
            Logger.info(this, "task has not begun to process");
        } else {
            if (taskRef.get() != null) {
                taskRef.get().onComplete();
            }
        }
    }

    /**
     * Returns true only when the record is already complete, after finishing it here; every other
     * path returns false.
     */
    @Override
    public boolean prepare() {
        super.prepare();
        DownloadRecord record = DownloadManager.getInstance().getRecord(getInfo().url);
        if (record == null) {
            Logger.info(this, "mp4 handler prepare record null, info %s", getInfo());
            return false;
        }
        // check record path, if file delete, not continue download
        String originnalFilePath = new File(record.dir, record.name).getAbsolutePath();
        File file = new File(originnalFilePath);
        if (!file.exists()) {
            Logger.error(this, "download prepare but file delete before");
            // A deleted file cannot be resumed, so the record restarts from the beginning.
            recordManager.restart(getInfo().url);
            return false;
        } else {
            if (record.state == DownloadRecord.State.COMPLETION.state) {
                Logger.info(this, "download complete", getInfo());
                finishDownload(null);
                return true;
            } else {
                // -1 means no stored error; other errors restart only when DownloadErrors says so,
                // otherwise nothing changes.
                if (record.error != -1 && DownloadErrors.needRestart(record.error)) {
                    Logger.error(this, "download prepare, download error before, need to restart");
                    recordManager.restart(getInfo().url);
                    return false;
                } else {
                    return false;
                }
            }
        }
    }

}
