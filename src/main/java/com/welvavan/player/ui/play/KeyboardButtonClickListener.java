/*
 * On click, asks the DetailFragment to switch the comment input back to keyboard typing through
 * showKeyboardInput.
 */
package com.welvavan.player.ui.play;

import android.view.View;

class KeyboardButtonClickListener implements View.OnClickListener
{
    final DetailFragment fragment;

    KeyboardButtonClickListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.showKeyboardInput();
    }
}
