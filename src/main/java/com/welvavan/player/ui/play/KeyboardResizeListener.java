/*
 * Reacts to the soft keyboard showing or hiding by moving the emotion container between the
 * fragment's placeholder and the activity's placeholder, but only while the screen is in portrait.
 * Focus on the input follows the keyboard, and focus is given back after a delay once the keyboard
 * hides.
 */
package com.welvavan.player.ui.play;

import android.widget.RelativeLayout;

import com.welvavan.framework.AppConfig;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.widget.KeyboardStateListener;

class KeyboardResizeListener implements KeyboardStateListener
{
    final DetailFragment fragment;

    KeyboardResizeListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardStateChanged(boolean visible)
    {
        Logger.debug(this, "keyborad resize show %b, isPortrait %b", visible, fragment.portrait);
        // portrait is set from isPortrait by message 257, so the container moves only while that
        // is true.
        if (fragment.portrait)
        {
            if (visible)
            {
                // The container is detached first because a view can have only one parent. The
                // getParent check skips adding it when it is still attached elsewhere, since
                // addView would throw.
                fragment.placeholder.removeView(fragment.emotionContainer);
                if (fragment.emotionContainer.getParent() == null)
                {
                    fragment.placeholderActivity.addView(fragment.emotionContainer, new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                }
                fragment.inputEditText.requestFocus();
            }
            else
            {
                fragment.placeholderActivity.removeView(fragment.emotionContainer);
                if (fragment.emotionContainer.getParent() == null)
                {
                    fragment.placeholder.addView(fragment.emotionContainer, new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                }
                // Focus is cleared now and given back 300 ms later by KeyboardFocusRunnable on the
                // main thread.
                fragment.inputEditText.clearFocus();
                AppConfig.getInstance().getMainHandler().postDelayed(new KeyboardFocusRunnable(this), 300);
            }
        }
    }
}
