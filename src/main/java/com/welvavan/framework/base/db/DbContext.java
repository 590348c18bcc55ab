/*
 * An ORMLite helper, opened under the file name given by DbContextProvider, that forwards create,
 * upgrade and open to the registered DbCallback, so the callback must not be null.
 */
package com.welvavan.framework.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.welvavan.framework.DbCallback;

/**
 * One open database: an ORMLite helper whose lifecycle calls go to the registered DbCallback.
 */
public class DbContext extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this makes SQLite call onUpgrade with the old and new numbers on the next open.
     */
    private static final int VERSION = 1;

    private final DbCallback callback;

    public DbContext(Context context, String name, DbCallback callback) {
        super(context, name, null, VERSION);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        callback.onCreate(db, connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        callback.onUpgrade(db, connectionSource, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // The base onOpen runs before the callback does.
        super.onOpen(db);
        callback.onOpen(db);
    }
}
