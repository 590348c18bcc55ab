package com.welvavan.framework.base.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.model.VideoPackage;

import com.welvavan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JsonUtilTest {

    @Test
    public void serverListParsesAndRoundTrips() {
        String json = "{\"status\":1,\"msg\":\"\",\"start\":20,\"more\":1,\"videoinfolist\":[{\"id\":7,\"title\":\"视频7\","
                + "\"timelong\":37,\"updatetime\":1700000000000,\"defaulturl\":\"http://h/media/video/7.mp4\",\"extra\":true}]}";

        VideoPackage pkg = JsonUtil.fromJson(json, VideoPackage.class);
        String again = JsonUtil.toJson(pkg);
        VideoPackage copy = JsonUtil.fromJson(again, VideoPackage.class);

        for (VideoPackage p : new VideoPackage[] {pkg, copy}) {
            assertEquals(1, p.status);
            assertEquals(20, p.start);
            assertEquals(1, p.more);
            VideoInfo v = p.videoinfolist.get(0);
            assertEquals(7, v.id);
            assertEquals("视频7", v.title);
            assertEquals(1700000000000L, v.updatetime);
            assertEquals("http://h/media/video/7.mp4", v.defaulturl);
        }
        assertFalse(again.contains("CREATOR"));
    }
}
