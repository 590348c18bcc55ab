package com.welvavan.controller.resource;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.welvavan.controller.DownloadEvents;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.controller.resource.bean.ResourceBean;
import com.welvavan.framework.DownloadManager;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.utils.HashUtil;
import com.welvavan.framework.base.volley.download.DownloadRecord;

/**
 * Keeps the resource downloads running in the background. Clients reach it through
 * DownloadServiceClient; each (re)start is announced as DownloadEvents 266.
 */
public class DownloadService extends Service {

    /**
     * The service behind a binder from onBind, or null for any other binder.
     */
    public static DownloadService fromBinder(IBinder binder) {
        if (binder instanceof DownloadServiceBinder) {
            return ((DownloadServiceBinder) binder).getService();
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(this, "download service created");
        EventNotifyCenter.notifyEvent(DownloadEvents.class, 266);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadServiceBinder(this);
    }

    /**
     * Downloads the task's url into its dir, going on with an existing record's file; a new file
     * is named by the url's hash, without a suffix (its post-process handler adds one).
     */
    public void download(ResTaskInfo info) {
        DownloadRecord record = DownloadManager.getInstance().getRecord(info.url);
        String name = record != null ? record.name : HashUtil.hash(info.url);
        DownloadManager.getInstance().start(info.url, info.dir, name);
    }

    /**
     * Tells of a finished task; tapping the notification opens the home activity, which goes on
     * to the download centre.
     */
    void notifyComplete(ResTaskInfo info) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent();
        intent.setClassName(this, ResourceBean.getHomeClass());
        intent.putExtra("notification_redirect", true);
        // CLEAR_TOP with SINGLE_TOP hands the intent to the running home (onNewIntent) instead of a second one
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "download")
                .setSmallIcon(ResourceBean.getIcon())
                .setContentTitle(info.title)
                .setContentText(String.format("%s已经下载完成", info.title))
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(info.url.hashCode(), builder.build());
    }
}
