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
        // A tap is a down and an up: PlayActivity.handleTouch acts once, on the up; every event is consumed.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        return activity.handleTouch();
    }
}
