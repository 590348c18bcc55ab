package com.welvavan.framework.base.db;

/**
 * The failure of a DbTask.
 */
public class DbError extends Exception {

    public DbError(Throwable cause) {
        super(cause);
    }
}
