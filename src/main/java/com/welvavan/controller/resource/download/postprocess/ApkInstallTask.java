/*
 * Installs the downloaded apk at path with the application context, then announces event 265 with
 * the url of the handler's task. The event is sent once the installer call returns.
 */
package com.welvavan.controller.resource.download.postprocess;

import com.welvavan.controller.DownloadEvents;
import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.ApkInstaller;

class ApkInstallTask
    implements Runnable
{

    final ApkCompleteHandler handler;
    final String path;

    ApkInstallTask(ApkCompleteHandler handler, String path)
    {
        this.handler = handler;
        this.path = path;
    }

    @Override
    public void run()
    {
        ApkInstaller.installApk(AppConfig.getInstance().getContext(), path);
        EventNotifyCenter.notifyEvent(DownloadEvents.class, 265, handler.getInfo().url);
    }
}
