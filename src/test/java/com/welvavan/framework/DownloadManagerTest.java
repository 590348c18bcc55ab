package com.welvavan.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.welvavan.framework.base.volley.download.DownloadRecord;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileInputStream;

@RunWith(AppTestRunner.class)
public class DownloadManagerTest {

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
}
