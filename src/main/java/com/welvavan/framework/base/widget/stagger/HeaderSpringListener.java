/*
 * Applies each animated height from springBack to the header through setHeaderHeight, so
 * onHeaderScroll follows the spring back. ofInt yields Integer values, hence the cast.
 */
package com.welvavan.framework.base.widget.stagger;

import android.animation.ValueAnimator;

class HeaderSpringListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimatedHeaderStaggeredGridView grid;

    HeaderSpringListener(AnimatedHeaderStaggeredGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        grid.setHeaderHeight((Integer) animation.getAnimatedValue());
    }
}
