/*
 * Stretches the grid's first header while the user drags down at the top of the grid. On release
 * it springs the header back to its measured height and may ask for a refresh. Heights live in the
 * header's LayoutParams, and setHeaderHeight reports each change to the PullListener as a share of
 * headerHeight. While a pull lasts, onTouchEvent consumes the events and the grid does not scroll.
 */
package com.welvavan.framework.base.widget.stagger;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.etsy.android.grid.StaggeredGridView;

/**
 * A staggered grid whose first header stretches when the grid is pulled down at its top. Releasing
 * a pull of at least REFRESH_PERCENT of the header's height asks the PullListener to refresh; the
 * header then springs back.
 */
public class AnimatedHeaderStaggeredGridView extends StaggeredGridView {
    /**
     * Share of the header's normal height the pull must add: a 300 px header must reach 390 px to
     * trigger a refresh.
     */
    private static final float REFRESH_PERCENT = 0.3f;

    private View header;
    private int headerHeight;
    private PullListener pullListener;
    private boolean pulling;
    private float lastY;

    public AnimatedHeaderStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addHeaderView(View v) {
        if (header == null) {
            header = v;
        }
        super.addHeaderView(v);
    }

    public void setPullListener(PullListener pullListener) {
        this.pullListener = pullListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a header or its layout params there is nothing to stretch, so the grid handles
        // the event as usual.
        if (header == null || header.getLayoutParams() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // lastY is the baseline for the first move's dy; every move then updates it, so dy
                // is per event.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A pull starts only on a downward move with the grid scrolled fully to the top.
                if (!pulling && dy > 0 && isAtTop()) {
                    pulling = true;
                    headerHeight = header.getHeight();
                    // Pins the params to the measured pixel height, since the arithmetic below
                    // needs a number rather than a wrap or match flag.
                    header.getLayoutParams().height = headerHeight;
                }
                if (pulling) {
                    // Adds half the finger's movement and never goes below the normal height: from
                    // 300 px, a 100 px drag gives 350.
                    int height = Math.max(headerHeight, header.getLayoutParams().height + (int) (dy / 2));
                    setHeaderHeight(height);
                    // Once the header is back at its normal height and the finger still moves up,
                    // the pull ends and the grid scrolls again.
                    if (height == headerHeight && dy < 0) {
                        pulling = false;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Only a real lift can refresh, never a cancel: a 300 px header released at
                    // 400 px has stretch 0.33, which is at least 0.3.
                    boolean refresh = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && stretch(header.getLayoutParams().height) >= REFRESH_PERCENT;
                    // The grid gets a cancel instead of the lift, so it does not treat the end of
                    // the pull as a tap or a fling.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    springBack();
                    if (refresh && pullListener != null) {
                        pullListener.onRefresh();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        // At the top when the first item is visible and its top edge is not above the top padding;
        // an empty grid counts as at the top.
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    private float stretch(int height) {
        // Share of extra height, (400 - 300) / 300 = 0.33; gives 0 before headerHeight is known,
        // avoiding division by zero.
        return headerHeight > 0 ? (height - headerHeight) / (float) headerHeight : 0f;
    }

    void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
        if (pullListener != null) {
            pullListener.onHeaderScroll(stretch(height));
        }
    }

    private void springBack() {
        // Animates over 200 ms from the current height back to headerHeight, and each frame goes
        // through setHeaderHeight.
        ValueAnimator animator = ValueAnimator.ofInt(header.getLayoutParams().height, headerHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new HeaderSpringListener(this));
        animator.start();
    }
}
