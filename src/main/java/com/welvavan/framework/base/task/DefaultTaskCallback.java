package com.welvavan.framework.base.task;

import com.welvavan.framework.base.log.Logger;

/**
 * Logs a background task that failed.
 */
public class DefaultTaskCallback {

    public void onTaskError(Runnable task, Throwable error) {
        Logger.exception(this, "task %s failed", error, task);
    }
}
