package com.welvavan.framework;

import com.welvavan.framework.base.db.DbContext;

/**
 * Holds the one database registered through AppConfig.registerDbCallback; its file is named by
 * the key and it is opened on the first getDbContext call.
 */
public class DbContextProvider {

    private static String name;
    private static DbCallback callback;
    private static DbContext dbContext;

    static synchronized void register(String key, DbCallback cb) {
        name = key;
        callback = cb;
        dbContext = null;
    }

    public static synchronized DbContext getDbContext() {
        if (dbContext == null) {
            dbContext = new DbContext(AppConfig.getInstance().getContext(), name, callback);
        }
        return dbContext;
    }
}
