package com.welvavan.player.ui.play;

import android.view.View;

/**
 * A click switches back to keyboard input through the fragment.
 */
class SecondActionClickListener implements View.OnClickListener
{
    final DetailFragment fragment;

    SecondActionClickListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.showKeyboardInput();
    }
}
