/*
 * When a touch on the view is released, closes the emoji face panel if it is open and shows the
 * emoticon button in place of the keyboard button.
 */
package com.welvavan.player.ui.play;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener
{
    final DetailFragment fragment;

    DetailTouchListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            if (fragment.facePanel != null && fragment.facePanel.getVisibility() == View.VISIBLE)
            {
                fragment.facePanel.setVisibility(View.GONE);
            }
            fragment.emoticonButton.setVisibility(View.VISIBLE);
            fragment.keyboardButton.setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
