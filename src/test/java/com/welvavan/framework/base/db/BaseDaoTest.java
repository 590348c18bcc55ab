package com.welvavan.framework.base.db;

import static org.junit.Assert.assertEquals;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.player.cache.db.DbEvents;
import com.welvavan.player.cache.db.VideoInfoDao;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class BaseDaoTest {

    static class SaveHandler extends CallbackHandler {
        String result;

        @MessageHandler(message = 1)
        public void onSaved(boolean ok, VideoInfo info, Object extra) {
            result = ok + "/" + info.id + "/" + extra;
        }
    }

    @Test
    public void savesOnTheDbThreadReportsOnMainAndQueriesTheRow() throws Exception {
        VideoInfoDao dao = VideoInfoDao.getInstance();
        dao.queryAllVideoInfos(null);
        SaveHandler handler = new SaveHandler();
        EventNotifyCenter.add(DbEvents.class, handler);
        VideoInfo info = new VideoInfo();
        info.id = 4242;
        info.title = "视频4242";
        info.timelong = 72;

        dao.saveVideoInfo(info, "bound");
        TestEnv.waitUntil(() -> handler.result != null);
        EventNotifyCenter.remove(handler);

        assertEquals("true/4242/bound", handler.result);
        VideoInfo stored = null;
        for (VideoInfo v : dao.queryAllVideoInfos(null)) {
            if (v.id == 4242) {
                stored = v;
            }
        }
        assertEquals("视频4242", stored.title);
        assertEquals(72, stored.timelong);
    }
}
