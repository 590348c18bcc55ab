/*
 * Registers the database callback, posts the ready event, and hands out one VideoInfoDao built on
 * first request.
 */
package com.welvavan.player.cache.db;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.DbContextProvider;
import com.welvavan.framework.base.db.BaseDao;
import com.welvavan.framework.base.notification.EventNotifyCenter;

public class DbManager {

	/**
	 * Built on the first getInstance call and kept for the life of the process.
	 */
	private static VideoInfoDao instance;

	public static void registerDbCallback(String key) {
		AppConfig.getInstance().registerDbCallback(key, new DbLifecycleCallback());
		// The database is ready: the video cache loads its list (DbOpenHandler, message 265).
		EventNotifyCenter.notifyEvent(DbEvents.class, 265);
	}

	/**
	 * Synchronized so that two racing first calls build and init only one DAO, and no caller of
	 * this method gets it before init has run.
	 */
	public synchronized static BaseDao getInstance() {
		if (null == instance) {
			instance = new VideoInfoDao();
			instance.init(DbContextProvider.getDbContext());
		}

		return instance;
	}
}
