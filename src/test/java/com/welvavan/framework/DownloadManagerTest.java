package com.welvavan.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvavan.framework.base.volley.download.DownloadRecord;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileInputStream;

@RunWith(AppTestRunner.class)
public class DownloadManagerTest {

    @After
    public void tearDown() {
        StubServer.data().setFileDelayMillis(0);
    }

    @Test
    public void downloadWritesTheFileReportsProgressAndKeepsTheRecordByUrl() throws Exception {
        String url = "http://media.example/media/video/5.mp4";
        CacheManagerTest.Reply reply = new CacheManagerTest.Reply();
        AppHttpConfig.getInstance().download(url, "video-5", reply, reply, reply, null);
        TestEnv.waitUntil(reply::done);

        byte[] expected = CacheManagerTest.fetch(StubServer.base() + "/media/video/5.mp4");
        File file = new File(reply.body);
        assertEquals("video-5", file.getName());
        assertArrayEquals(expected, UploadRequest.readAll(new FileInputStream(file)));
        assertEquals(expected.length, reply.current);
        assertEquals(expected.length, reply.total);
        DownloadRecord record = DownloadManager.getInstance().getRecord(url);
        assertEquals(DownloadRecord.State.COMPLETION.state, record.state);
        assertEquals(file, new File(record.dir, record.name));
    }

    @Test
    public void pausedDownloadResumesWhereItStopped() throws Exception {
        String url = "http://media.example/media/video/7.mp4";
        File dir = AppConfig.getInstance().getDataDir();
        DownloadManager manager = DownloadManager.getInstance();
        StubServer.data().setFileDelayMillis(100);
        manager.start(url, dir.getAbsolutePath(), "video-7");
        TestEnv.waitUntil(() -> manager.getRecord(url).progress > 0);
        manager.pause(url);
        TestEnv.waitUntil(() -> manager.getRecord(url).state == DownloadRecord.State.PAUSED.state);
        long stoppedAt = new File(dir, "video-7").length();

        StubServer.data().setFileDelayMillis(0);
        manager.start(url, dir.getAbsolutePath(), "video-7");
        TestEnv.waitUntil(() -> manager.getRecord(url).state == DownloadRecord.State.COMPLETION.state);

        byte[] expected = CacheManagerTest.fetch(StubServer.base() + "/media/video/7.mp4");
        assertTrue(stoppedAt > 0 && stoppedAt < expected.length);
        assertArrayEquals(expected, UploadRequest.readAll(new FileInputStream(new File(dir, "video-7"))));
    }
}
