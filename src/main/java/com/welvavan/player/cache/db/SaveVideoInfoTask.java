/*
 * Database task that writes one video record and then posts the outcome.
 */
package com.welvavan.player.cache.db;

import com.welvavan.framework.base.db.DbError;
import com.welvavan.framework.base.db.DbTask;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.player.model.VideoInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Saves one VideoInfo and reports the result as DbEvents event 1, with a success flag, info and
 * extra.
 */
class SaveVideoInfoTask extends DbTask {
	final VideoInfoDao dao;
	final VideoInfo info;
	final Object extra;

	SaveVideoInfoTask(VideoInfoDao dao, VideoInfo info, Object extra) {
		this.dao = dao;
		this.info = info;
		this.extra = extra;
	}

	@Override
	public void execute() throws SQLException {
		// Uses the same config as queryAllVideoInfos, so the save reaches the table that queries
		// read.
		DatabaseTableConfig<VideoInfo> config = VideoInfoDao.createTableConfig();
		Dao<VideoInfo, ?> dbi = dao.getDao(config);
		// ORMLite's createOrUpdate inserts when no row has this id and updates it otherwise, so
		// saving the same record twice leaves one row.
		dbi.createOrUpdate(info);
		Logger.debug("VideoDb", "saveVideoInfo  info %s", info);
	}

	@Override
	public void onSuccess(Object result) {
		// extra is handed back unchanged so the listener can match the result to the request that
		// caused it.
		EventNotifyCenter.notifyEvent(DbEvents.class, 1, true, info, extra);
	}

	@Override
	public void onFailure(DbError error) {
		// info is still sent on failure so listeners know which record was not saved.
		EventNotifyCenter.notifyEvent(DbEvents.class, 1, false, info, extra);
	}
}
