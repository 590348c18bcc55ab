/*
 * Runs one DbTask on the TaskDispatcher thread. Any exception from execute is logged and passed to
 * onFailure wrapped in a DbError; otherwise onSuccess gets null.
 */
package com.welvavan.framework.base.db;

import com.welvavan.framework.base.log.Logger;

/**
 * Runs a DbTask and reports its outcome to it.
 */
class DbTaskRunner implements Runnable {
    final DbTask task;

    DbTaskRunner(DbTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.execute();
        } catch (Exception e) {
            Logger.exception(this, "db task failed", e);
            task.onFailure(new DbError(e));
            return;
        }
        task.onSuccess(null);
    }
}
