package com.welvavan.controller.resource.download.postprocess;

import com.welvavan.controller.ResCallback;
import com.welvavan.controller.ResController;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.controller.resource.file.FileRenamer;
import com.welvavan.framework.DownloadManager;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.volley.ErrorPolicy;
import com.welvavan.framework.base.volley.download.DownloadRecord;

import java.io.File;

public class GbaCompleteHandler extends ResTaskHandler<ResTaskInfo>
{

    private FileRenamer renamer;

    public GbaCompleteHandler(ResTaskInfo gba)
    {
        super(gba);
        gba.dir = ResController.getInstance().getDownloadDir();
    }

    @Override
    public void complete(Object sdcard)
    {
        DownloadRecord record = DownloadManager.getInstance().getRecord(getInfo().url);
        if(record == null)
        {
            Logger.error(this, "gba handler not record, info %s", getInfo());
            return;
        }
        getInfo().state = ResTaskInfo.State.DOWNLOAD_COMPLETE.ordinal();
        EventNotifyCenter.notifyEvent(ResCallback.class, 263, getInfo().url);
        File gba = new File(record.dir, record.name);
        String gbaPath = gba.getAbsolutePath();
        if(gbaPath.endsWith(".gba"))
        {
            Logger.info(this, "gba file exist, don't update name twice");
        } else
        {
            gbaPath = (new StringBuilder()).append(gbaPath).append(".gba").toString();
            renamer = new FileRenamer(gba.getAbsolutePath(), gbaPath);
            renamer.rename();
            gba = new File(gbaPath);
            getInfo().filename = gba.getName();
            manager.updateFilename(getInfo().url, getInfo().filename);
        }
        getInfo().state = ResTaskInfo.State.SUCC.ordinal();
        if(taskRef == null)
            Logger.info(this, "task has not begun to process");
        else
        if(taskRef.get() != null)
            taskRef.get().finish();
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
            manager.restart(getInfo().url);
            return false;
        }
        if(record.state == DownloadRecord.State.COMPLETION.state)
        {
            Logger.info(this, "download complete", getInfo());
            complete(null);
            return true;
        }
        if(record.error != -1 && ErrorPolicy.shouldRestart(record.error))
        {
            Logger.error(this, "download prepare, download error before, need to restart");
            manager.restart(getInfo().url);
        }
        return false;
    }
}
