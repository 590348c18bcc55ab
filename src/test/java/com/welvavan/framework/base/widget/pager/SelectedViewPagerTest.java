package com.welvavan.framework.base.widget.pager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvavan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class SelectedViewPagerTest {
    public static class Page extends PagerFragment {
        final List<Integer> changes = new ArrayList<>();

        @Override
        public void onPageChanged(int flag) {
            changes.add(flag);
        }
    }

    @Test
    public void everyPageHearsOfAPageChange() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectedViewPager pager = new SelectedViewPager(activity);
        pager.setId(View.generateViewId());
        Page[] pages = {new Page(), new Page()};
        pager.setAdapter(new PagerSelectedAdapter(activity.getSupportFragmentManager()) {
            @Override
            public PagerFragment createFragment(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // the caller's own listener must not replace the pager's
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(1, false);
        assertEquals(List.of(1), pages[0].changes);
        assertEquals(List.of(1), pages[1].changes);
    }
}
