package com.welvavan.framework.base.db;

import java.sql.SQLException;

/**
 * Work run on the database thread by BaseDao.submit; then onSuccess or onFailure is called on
 * that thread.
 */
public abstract class DbTask {

    public abstract void execute() throws SQLException;

    public void onSuccess(Object result) {
    }

    public void onFailure(DbError error) {
    }
}
