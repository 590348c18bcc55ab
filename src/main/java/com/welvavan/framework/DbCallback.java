/*
 * Callbacks that DbContext forwards its SQLite helper events to: table creation for a new file,
 * upgrades when the version rises, and every open.
 */
package com.welvavan.framework;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

/**
 * Lifecycle of the database registered through AppConfig.registerDbCallback.
 */
public interface DbCallback {
    void onCreate(SQLiteDatabase db, ConnectionSource connectionSource);

    void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion);

    void onOpen(SQLiteDatabase db);
}
