/*
 * Pager adapter whose pages are a caller-supplied list of views. It also keeps a position and
 * auto-play state for InnerViewPager and PageListener. Each page view is also the key object the
 * pager tracks. The adapter assumes its container is an InnerViewPager. A main-looper handler
 * holds at most one pending auto-play message.
 */
package com.welvavan.player.widget;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class AutoViewPagerAdapter extends PagerAdapter {

    public List<View> pages;
    private long autoPlayDelay;
    private boolean autoPlay;
    private Handler handler = new Handler(Looper.getMainLooper());
    private int position;

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Out-of-range positions and null entries are skipped, so removing a page list shorter
        // than before does not throw.
        if (pages != null && pages.size() > position && pages.get(position) != null)
            ((InnerViewPager) container).removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * The page view is added to the pager and returned as its own key, which is what
     * isViewFromObject's identity check expects.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((InnerViewPager) container).addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void scheduleNext(long delay) {
        // Removing any pending message first means repeated calls leave only the newest delay in
        // effect.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAutoPlay(boolean autoplay, boolean schedule) {
        this.autoPlay = autoplay;
        // Scheduling happens only when auto play is on and schedule is true, so setAutoPlay(x,
        // false) changes the flag alone.
        if (autoPlay && schedule)
            scheduleNext(autoPlayDelay);
    }


}
