package com.welvavan.player.ui.play;

import android.view.View;

/**
 * A click closes the emotion panel through the fragment.
 */
class FirstActionClickListener implements View.OnClickListener
{
    final DetailFragment fragment;

    FirstActionClickListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.hideEmotionPanel();
    }
}
