/*
 * Lazily builds one shared cache configuration that gives CacheManager relative folder paths for
 * request, image and download caches. Construction fails unless AppConfig already holds a context.
 * init runs the parent setup first and then creates the cache folders.
 */
package com.welvavan.controller.resource.cache;

import android.content.Context;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.CacheManager;

import java.io.File;

public class McToolCacheConfig extends CacheManager {

    private static McToolCacheConfig instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance. The first call throws
     * IllegalStateException if AppConfig has no context yet.
     */
    synchronized public static McToolCacheConfig getInstance() {
        if (instance == null)
            instance = new McToolCacheConfig();
        return instance;
    }

    private McToolCacheConfig() {
        if (AppConfig.getInstance().getContext() == null) {
            throw new IllegalStateException("app config has not been initialized");
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        super.initCacheDirs(context);
    }

    @Override
    protected String getRequestCachePath() {
        // On Android this yields "welvavan/mctool/mcreqcache".
        return "welvavan" + File.separator + "mctool" + File.separator + "mcreqcache";
    }

    @Override
    protected String getImageCachePath() {
        return "welvavan" + File.separator + "mctool" + File.separator + "imagecache";
    }

    @Override
    public String getDownloadPath() {
        return "welvavan" + File.separator + "downloads";
    }

    @Override
    protected String getExtraPath() {
        // No extra cache folder is configured for this tool.
        return null;
    }
}
