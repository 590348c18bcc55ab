/*
 * ViewPager that, when placed inside a ListView, coordinates touches with that list and with
 * AutoViewPagerAdapter. On touch-down it saves the adapter position and stops auto play. Touch-up
 * or cancel restores the position and turns auto play back on. Horizontal movement asks the list
 * to stop intercepting. While a finger is down, setCurrentItem(int) is ignored. Without a parent
 * list it behaves like a plain ViewPager.
 */
package com.welvavan.player.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class InnerViewPager extends ViewPager {
    /**
     * Set false on touch-down and true on up or cancel; it gates the one-argument setCurrentItem
     * only.
     */
    private boolean scrollEnabled = true;

    /**
     * Last horizontal touch coordinate, set on down here and updated on each move in onTouchEvent.
     */
    int lastX;

    public ListView parentView;

    /**
     * Adapter position captured at touch-down and written back when the touch ends or is
     * cancelled.
     */
    private int savedPosition = 0;

    private AutoViewPagerAdapter adapter;

    public void setParentView(ListView listview) {
        this.parentView = listview;
    }

    public InnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Pauses auto play while a finger is down and resumes it afterwards
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Without a parent list, no auto-play pausing or scroll handling takes place.
        if (parentView == null)
            return super.onInterceptTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                adapter = ((AutoViewPagerAdapter) getAdapter());
                if (adapter != null) {
                    savedPosition = adapter.getPosition();
                    adapter.setAutoPlay(false, false);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                adapter = ((AutoViewPagerAdapter) getAdapter());
                if (adapter != null) {
                    adapter.setPosition(savedPosition);
                    adapter.setAutoPlay(true, false);
                }
                break;
            // ACTION_UP shares its body with default, so pointer and other actions also restore
            // the position and resume the flag; ACTION_MOVE alone changes nothing.
            case MotionEvent.ACTION_UP:
            default:
                adapter = ((AutoViewPagerAdapter) getAdapter());
                if (adapter != null) {
                    adapter.setPosition(savedPosition);
                    adapter.setAutoPlay(true, false);
                }
        }
        return super.onInterceptTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (parentView == null)
            return super.onTouchEvent(event);
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Blocking setCurrentItem during the touch keeps outside page changes from jumping
                // the pager under the finger.
                scrollEnabled = false;
                break;
            case MotionEvent.ACTION_UP:
                scrollEnabled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getX();
                if (lastX != moveX) {
                    // Any horizontal change, even one pixel, makes the ListView stop intercepting,
                    // so the rest of the gesture stays with the pager.
                    setParentScrollAble(false);
                }
                lastX = moveX;
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollEnabled = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void setParentScrollAble(boolean flag) {
        parentView.requestDisallowInterceptTouchEvent(!flag);
    }

    @Override
    public void setCurrentItem(int item) {
        // Calls made while scrollEnabled is false are dropped, not deferred.
        if (scrollEnabled)
            super.setCurrentItem(item);
    }
}
