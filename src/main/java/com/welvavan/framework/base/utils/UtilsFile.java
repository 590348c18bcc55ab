package com.welvavan.framework.base.utils;

import java.io.File;

public class UtilsFile {

    /**
     * False for a null or empty path.
     */
    public static boolean exists(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }
}
