/*
 * Opens the user center of the current video's author when the list row at position 1 is clicked.
 * Clicks on any other position do nothing.
 */
package com.welvavan.player.ui.play;

import android.view.View;
import android.widget.AdapterView;

import com.welvavan.player.ui.ActivityLauncher;

class UserItemClickListener implements AdapterView.OnItemClickListener
{
    final DetailFragment fragment;

    UserItemClickListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        if (position == 1)
        {
            ActivityLauncher.startUserCenter(fragment.getActivity(), fragment.videoInfo.userid);
        }
    }
}
