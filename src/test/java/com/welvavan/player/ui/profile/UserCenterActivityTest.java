/*
 * Tests the user centre with the demo account signed in: every test starts from reset stub data
 * and a fresh login, and open starts the activity for a user_id. The first test covers the own
 * centre: header and first page, loading more from the scroll helper, opening a video, and the
 * pull-to-refresh threshold. The second follows and unfollows another user, then recreates the
 * activity to check that the header and follow state survive, including after a failed profile
 * event.
 */
package com.welvavan.player.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.welvavan.framework.base.notification.EventNotifyCenter;
import com.welvavan.login.AccountManager;
import com.welvavan.login.LoginStub;
import com.welvavan.player.R;
import com.welvavan.player.ui.play.PlayActivity;
import com.welvavan.stubserver.StubData;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class UserCenterActivityTest {

    @Before
    public void loginAsDemo() {
        StubServer.data().reset();
        // a session kept from an earlier test died with the reset
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().logout();
        }
        AccountManager.getInstance().login("demo@welvavan.test", StubData.hash("demo1234"), "qq-openid-demo");
        // The login reply comes back off the main thread, so tests start only once the session
        // exists.
        TestEnv.waitUntil(() -> AccountManager.getInstance().isLoggedIn());
    }

    private static ActivityController<UserCenterActivity> open(long userId) {
        return Robolectric.buildActivity(UserCenterActivity.class, new Intent().putExtra("user_id", userId)).setup();
    }

    @Test
    public void ownCentreShowsTheServersUserAndVideos() {
        UserCenterActivity activity = open(1001).get();
        TextView name = (TextView) activity.headerView.findViewById(R.id.name);
        // Waits for both the header nick and the first page of 20 videos, which arrive in separate
        // replies.
        TestEnv.waitUntil(() -> "演示用户".equals(name.getText().toString()) && activity.adapter.getCount() == 20);
        // The follow button is hidden when the centre shows the signed-in user.
        assertEquals(View.GONE, activity.attentionButton.getVisibility());

        View grid = activity.findViewById(R.id.listview);
        // First visible 17 plus 4 visible equals the total of 21, so the scroll helper sees the
        // last row and requests the next page.
        activity.scrollHelper.onScroll((AbsListView) grid, 17, 4, 21);
        TestEnv.waitUntil(() -> activity.adapter.getCount() > 20);

        // Builds a row through the adapter and clicks its container, which must start
        // PlayActivity.
        activity.adapter.getView(0, null, (ViewGroup) grid).findViewById(R.id.container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());

        // a short pull of the header only springs back; a long one reloads the first page
        pull(grid, 40);
        // Gives the short pull a second to spring back; the progress bar must stay hidden since
        // nothing reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        pull(grid, 400);
        // The long pull shows the progress bar at once and the grid returns to one page of 20
        // after the reply.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        TestEnv.waitUntil(() -> activity.adapter.getCount() == 20);
    }

    private static void pull(View view, int distance) {
        // Times start from the current uptime so the gesture is not seen as stale; each event
        // comes 10 ms after the last.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Moves in two steps, half then full distance, so the list sees an ongoing drag before the
        // release.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 50 + distance / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 50 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 50 + distance, 0));
    }

    @Test
    public void followAndUnfollowAnotherUser() {
        ActivityController<UserCenterActivity> controller = open(1002);
        UserCenterActivity activity = controller.get();
        // The demo account already follows user 1002 in fresh stub data, so the button starts in
        // the unfollow state.
        TestEnv.waitUntil(() -> "取消关注".equals(activity.attentionButton.getText().toString()));

        activity.attentionButton.performClick();
        TestEnv.waitUntil(() -> "关注".equals(activity.attentionButton.getText().toString()));
        assertFalse(StubServer.data().isFollowing(1001, 1002));

        activity.attentionButton.performClick();
        TestEnv.waitUntil(() -> "取消关注".equals(activity.attentionButton.getText().toString()));
        assertTrue(StubServer.data().isFollowing(1001, 1002));

        // a turn keeps the header and shows the real follow state
        TestEnv.waitUntil(() -> "未绑定用户".equals(((TextView) activity.headerView.findViewById(R.id.name)).getText().toString()));
        // recreate simulates a configuration change; the header text must be there immediately,
        // while the follow state is re-read from the server.
        UserCenterActivity turned = controller.recreate().get();
        assertEquals("未绑定用户", ((TextView) turned.headerView.findViewById(R.id.name)).getText().toString());
        TestEnv.waitUntil(() -> "取消关注".equals(turned.attentionButton.getText().toString()));

        // a failed profile reply keeps the profile through the next turn
        EventNotifyCenter.notifyEvent(LoginStub.class, 1031, false, 1002L, null);
        shadowOf(Looper.getMainLooper()).idle();
        UserCenterActivity again = controller.recreate().get();
        assertEquals("未绑定用户", ((TextView) again.headerView.findViewById(R.id.name)).getText().toString());
    }
}
