/*
 * Drives the home screen against the stub server. The category tabs and video grids are built from
 * server replies, paging appends, and pull-to-refresh reloads the first page. A video opens the
 * play screen, and a running download shows a red dot, a toast and a notification that leads to
 * the download centre. The homeFragment and page helpers reach into the fragment tree to find the
 * grids, and pull fakes a finger drag. Each test keeps its home controller in a field so closeHome
 * can destroy it afterwards.
 */
package com.welvavan.player.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvavan.player.R;
import com.welvavan.player.model.VideoInfo;
import com.welvavan.player.model.VideoPlayManager;
import com.welvavan.player.ui.download.DownloadCenterActivity;
import com.welvavan.player.ui.play.PlayActivity;
import com.welvavan.player.widget.pinterest.MultiColumnPullToRefreshListView;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class HomeActivityTest {

    private ActivityController<HomeActivity> controller;

    @After
    public void closeHome() {
        // handlers are static: a leftover home would also take the next test's replies
        controller.pause().stop().destroy();
    }

    static HomeFragment homeFragment(HomeActivity home) {
        // The home fragment is the one placed in the menu drawer's content container, looked up by
        // that container's id.
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(home.menuDrawer.getContentContainer().getId());
    }

    static <T extends Fragment> T page(HomeFragment home, Class<T> type, int cateId) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // With cateId -1 the first fragment of the requested type is returned and no cast
            // happens. Otherwise the fragment is cast to HomePagerMultiColumnFragment and matched
            // on its category id, so the type passed must be that class or one derived from it.
            if (type.isInstance(f) && (cateId == -1 || ((HomePagerMultiColumnFragment) f).cateInfo.id == cateId)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void pull(View list, float fromY, float toY) {
        // One down, move and up sequence at x 100 drags the list from fromY to toY; with 20 and
        // 300 that is a 280-pixel pull, which the test expects to trigger a refresh.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void tabsAndListsComeFromTheServerAndAVideoOpens() {
        StubServer.data().reset();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        HomeFragment fragment = homeFragment(home);
        TestEnv.waitUntil(() -> fragment.tabStrip.getVisibility() == View.VISIBLE);
        ViewGroup tabs = (ViewGroup) fragment.tabStrip.getChildAt(0);
        // Four tabs are expected from the server's categories, and the first two must carry the
        // labels the stub data gives them.
        assertEquals(4, tabs.getChildCount());
        assertEquals("推荐", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("搞笑", ((TextView) tabs.getChildAt(1)).getText().toString());

        TestEnv.waitUntil(() -> page(fragment, RecommendMultiColumnFragment.class, -1) != null
                && page(fragment, RecommendMultiColumnFragment.class, -1).adapter.getCount() == 20);
        RecommendMultiColumnFragment recommend = page(fragment, RecommendMultiColumnFragment.class, -1);
        assertEquals("视频65", recommend.adapter.getVideo(0).title);

        // load more at the end appends the second (last) page of 13
        recommend.loadMoreListener.onScroll(recommend.listView, 16, 5, 21);
        TestEnv.waitUntil(() -> recommend.adapter.getCount() == 33);
        // pull to refresh brings back the first page
        MultiColumnPullToRefreshListView list = recommend.listView;
        pull(list, 20, 300);
        TestEnv.waitUntil(() -> recommend.adapter.getCount() == 20);

        // a category tab shows that category's videos
        tabs.getChildAt(1).performClick();
        TestEnv.waitUntil(() -> page(fragment, HomePagerMultiColumnFragment.class, 1) != null
                && page(fragment, HomePagerMultiColumnFragment.class, 1).adapter.getCount() == 20);
        assertEquals(1, fragment.viewPager.getCurrentItem());
        assertEquals("视频64", page(fragment, HomePagerMultiColumnFragment.class, 1).adapter.getVideo(0).title);

        // Child 1 of the recommend list captured above is tapped; its title is read first so that
        // the parcelable video in the play intent can be checked against it.
        View row = list.getChildAt(1);
        String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
        row.findViewById(R.id.container).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(title, ((VideoInfo) play.getParcelableExtra("video_info")).title);

        home.findViewById(R.id.home_title_right).performClick();
        assertEquals(DownloadCenterActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redDotWhileDownloadingAndToastWhenDone() {
        StubServer.data().reset();
        // A 100 ms file delay keeps the download running long enough for the red dot to be seen
        // before the download completes.
        StubServer.data().setFileDelayMillis(100);
        TestEnv.bindDownloadService();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View dot = home.findViewById(R.id.ret_dot);
        assertEquals(View.GONE, dot.getVisibility());

        VideoInfo video = new VideoInfo();
        video.id = 14;
        video.title = "视频14";
        video.defaulturl = StubServer.base() + "/media/video/14.mp4";
        VideoPlayManager.getInstance().addDownloadTask(video);
        TestEnv.waitUntil(() -> dot.getVisibility() == View.VISIBLE);
        TestEnv.waitUntil(() -> "视频14已经下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The dot goes from hidden to shown while the download runs, and back to hidden after the
        // completion toast has appeared.
        TestEnv.waitUntil(() -> dot.getVisibility() == View.GONE);
        StubServer.data().setFileDelayMillis(0);

        // the notification brings the running home forward (no second one) and goes on to the download centre
        NotificationManager manager = home.getSystemService(NotificationManager.class);
        Intent redirect = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Masking with both flags checks that CLEAR_TOP and SINGLE_TOP are each set, while any
        // other flags on the intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                redirect.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        controller.newIntent(redirect);
        // The redirect is delivered to the existing home as a new intent; idling the main looper
        // for 500 ms lets delayed work run, after which the download centre must have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(DownloadCenterActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
