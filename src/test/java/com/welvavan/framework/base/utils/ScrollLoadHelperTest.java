/*
 * Drives ScrollLoadHelper with onScroll calls on a plain ListView, passing first visible item,
 * visible count and total. It checks when the helper asks the callback to load more, and that a
 * footer shows only while a load is pending.
 */
package com.welvavan.framework.base.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ListView;

import com.welvavan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ScrollLoadHelperTest {
    private int loads;
    private boolean more = true;

    @Test
    public void loadsNearTheEndOnceWhileTheCallbackHasMore() {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        ScrollLoadHelper helper = new ScrollLoadHelper(list);
        helper.setLoadMoreCallback(new ScrollLoadCallback() {
            public void onLoadMore() {
                loads++;
            }

            public boolean canLoadMore() {
                return more;
            }
        });
        helper.onScroll(list, 0, 5, 20);
        assertEquals(0, loads);
        // 15 plus 5 visible reaches item 20, the end, so one load starts; the next scroll also
        // reaches the end but must not load again before onLoadFinished.
        helper.onScroll(list, 15, 5, 20);
        helper.onScroll(list, 16, 4, 20);
        assertEquals(1, loads);
        assertEquals(1, list.getFooterViewsCount());
        helper.onLoadFinished();
        assertEquals(0, list.getFooterViewsCount());
        more = false;
        helper.onScroll(list, 15, 5, 20);
        assertEquals(1, loads);
    }
}
