/*
 * Holds the views of one comment row so they are looked up only once, plus a reference back to the
 * owning adapter.
 */
package com.welvavan.player.ui.play;

import android.widget.TextView;

import com.welvavan.framework.base.volley.toolbox.NetworkImageView;

class CommentItemHolder
{
    NetworkImageView avatar;

    TextView author;

    TextView content;

    TextView time;

    final CommentAdapter adapter;

    CommentItemHolder(CommentAdapter adapter)
    {
        this.adapter = adapter;
    }
}
