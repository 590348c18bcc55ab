/*
 * Exercises the download centre's two tabs, completed and not completed, against a stub file
 * server. The first test queues a download and watches its progress row, then pauses and resumes
 * it with taps, plays the finished file, and deletes it together with its file. The second test
 * deletes a finished file behind the app's back, then checks that the adapter shows this and that
 * a tap downloads the file again. The row and text helpers redraw rows from the lists' adapters on
 * each poll, so every check sees the adapter's current state.
 */
package com.welvavan.player.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvavan.controller.resource.DownloadStateTracker;
import com.welvavan.controller.resource.bean.ResTaskInfo;
import com.welvavan.framework.base.volley.download.DownloadRecord;
import com.welvavan.player.R;
import com.welvavan.player.cache.DownloadManager;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.model.VideoPlayManager;
import com.welvavan.player.ui.play.PlayActivity;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

@RunWith(AppTestRunner.class)
public class DownloadCenterActivityTest {

    @After
    public void tearDown() {
        // The delay a test sets is put back to zero afterwards, so later tests download without
        // it.
        StubServer.data().setFileDelayMillis(0);
    }

    @Test
    public void showsProgressPausesResumesPlaysAndDeletes() {
        TestEnv.bindDownloadService();
        // Serving the file with a 300 ms delay leaves time to see partial progress and to pause
        // before the download ends.
        StubServer.data().setFileDelayMillis(300);
        DownloadCenterActivity activity = Robolectric.buildActivity(DownloadCenterActivity.class).setup().get();
        final ListView done = list(activity, 0);
        final ListView undone = list(activity, 1);
        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        assertEquals("已完成", tabs.getPageTitle(0));
        assertEquals("未完成", tabs.getPageTitle(1));

        final VideoInfo video = new VideoInfo();
        video.id = 12;
        video.title = "视频12";
        video.defaulturl = StubServer.base() + "/media/video/12.mp4";
        VideoPlayManager.getInstance().addDownloadTask(video);
        // The task object is fetched once and its fields are polled later; type 2 is the task type
        // every lookup in this class uses.
        final ResTaskInfo task = DownloadStateTracker.getInstance().getTaskInfo(video.defaulturl, 2);

        // Live progress in the "not done" tab; a tap pauses, the next one resumes.
        TestEnv.waitUntil(() -> text(row(undone, video), R.id.size).endsWith("/64.0KB"));
        row(undone, video).findViewById(R.id.item_container).performClick();
        TestEnv.waitUntil(() -> task.record.state == DownloadRecord.State.PAUSED.state);
        assertEquals("缓存暂停", text(row(undone, video), R.id.speed));
        // After the pause tap, the row shows the paused text and the record's progress must still
        // be below the full 65536 bytes.
        assertTrue(task.record.progress < 64 * 1024);
        row(undone, video).findViewById(R.id.item_container).performClick();

        // Done: the row moves to the "done" tab, and a tap plays the local file.
        TestEnv.waitUntil(() -> row(done, video) != null);
        assertNull(row(undone, video));
        File file = new File(task.dir, task.fileName);
        assertEquals(64 * 1024, file.length());
        row(done, video).findViewById(R.id.item_container).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        VideoInfo played = play.getParcelableExtra("video_info");
        assertEquals("file://" + file.getAbsolutePath(), played.defaulturl);
        // played from its file, the video is not offered for caching again
        ActivityController<PlayActivity> player = Robolectric.buildActivity(PlayActivity.class, play).setup();
        assertEquals(View.GONE, player.get().findViewById(R.id.player_cache).getVisibility());
        player.pause().stop().destroy();

        // Delete with the file box checked: file, task and row go.
        row(done, video).findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Ticking ll_delete_record before OK makes the deletion take the downloaded file as well
        // as the task and the list entry, as the asserts below check.
        dialog.findViewById(R.id.ll_delete_record).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        TestEnv.waitUntil(() -> row(done, video) == null);
        assertFalse(file.exists());
        assertNull(DownloadStateTracker.getInstance().getTaskInfo(video.defaulturl, 2));
        assertFalse(DownloadManager.getInstance().getVideoList().contains(video));
    }

    @Test
    public void fileRemovedOutsideTheAppIsShownAndATapDownloadsItAgain() {
        TestEnv.bindDownloadService();
        VideoInfo video = new VideoInfo();
        video.id = 13;
        video.title = "视频13";
        video.defaulturl = StubServer.base() + "/media/video/13.mp4";
        VideoPlayManager.getInstance().addDownloadTask(video);
        final ResTaskInfo task = DownloadStateTracker.getInstance().getTaskInfo(video.defaulturl, 2);
        TestEnv.waitUntil(() -> task.state == ResTaskInfo.State.SUCC.ordinal());
        assertTrue(new File(task.dir, task.fileName).delete());

        // A fresh adapter is built outside any activity, and the tracker notifies its listeners
        // before the row is drawn, so the deleted-file state is read from a directly drawn row.
        DownloadCenterAdapter adapter = new DownloadCenterAdapter(RuntimeEnvironment.getApplication());
        adapter.setItems(Collections.singletonList(video));
        DownloadStateTracker.getInstance().notifyStateChanged();
        View row = adapter.getView(0, null, null);
        assertEquals("文件被删除", text(row, R.id.speed));
        // Tapping a row whose file is gone starts the download again, and the same task object is
        // expected to reach SUCC with a full 65536-byte .mp4.
        row.findViewById(R.id.item_container).performClick();
        TestEnv.waitUntil(() -> task.state == ResTaskInfo.State.SUCC.ordinal());
        assertEquals(64 * 1024, new File(task.dir, task.fileName).length());
        assertTrue(task.fileName.endsWith(".mp4"));

        // the row, reused for a video without a task, shows that video
        VideoInfo untracked = new VideoInfo();
        untracked.title = "视频14";
        untracked.defaulturl = StubServer.base() + "/media/video/14.mp4";
        adapter.setItems(Collections.singletonList(untracked));
        // Passing the old row back as the convert view checks that reusing it for a video with no
        // task still updates the title.
        assertEquals("视频14", text(adapter.getView(0, row, null), R.id.video_name));
    }

    /** The system's part: the download service exists and binding reaches it. */

    private static ListView list(DownloadCenterActivity activity, int type) {
        // Tabs are told apart by their download_center_type argument, 0 for completed and 1 for
        // not completed, matching the page titles checked above; an AssertionError is thrown when
        // no fragment matches.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("download_center_type") == type) {
                return ((PullToRefreshListView) f.getView().findViewById(R.id.listview)).getRefreshableView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The video's row as the list's adapter draws it, or null when the list lacks it. */
    private static View row(ListView list, VideoInfo video) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (video.equals(adapter.getItem(i))) {
                // A new view is made on every call, so the returned row reflects the adapter's
                // state at that moment rather than what is on screen.
                return adapter.getView(i, null, list);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        // A missing row gives an empty string, so polling predicates can run before the row exists
        // without a null check.
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }
}
