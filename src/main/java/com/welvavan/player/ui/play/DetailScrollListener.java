/*
 * Forwards list scrolling to the fragment's load-more helper, and shows the comment input only
 * when the list is scrolled to its end.
 */
package com.welvavan.player.ui.play;

import android.widget.AbsListView;

class DetailScrollListener implements AbsListView.OnScrollListener
{
    final DetailFragment fragment;

    DetailScrollListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        fragment.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // True when the last visible row is within one row of the end. Example: with 30 rows,
        // first 25 and 4 visible, 29 >= 29 is true. An empty list is never near the end.
        fragment.nearEnd = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
        if (fragment.nearEnd)
        {
            fragment.showInput(true);
        }
        else
        {
            fragment.showInput(false);
        }
    }
}
