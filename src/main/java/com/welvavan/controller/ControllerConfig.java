package com.welvavan.controller;

import com.welvavan.controller.resource.cache.McToolCacheConfig;
import com.welvavan.framework.AppConfig;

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
        return AppConfig.resolve(AppConfig.getInstance().getContext(),
                McToolCacheConfig.getInstance().getDownloadPath()).getAbsolutePath();
    }
}
