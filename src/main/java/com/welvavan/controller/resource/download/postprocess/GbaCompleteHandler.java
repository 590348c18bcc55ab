/*
 * Gives a finished download a .gba suffix and marks its task info as succeeded. The download
 * manager's record for the task URL locates the file. The constructor sets the shared info's
 * download directory. finishDownload moves the info's state from DOWNLOAD_COMPLETE to SUCC,
 * renames the file if needed and records the new fileName. prepare restarts the download when the
 * file has vanished or the last error requires it, and calls finishDownload directly when the
 * record already shows completion.
 */
package com.welvavan.controller.resource.download.postprocess;

import com.welvavan.controller.DownloadEvents;
import com.welvavan.controller.ControllerConfig;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.controller.resource.util.FileRenamer;
import com.welvavan.framework.DownloadManager;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.DownloadErrors;
import com.welvavan.framework.base.volley.download.DownloadRecord;

import java.io.File;

public class GbaCompleteHandler extends ResTaskHandler<ResTaskInfo>
{

    /**
     * Set only when a rename actually happens.
     */
    private FileRenamer renamer;

    public GbaCompleteHandler(ResTaskInfo gba)
    {
        super(gba);
        // Writes into the caller's ResTaskInfo.
        gba.dir = ControllerConfig.getInstance().getDownloadDir();
    }

    @Override
    public void finishDownload(Object downloadTaskInfo)
    {
        DownloadRecord record = DownloadManager.getInstance().getRecord(getInfo().url);
        // Returning here before any state change leaves the info exactly as it was.
        if(record == null)
        {
            Logger.error(this, "gba handler not record, info %s", getInfo());
            return;
        }
        getInfo().state = ResTaskInfo.State.DOWNLOAD_COMPLETE.ordinal();
        EventNotifyCenter.notifyEvent(DownloadEvents.class, 263, getInfo().url);
        File gba = new File(record.dir, record.name);
        String gbaPath = gba.getAbsolutePath();
        // For example, record.name "rom" becomes rom.gba, while a path already ending in .gba is
        // left alone, so a second call does not append the suffix twice.
        if(gbaPath.endsWith(".gba"))
        {
            Logger.info(this, "gba file exist, don't update name twice");
        } else
        {
            gbaPath = gbaPath + ".gba";
            renamer = new FileRenamer(gba.getAbsolutePath(), gbaPath);
            renamer.rename();
            gba = new File(gbaPath);
            getInfo().fileName = gba.getName();
            // Saves the new name under the URL so later lookups find the renamed file.
            recordManager.updateFileName(getInfo().url, getInfo().fileName);
        }
        getInfo().state = ResTaskInfo.State.SUCC.ordinal();
        // Without a started task (taskRef null) or with a cleared referent, nobody is told of
        // completion.
        if(taskRef == null)
            Logger.info(this, "task has not begun to process");
        else
        if(taskRef.get() != null)
            taskRef.get().onComplete();
    }

    @Override
    public boolean prepare()
    {
        super.prepare();
        DownloadRecord record = DownloadManager.getInstance().getRecord(getInfo().url);
        if(record == null)
        {
            Logger.info(this, "gba handler prepare record null, info %s", getInfo());
            return false;
        }
        File gba = new File(record.dir, record.name);
        if(!gba.exists())
        {
            Logger.error(this, "download prepare but file delete before");
            recordManager.restart(getInfo().url);
            return false;
        }
        // Already-completed records are finished without downloading again; this is the only true
        // result.
        if(record.state == DownloadRecord.State.COMPLETION.state)
        {
            Logger.info(this, "download complete", getInfo());
            finishDownload(null);
            return true;
        }
        // Errors of -1 skip this; restart happens only for errors that needRestart accepts, and
        // false is returned either way.
        if(record.error != -1 && DownloadErrors.needRestart(record.error))
        {
            Logger.error(this, "download prepare, download error before, need to restart");
            recordManager.restart(getInfo().url);
        }
        return false;
    }
}
