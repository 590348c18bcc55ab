package com.welvavan.controller.resource.util;

import com.welvavan.framework.base.log.Logger;

import java.io.File;

/**
 * Renames one file; a file already at the destination is replaced.
 */
public class FileRenamer {

    private final String from;
    private final String to;

    public FileRenamer(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public boolean rename() {
        boolean ok = new File(from).renameTo(new File(to));
        if (!ok) {
            Logger.error(this, "rename %s to %s failed", from, to);
        }
        return ok;
    }
}
