/*
 * Lets the shared scroll-loading helper ask the DetailFragment whether more comments exist, and
 * fetches the next page from the stored offset.
 */
package com.welvavan.player.ui.play;

import com.welvavan.framework.base.utils.ScrollLoadCallback;
import com.welvavan.player.data.PlayerApi;

class CommentLoadMoreCallback implements ScrollLoadCallback
{
    final DetailFragment fragment;

    CommentLoadMoreCallback(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean canLoadMore()
    {
        boolean enabled;
        // Before the first page arrives there is nothing to continue from, so the helper's loading
        // state is cleared and loading is refused.
        if (fragment.commentData == null)
        {
            fragment.scrollListener.onLoadFinished();
            enabled = false;
        }
        else if (fragment.commentData.more > 0)
        {
            enabled = true;
        }
        else
        {
            enabled = false;
        }
        return enabled;
    }

    @Override
    public void onLoadMore()
    {
        // Continues from the last stored offset, asking for 20 comments. This depends on
        // commentData being set, which canLoadMore checks first.
        PlayerApi.getInstance().requestVideoComments(fragment.videoInfo.id, fragment.commentData.start, 20);
    }
}
