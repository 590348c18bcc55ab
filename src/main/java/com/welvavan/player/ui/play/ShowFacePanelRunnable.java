/*
 * Makes the fragment's emoji face panel visible when run, for callers that post it to show the
 * panel later.
 */
package com.welvavan.player.ui.play;

import android.view.View;

class ShowFacePanelRunnable implements Runnable
{
    final DetailFragment fragment;

    ShowFacePanelRunnable(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.facePanel.setVisibility(View.VISIBLE);
    }
}
