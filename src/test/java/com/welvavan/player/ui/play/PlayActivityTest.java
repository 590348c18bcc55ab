/*
 * Exercises PlayActivity end to end against the stub server: player controls and the second-screen
 * presentation, following the video's author, comment paging and sending, and switching video from
 * the play list. Each test starts from reset stub data with no session; open builds a VideoInfo,
 * starts the activity with it and waits until the detail page has a view. The detail and play-list
 * pages are child fragments of the DetailContainerFragment in detail_container, at child index 0
 * and 1. The teardown destroys whichever activity the last open call built.
 */
package com.welvavan.player.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvavan.login.AccountManager;
import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.ui.profile.UserCenterActivity;
import com.welvavan.player.widget.emoInput.EmojiManager;
import com.welvavan.player.widget.emoInput.FaceView;
import com.welvavan.stubserver.StubData;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class PlayActivityTest {

    private ActivityController<PlayActivity> controller;
    /**
     * Replaced by each open call, so after a reopen it refers to the new activity, as do
     * controller and the helpers.
     */
    private PlayActivity activity;

    @Before
    public void setUp() {
        StubServer.data().reset();
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().logout();
        }
    }

    @After
    public void tearDown() {
        // Null when a test failed before its first open call.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void playsWithWorkingControls() {
        open(7);
        // On mobile data the player asks first; confirming starts playback.
        assertEquals("当前不在wifi环境，是否继续播放?", dialogText(R.id.message));
        // Confirms the mobile-data prompt; without this the player does not start and the wait
        // below times out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Playback starts off the main thread, so the state is polled rather than asserted at
        // once.
        TestEnv.waitUntil(() -> activity.player.isPlaying());
        assertEquals("视频7", text(activity.getWindow().getDecorView(), R.id.player_title));

        activity.findViewById(R.id.player_play).performClick();
        assertFalse(activity.player.isPlaying());
        activity.findViewById(R.id.player_play).performClick();
        assertTrue(activity.player.isPlaying());
        // one tap on the video hides the shown overlay, the next shows it
        tap(activity.findViewById(R.id.player_surface));
        assertEquals(View.GONE, activity.findViewById(R.id.player_overlay).getVisibility());
        tap(activity.findViewById(R.id.player_surface));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_overlay).getVisibility());

        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.player_seekbar);
        // at the end 播放 starts again from the start
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 60000, true);
        assertFalse(activity.player.isPlaying());
        activity.findViewById(R.id.player_play).performClick();
        // After the end, play restarts from the beginning, so the position must be under one
        // second.
        assertTrue(activity.player.isPlaying() && activity.player.getTime() < 1000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        assertEquals(30000, activity.player.getTime());
        // 30000 ms is shown as minutes and zero-padded seconds, giving 0:30.
        assertEquals("0:30", activity.timeText.getText().toString());

        // Locking sets orientationLocked and hides the controls; a second tap shows them again.
        activity.findViewById(R.id.player_lock).performClick();
        assertTrue(activity.orientationLocked);
        assertEquals(View.GONE, activity.findViewById(R.id.player_controls).getVisibility());
        activity.findViewById(R.id.player_lock).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_controls).getVisibility());

        // a presentation display on the live-video route gets the second-screen presentation
        int displayId = ShadowDisplayManager.addDisplay("w640dp-h360dp", 2 /* Display.TYPE_EXTERNAL */);
        // Only a display flagged as a presentation display is picked up, so the flag is set on the
        // shadow after it is added.
        shadowOf(activity.getSystemService(DisplayManager.class).getDisplay(displayId)).setFlags(Display.FLAG_PRESENTATION);
        // Lets the display-added callback run on the main looper before the presentation is
        // checked.
        idleFor(100);
        assertEquals(displayId, activity.presentationDisplayId);
        assertTrue(activity.presentation.isShowing());
        ShadowDisplayManager.removeDisplay(displayId);
        // Removing the display must dismiss the presentation and clear the field to null.
        idleFor(100);
        assertNull(activity.presentation);

        activity.findViewById(R.id.player_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Fullscreen only requests landscape; the qualifier change plus configurationChange
        // simulate the actual rotation that hides the detail page.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, activity.findViewById(R.id.detail_container).getVisibility());
        assertFalse(detail().portrait);
    }

    @Test
    public void detailFollowsAuthor() {
        // Video 7 belongs to user 1003 by open's owner rule, which is why the follow checks below
        // use 1003.
        open(7);
        DetailFragment detail = detail();
        // The author's nick comes from a server reply, so the detail is polled until it shows.
        TestEnv.waitUntil(() -> "其他用户".equals(text(detail.getView(), R.id.author)));
        assertEquals("视频7", text(detail.getView(), R.id.title));
        // logged out: a login prompt, no request
        detail.attentionButton.performClick();
        assertEquals("该操作需要登录，现在前往登录？", dialogText(R.id.message));

        login();
        detail.attentionButton.performClick();
        TestEnv.waitUntil(() -> "取消关注".equals(detail.attentionButton.getText().toString()));
        // Checks the stub server's own record, not only the button text, so the follow really
        // reached the server.
        assertTrue(StubServer.data().isFollowing(1001, 1003));
        // the state is checked again when the screen opens
        controller.pause().stop().destroy();
        open(7);
        DetailFragment reopened = detail();
        TestEnv.waitUntil(() -> "取消关注".equals(reopened.attentionButton.getText().toString()));
        reopened.attentionButton.performClick();
        TestEnv.waitUntil(() -> "关注".equals(reopened.attentionButton.getText().toString()));
        assertFalse(StubServer.data().isFollowing(1001, 1003));

        // Clicks row 1 of the comment list, whose author the test expects to be user 1003; the
        // user centre must open with that id.
        reopened.commentList.getRefreshableView().performItemClick(null, 1, 0);
        Intent userCentre = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), userCentre.getComponent().getClassName());
        assertEquals(1003L, userCentre.getLongExtra("user_id", 0));
    }

    @Test
    public void commentsLoadMoreAndSendWithFaces() {
        // Logs in before opening so the detail page starts with a session and can show the input
        // bar.
        login();
        open(1);
        DetailFragment detail = detail();
        // The first page holds 20 comments; video 1 has 25 in the stub data, so one more page
        // brings 5.
        TestEnv.waitUntil(() -> detail.commentAdapter.getCount() == 20);
        // scrolling to the end loads the rest
        ListView list = detail.commentList.getRefreshableView();
        // Selecting a row near the end and idling lets the scroll callback see the list end and
        // request the next page.
        list.setSelection(list.getCount() - 2);
        idleFor(100);
        TestEnv.waitUntil(() -> detail.commentAdapter.getCount() == 25);
        // the input bar shows at the end of the list
        list.setSelection(list.getCount() - 2);
        idleFor(100);
        assertEquals(View.VISIBLE, detail.emotionContainer.getVisibility());

        // a paste past 500 chars is cut back at once, with one toast
        int toasts = ShadowToast.shownToastCount();
        // new char[600] is 600 zero chars, each replaced by the same character, giving a
        // 600-character paste inserted in one edit.
        detail.inputEditText.getText().insert(0, new String(new char[600]).replace('\0', '字'));
        // The paste must be cut to 500 at once and raise exactly one toast, counted against the
        // total before the paste.
        assertEquals(500, detail.inputEditText.length());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        detail.inputEditText.setText("abc");
        // Three characters keep send disabled and the limit view shows the remaining count.
        assertFalse(detail.sendButton.isEnabled());
        assertEquals("需要输入2个字", detail.inputLimitView.getText().toString());

        detail.emoticonButton.performClick();
        idleFor(200);
        GridView grid = find(detail.facePanel, GridView.class);
        // Passes a real row view from the adapter as the clicked view, since the face grid's click
        // handler may read it.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        String text = detail.inputEditText.getText().toString();
        // The face is inserted as bracketed text after the existing input, which also enables
        // send.
        assertTrue(text, text.contains("abc") && text.matches(".*\\[.+\\].*"));
        assertTrue(detail.sendButton.isEnabled());
        // faces set again on the laid-out panel
        find(detail.facePanel, FaceView.class).setData(EmojiManager.getInstance().getFaces());

        detail.sendButton.performClick();
        // The sent comment is expected at index 0 of the list once the server reply is handled.
        TestEnv.waitUntil(() -> text.equals(detail.commentAdapter.getComment(0).text));
        Map<String, Object> sent = StubServer.data().comments(1).get(0);
        assertEquals(text, sent.get("text"));
        // The stub stores userID as a boxed number, so it is compared through longValue against
        // the demo id 1001.
        assertEquals(1001L, ((Number) sent.get("userID")).longValue());
    }

    @Test
    public void playListPicksAnotherVideo() {
        login();
        open(7);
        // Dismisses the mobile-data prompt so the player state does not interfere with the list
        // checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The play list is the second child page of the detail container, after the detail page.
        VideoListFragment list = (VideoListFragment) container().getChildFragmentManager().getFragments().get(1);
        TestEnv.waitUntil(() -> list.videoAdapter.getCount() == 20);
        // load more at the end, refresh back to the first page (both the random list)
        ListView listView = list.listView.getRefreshableView();
        // Scrolling near the end loads a second page of 20; the refresh below replaces both with
        // one fresh page.
        listView.setSelection(listView.getCount() - 2);
        idleFor(100);
        TestEnv.waitUntil(() -> list.videoAdapter.getCount() == 40);
        // Calls the refresh listener directly rather than simulating a pull on the list.
        new VideoListRefreshListener(list).onRefresh(list.listView);
        TestEnv.waitUntil(() -> list.videoAdapter.getCount() == 20);
        // the row counts: 视频1 (second in the random list) has 25 comments
        assertEquals("25", text(list.videoAdapter.getView(1, null, listView), R.id.commentcount));
        VideoInfo picked = list.videoAdapter.getVideo(1);
        // The picked entry must differ from the playing video so the switch below is observable.
        assertNotEquals(7, picked.id);
        TestEnv.waitUntil(() -> "取消关注".equals(detail().attentionButton.getText().toString()));

        // The list view counts one row ahead of the adapter, so position 2 opens adapter item 1,
        // as the asserts on picked expect.
        listView.performItemClick(null, 2, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Delivers the started intent to the same activity instead of building a new one, so the
        // switch happens through its new-intent path.
        controller.newIntent(next);
        assertEquals(picked.id, activity.currentVideo.id);
        assertTrue(activity.player.isPlaying());
        assertEquals(picked.title, text(activity.getWindow().getDecorView(), R.id.player_title));
        assertEquals(picked.title, text(detail().getView(), R.id.title));
        // the follow button shows the new author's state: hidden on one's own video
        assertEquals(View.GONE, detail().attentionButton.getVisibility());
    }

    private void open(int videoId) {
        VideoInfo video = new VideoInfo();
        // Owners rotate over users 1001 to 1003 in blocks of three ids: video 7 gives (7-1)/3 = 2,
        // 2 % 3 = 2, so user 1003; video 1 gives user 1001.
        Map<String, Object> owner = StubServer.data().user(1001 + ((videoId - 1) / 3) % 3);
        video.id = videoId;
        video.userid = ((Number) owner.get("userID")).intValue();
        video.nick = (String) owner.get("nick");
        video.title = "视频" + videoId;
        // The media URL points at the stub server, whose base address the test runner set before
        // the app started.
        video.defaulturl = StubServer.base() + "/media/video/" + videoId + ".mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        intent.putExtra("video_info", video);
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        activity = controller.get();
        // Child pages are attached after setup returns, so open polls until the detail page and
        // its view exist.
        TestEnv.waitUntil(() -> detail() != null && detail().getView() != null);
    }

    private void login() {
        AccountManager.getInstance().login("demo@welvavan.test", StubData.hash("demo1234"), "qq-openid-demo");
        TestEnv.waitUntil(() -> AccountManager.getInstance().isLoggedIn());
    }

    private DetailContainerFragment container() {
        return (DetailContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detail_container);
    }

    private DetailFragment detail() {
        java.util.List<android.support.v4.app.Fragment> pages = container().getChildFragmentManager().getFragments();
        // Returns null while the container has no child pages yet, which lets open's wait poll
        // without casting errors.
        return pages.isEmpty() ? null : (DetailFragment) pages.get(0);
    }

    private static void tap(View view) {
        // A down and an up at the same point 50 ms apart, with no move in between, so the view
        // sees one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static void idleFor(long ms) {
        // Advances the paused main looper's clock by the given time, running any posted tasks and
        // animations that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the root itself when it matches, else the first match in
     * child order, or null when none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
