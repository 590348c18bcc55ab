package com.welvavan.controller;

import android.content.Context;

import com.welvavan.controller.resource.cache.McToolCacheConfig;
import com.welvavan.framework.AppConfig;

import java.io.File;

/**
 * Settings of the resource controller: where downloaded resources are stored.
 */
public class ControllerConfig {

    private static ControllerConfig instance;

    public synchronized static ControllerConfig getInstance() {
        if (instance == null) {
            instance = new ControllerConfig();
        }
        return instance;
    }

    /**
     * The relative download path of McToolCacheConfig, under the app's external files dir (or
     * its internal one when there is no external storage). The dir is created.
     */
    public String getDownloadDir() {
        Context context = AppConfig.getInstance().getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, McToolCacheConfig.getInstance().getDownloadPath());
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
