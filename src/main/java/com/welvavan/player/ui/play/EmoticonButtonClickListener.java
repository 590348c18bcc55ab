package com.welvavan.player.ui.play;

import android.view.View;

/**
 * A click opens the emotion panel through the fragment.
 */
class EmoticonButtonClickListener implements View.OnClickListener
{
    final DetailFragment fragment;

    EmoticonButtonClickListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.showEmotionPanel();
    }
}
