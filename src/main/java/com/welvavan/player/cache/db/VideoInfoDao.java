/*
 * DAO for stored video records: reads every row on the caller's thread, and queues saves and
 * deletes as background tasks. Reads and saves find their table through createTableConfig.
 */
package com.welvavan.player.cache.db;

import com.welvavan.framework.base.db.BaseDao;
import com.welvavan.framework.base.db.DbContext;
import com.welvavan.framework.base.db.TableHelper;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.player.model.VideoInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

public class VideoInfoDao extends BaseDao {
	/**
	 * Casts the DbManager singleton; the cast holds because DbManager only ever builds a
	 * VideoInfoDao.
	 */
	public static VideoInfoDao getInstance() {
		return (VideoInfoDao) DbManager.getInstance();
	}

	@Override
	public void init(DbContext callback) {
		super.init(callback);
	}

	/**
	 * Runs on the caller's thread. Because the table is created first, a fresh database gives an
	 * empty list rather than a missing-table error.
	 */
	public List<VideoInfo> queryAllVideoInfos(Object key) throws SQLException {
		DatabaseTableConfig<VideoInfo> config = createTableConfig();
		Logger.debug("VideoDb", "syncQueryDownloadVideoInfos create table with name = " + config.getTableName());
		TableHelper.createTableIfNotExists(config, connectionSource);

		Dao<VideoInfo, ?> dao = getDao(config);
		return dao.queryForAll();
	}

	/**
	 * Builds a new config on each call; the table name and data class here decide which table both
	 * saves and queries use.
	 */
	public static DatabaseTableConfig<VideoInfo> createTableConfig() {
		DatabaseTableConfig<VideoInfo> config = new DatabaseTableConfig<VideoInfo>();
		config.setTableName("palyer_video_info");
		config.setDataClass(VideoInfo.class);

		return config;
	}

	public void saveVideoInfo(VideoInfo info, Object bindObj) {
		// Returns at once. The outcome arrives later as a DbEvents event carrying info and bindObj.
		submit(new SaveVideoInfoTask(this, info, bindObj));
	}

	/**
	 * Queues a delete task through submit, in the same way saveVideoInfo queues a save.
	 */
	public void deleteVideoInfo(VideoInfo info) {
		submit(new DeleteVideoInfoTask(this, info));
	}
}
