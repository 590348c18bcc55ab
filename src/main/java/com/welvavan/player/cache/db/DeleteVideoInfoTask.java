/*
 * Database task whose execute gets the VideoInfo table's DAO from VideoInfoDao with
 * createTableConfig and deletes the held video; any SQLException propagates to the caller.
 */
package com.welvavan.player.cache.db;

import com.welvavan.framework.base.db.DbTask;
import com.welvavan.player.model.VideoInfo;

import java.sql.SQLException;

/**
 * Deletes one VideoInfo row, found by its id.
 */
class DeleteVideoInfoTask extends DbTask {
	final VideoInfoDao dao;
	final VideoInfo info;

	DeleteVideoInfoTask(VideoInfoDao dao, VideoInfo info) {
		this.dao = dao;
		this.info = info;
	}

	@Override
	public void execute() throws SQLException {
		dao.getDao(VideoInfoDao.createTableConfig()).delete(info);
	}
}
