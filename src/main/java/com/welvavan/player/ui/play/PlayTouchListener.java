package com.welvavan.player.ui.play;

import android.view.MotionEvent;
import android.view.View;

class PlayTouchListener implements View.OnTouchListener {

    final PlayActivity activity;

    PlayTouchListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // PlayActivity.handleTouch decides whether the touch is consumed.
        return activity.handleTouch();
    }
}
