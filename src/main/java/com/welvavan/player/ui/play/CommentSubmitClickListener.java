/*
 * When the send control is clicked, posts the typed comment for the current video, after checking
 * that the user is logged in and the input is not empty.
 */
package com.welvavan.player.ui.play;

import android.view.View;
import android.widget.Toast;

import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.login.AccountManager;
import com.welvavan.player.data.PlayerApi;
import com.welvavan.player.ui.ActivityLauncher;

class CommentSubmitClickListener implements View.OnClickListener
{
    final DetailFragment fragment;

    CommentSubmitClickListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // A logged-out user gets a confirm dialog instead, and nothing is posted.
        if (!AccountManager.getInstance().isLoggedIn())
        {
            ActivityLauncher.showConfirmDialog(fragment.getActivity(), "请登录再发表评论，现在前往登录？");
            return;
        }
        String contents = fragment.inputEditText.getText().toString();
        // Only emptiness is checked here, not the length of the text.
        if (StringUtil.isEmpty(contents))
        {
            Toast.makeText(fragment.getActivity(), "评论不能为空，且不能少于5个字", Toast.LENGTH_SHORT).show();
        }
        else
        {
            PlayerApi.getInstance().postVideoComment(fragment.videoInfo.id, contents);
            // The input is cleared as soon as the request is sent, without waiting for its reply
            // in onCreateComment.
            fragment.inputEditText.setText("");
            // The keyboard is hidden only when the hosting activity is a PlayActivity.
            if (fragment.getActivity() instanceof PlayActivity)
            {
                PlayActivity activity = (PlayActivity) fragment.getActivity();
                activity.hideSoftKeyboard();
            }
        }
    }
}
