package com.welvavan.framework.base.widget.stagger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.welvavan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AnimatedHeaderStaggeredGridViewTest {
    private int refreshes;
    private float maxPercent;

    @Test
    public void pullingTheHeaderFarEnoughRefreshes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnimatedHeaderStaggeredGridView grid = new AnimatedHeaderStaggeredGridView(activity);
        View header = new View(activity);
        header.setMinimumHeight(200);
        grid.addHeaderView(header);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
        grid.setPullListener(new PullListener() {
            public void onHeaderScroll(float percent) {
                maxPercent = Math.max(maxPercent, percent);
            }

            public void onRefresh() {
                refreshes++;
            }
        });
        activity.setContentView(grid);
        shadowOf(Looper.getMainLooper()).idle();

        pull(grid, 40);
        assertEquals(0, refreshes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pull(grid, 300);
        assertEquals(1, refreshes);
        assertTrue(maxPercent >= 0.3f);
    }

    private static void pull(View view, int distance) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 50 + distance / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 50 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 50 + distance, 0));
    }
}
