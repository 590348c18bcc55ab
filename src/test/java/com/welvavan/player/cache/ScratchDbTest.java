package com.welvavan.player.cache;

import static org.junit.Assert.*;

import com.welvavan.player.cache.db.VideoInfoDao;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ScratchDbTest {
    @Test
    public void roundTrip() throws Exception {
        TestEnv.waitUntil(() -> { try { Thread.sleep(200); } catch (Exception e) {} return true; });
        VideoInfo v = new VideoInfo(); v.id = 99; v.title = "x"; v.defaulturl = "http://h/v.mp4"; v.videoType = 2;
        DownloadManager.getInstance().addTask(v);
        Thread.sleep(1000);
        assertEquals(1, VideoInfoDao.getInstance().queryAllVideoInfos(null).size());
        assertEquals(2, VideoInfoDao.getInstance().queryAllVideoInfos(null).get(0).videoType);
        DownloadManager.getInstance().removeVideo(v);
        Thread.sleep(1000);
        assertEquals(0, VideoInfoDao.getInstance().queryAllVideoInfos(null).size());
        // load path
        VideoInfoDao.getInstance().saveVideoInfo(v, null);
        Thread.sleep(1000);
        DownloadManager.getInstance().onVideosLoaded(VideoInfoDao.getInstance().queryAllVideoInfos(null));
        assertTrue(DownloadManager.getInstance().getVideoList().contains(v));
    }
}
