/*
 * Renames a finished download so it ends in .apk, then queues installation of that file. The
 * download manager's record for the task URL supplies the file's directory and name. The
 * constructor sets the download directory on the shared task info. finishDownload advances that
 * info's state from DOWNLOAD_COMPLETE to SUCC, updates its fileName and posts an ApkInstallTask.
 * prepare checks the stored record first: it restarts the download if the file is gone or the last
 * error calls for it, and calls finishDownload directly if the record already shows completion.
 */
package com.welvavan.controller.resource.download.postprocess;

import com.welvavan.controller.DownloadEvents;
import com.welvavan.controller.ControllerConfig;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.controller.resource.util.FileRenamer;
import com.welvavan.framework.AppConfig;
import com.welvavan.framework.DownloadManager;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.DownloadErrors;
import com.welvavan.framework.base.volley.download.DownloadRecord;

import java.io.File;

public class ApkCompleteHandler extends ResTaskHandler<ResTaskInfo>
{

    /**
     * Assigned only when the path lacked the .apk suffix and a rename was run.
     */
    private FileRenamer renamer;

    public ApkCompleteHandler(ResTaskInfo apk)
    {
        super(apk);
        // This writes to the caller's ResTaskInfo object.
        apk.dir = ControllerConfig.getInstance().getDownloadDir();
    }

    @Override
    public void finishDownload(Object downloadTaskInfo)
    {
        // The state is set before the record lookup, so a missing record leaves it at
        // DOWNLOAD_COMPLETE, with no install and no onComplete.
        getInfo().state = ResTaskInfo.State.DOWNLOAD_COMPLETE.ordinal();
        EventNotifyCenter.notifyEvent(DownloadEvents.class, 263, getInfo().url);
        DownloadRecord record = DownloadManager.getInstance().getRecord(getInfo().url);
        if(record == null)
        {
            Logger.error(this, "apk handler not record, info %s", getInfo());
            return;
        }
        File apk = new File(record.dir, record.name);
        String apkPath = apk.getAbsolutePath();
        // This check makes a repeated call harmless. For example, record.name "game" becomes
        // game.apk; once the stored name ends in .apk, the rename is skipped.
        if(apkPath.endsWith(".apk"))
        {
            Logger.info(this, "apk file exist not update name twice");
        } else
        {
            apkPath = apkPath + ".apk";
            renamer = new FileRenamer(apk.getAbsolutePath(), apkPath);
            renamer.rename();
            apk = new File(apkPath);
            getInfo().fileName = apk.getName();
            // Stores the suffixed name against the URL so the record manager matches the renamed
            // file.
            recordManager.updateFileName(getInfo().url, getInfo().fileName);
        }
        apkPath = new File(apkPath).getAbsolutePath();
        // Installation is handed to the main handler rather than run inline, using the final
        // absolute path.
        AppConfig.getInstance().getMainHandler().post(new ApkInstallTask(this, apkPath));
        getInfo().state = ResTaskInfo.State.SUCC.ordinal();
        // taskRef stays null until a task starts processing, and its referent may be gone;
        // onComplete fires only when both are present.
        if(taskRef == null)
            Logger.info(this, "task has not begun to process");
        else
        if(taskRef.get() != null)
            taskRef.get().onComplete();
    }

    @Override
    public boolean prepare()
    {
        // The superclass result is ignored, so this method's answer comes only from the record.
        super.prepare();
        DownloadRecord record = DownloadManager.getInstance().getRecord(getInfo().url);
        if(record == null)
        {
            Logger.info(this, "apk handler prepare record null, info %s", getInfo());
            return false;
        }
        File apk = new File(record.dir, record.name);
        if(!apk.exists())
        {
            Logger.error(this, "download prepare but file delete before");
            recordManager.restart(getInfo().url);
            return false;
        }
        // This is the only path that returns true: a record that has already completed is finished
        // immediately, without a new download.
        if(record.state == DownloadRecord.State.COMPLETION.state)
        {
            Logger.info(this, "download complete", getInfo());
            finishDownload(null);
            return true;
        }
        // An error value of -1 skips the restart. Either way this returns false.
        if(record.error != -1 && DownloadErrors.needRestart(record.error))
        {
            Logger.error(this, "download prepare, download error before, need to restart");
            recordManager.restart(getInfo().url);
        }
        return false;
    }
}
