/*
 * Gives the comment input focus again; KeyboardResizeListener posts it 300 ms after the keyboard
 * hides.
 */
package com.welvavan.player.ui.play;

class KeyboardFocusRunnable implements Runnable
{
    final KeyboardResizeListener listener;

    KeyboardFocusRunnable(KeyboardResizeListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.fragment.inputEditText.requestFocus();
    }
}
