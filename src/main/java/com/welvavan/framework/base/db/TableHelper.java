/*
 * Creates the table described by an ORMLite table config on the given connection, leaving an
 * existing table untouched; SQL errors reach the caller.
 */
package com.welvavan.framework.base.db;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class TableHelper {

    public static <T> void createTableIfNotExists(DatabaseTableConfig<T> config, ConnectionSource connectionSource)
            throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, config);
    }
}
