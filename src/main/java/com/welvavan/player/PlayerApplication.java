/*
 * Sets up the app process in a fixed order. It sets the app name and AppConfig directories, then
 * configures HTTP caching and logging. Next come the task callback, native code, the distribution
 * channel and the download and database singletons. Last, it registers resource details and starts
 * login. Statistics are initialised only after all of this, in onCreate.
 */
package com.welvavan.player;

import android.app.Application;
import android.util.Log;

import com.welvavan.controller.resource.bean.ResourceBean;
import com.welvavan.framework.AppConfig;
import com.welvavan.framework.DownloadManager;
import com.welvavan.framework.FrameworkSettings;
import com.welvavan.framework.base.task.DefaultTaskCallback;
import com.welvavan.framework.base.task.TaskDispatcher;
import com.welvavan.framework.base.log.LogConfig;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.utils.ApkInstaller;
import com.welvavan.login.AccountManager;
import com.welvavan.login.LoginHelper;
import com.welvavan.player.cache.db.DbManager;
import com.welvavan.player.statis.StatisticsApp;
import com.welvavan.player.ui.home.HomeActivity;

import java.io.File;

import org.videolan.NativeInit;

public class PlayerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        initFramework();
        StatisticsApp.getInstance().init(this);
    }

    private void initFramework() {
        // Set first: the data, log and cache paths below and in AppHttpConfig are built from it,
        // e.g. "welvavan/player/logs".
        FrameworkSettings.setAppName("player");

        // AppConfig is initialised with the application before its directories are set and before
        // other components read from it.
        AppConfig.getInstance().init(this);
        AppConfig.getInstance().setDataDir("welvavan" + File.separator + FrameworkSettings.appName);
        AppConfig.getInstance().setLogDir("welvavan" + File.separator + FrameworkSettings.appName +
                File.separator + "logs");

        AppHttpConfig.getInstance().init(this);

        // Must follow setLogDir, because initLogger reads getLogDir to place the log file.
        initLogger();

        TaskDispatcher.getInstance().setCallback(new DefaultTaskCallback());
        NativeInit.getInstance().init(this);

        // The channel comes from manifest meta-data "channel", and AppHttpConfig sends it as the
        // "channel" request parameter.
        AppConfig.getInstance().setChannel(ApkInstaller.getMetaData(this, "channel"));

        initDatabase();

        ResourceBean.setIcon(R.drawable.ic_launcher);
        ResourceBean.setHomeClass(HomeActivity.class.getName());

        // The login helper is initialised before autoLogin runs.
        LoginHelper.getInstance().init(this);
        AccountManager.getInstance().autoLogin();
    }

    private void initDatabase() {
        // Called only to create the framework singleton. The next line creates the player's own,
        // different DownloadManager class.
        DownloadManager.getInstance();

        com.welvavan.player.cache.DownloadManager.getInstance();

        DbManager.registerDbCallback("player-db");
    }

    public void initLogger() {
        final LogConfig logConfig = new LogConfig();
        // Logs go to the file logs.txt in the log directory, not to the console, at every level
        // from VERBOSE up.
        logConfig.logToConsole = false;
        logConfig.fileName = "logs.txt";
        logConfig.level = Log.VERBOSE;
        Logger.init(AppConfig.getInstance().getLogDir().getAbsolutePath(), logConfig);

    }
}
