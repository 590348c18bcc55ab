package com.welvavan.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * App-wide settings: application context, main-thread handler, data and log directories,
 * channel, version and the database registration.
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    private Context context;
    private Handler mainHandler;
    private String dataDir;
    private String logDir;
    private String channel;

    public static AppConfig getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Null until init.
     */
    public Context getContext() {
        return context;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void setDataDir(String relativePath) {
        this.dataDir = relativePath;
    }

    /**
     * The data directory, resolved against the app's external files directory (or its internal
     * files directory when there is no external storage) and created if missing.
     */
    public File getDataDir() {
        return resolve(context, dataDir);
    }

    public void setLogDir(String relativePath) {
        this.logDir = relativePath;
    }

    public File getLogDir() {
        return resolve(context, logDir);
    }

    /**
     * relativePath (null: the base itself) resolved as getDataDir describes; also CacheManager's dirs.
     */
    public static File resolve(Context context, String relativePath) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = relativePath == null ? base : new File(base, relativePath);
        dir.mkdirs();
        return dir;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isDebugMode() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void registerDbCallback(String key, DbCallback callback) {
        DbContextProvider.register(key, callback);
    }
}
