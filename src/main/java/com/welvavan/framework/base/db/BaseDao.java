package com.welvavan.framework.base.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.welvavan.framework.base.task.TaskDispatcher;

/**
 * Base of the app's DAOs: the connection of one database; submitted tasks run on the
 * TaskDispatcher thread.
 */
public class BaseDao {

    protected ConnectionSource connectionSource;

    public void init(DbContext dbContext) {
        this.connectionSource = dbContext.getConnectionSource();
    }

    public <T> Dao<T, ?> getDao(DatabaseTableConfig<T> config) throws java.sql.SQLException {
        return DaoManager.createDao(connectionSource, config);
    }

    protected void submit(DbTask task) {
        TaskDispatcher.getInstance().execute(new DbTaskRunner(task));
    }
}
