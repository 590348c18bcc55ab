/*
 * Database lifecycle callback whose create, upgrade and open hooks all do nothing, so registering
 * it adds no schema work; the video table is instead created on demand by
 * VideoInfoDao.queryAllVideoInfos.
 */
package com.welvavan.player.cache.db;

import android.database.sqlite.SQLiteDatabase;

import com.welvavan.framework.DbCallback;
import com.j256.ormlite.support.ConnectionSource;

final class DbLifecycleCallback implements DbCallback {

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
	}

}
