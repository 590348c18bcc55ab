/*
 * Caches a video from the play screen and follows it through the download pipeline. Clicking the
 * cache button creates a task in DownloadStateTracker, the download service fetches the stub file,
 * and DownloadManager then lists the video. TestEnv.bindDownloadService runs before anything is
 * queued.
 */
package com.welvavan.player.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welvavan.controller.resource.DownloadStateTracker;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.player.cache.DownloadManager;
import com.welvavan.player.R;
import com.welvavan.player.ui.play.PlayActivity;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(AppTestRunner.class)
public class VideoPlayManagerTest {

    @Test
    public void cachedVideoIsDownloadedRenamedAndListed() {
        TestEnv.bindDownloadService();

        VideoInfo video = new VideoInfo();
        video.id = 11;
        video.title = "视频11";
        video.defaulturl = StubServer.base() + "/media/video/11.mp4";
        // the play screen's cache button
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        // The play screen takes the video as a parcelable extra under video_info, the same key the
        // download centre uses when it starts playback.
        intent.putExtra("video_info", video);
        ActivityController<PlayActivity> play = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        play.get().findViewById(R.id.player_cache).performClick();

        TestEnv.waitUntil(() -> {
            ResTaskInfo task = DownloadStateTracker.getInstance().getTaskInfo(video.defaulturl, 2);
            // Task state is kept as an int, so it is compared with the ordinal of State.SUCC; the
            // lookup gives null until the task exists, hence the null check.
            return task != null && task.state == ResTaskInfo.State.SUCC.ordinal();
        });
        ResTaskInfo task = DownloadStateTracker.getInstance().getTaskInfo(video.defaulturl, 2);
        File file = new File(task.dir, task.fileName);
        assertTrue(file.getName().endsWith(".mp4"));
        // The stub file is 64 * 1024 = 65536 bytes, so a complete download must have exactly that
        // length and must have been given an .mp4 name.
        assertEquals(64 * 1024, file.length());
        assertTrue(DownloadManager.getInstance().getVideoList().contains(video));
        assertEquals("视频11", DownloadManager.getInstance().getVideoInfo(video.defaulturl).title);
        play.pause().stop().destroy();
    }
}
