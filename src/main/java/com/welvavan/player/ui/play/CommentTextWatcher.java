/*
 * Watches the comment input of DetailFragment and keeps it within 500 characters. It enables the
 * send button only when the text is non-blank and at least 5 characters long. Below that, it
 * disables the button and shows a hint with the number of characters still needed.
 */
package com.welvavan.player.ui.play;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.welvavan.framework.base.utils.StringUtil;
import com.welvavan.player.R;

class CommentTextWatcher implements TextWatcher
{
    final DetailFragment fragment;

    CommentTextWatcher(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // The cursor range is read before any deletion, so the text over the limit can be cut just
        // before the cursor.
        int selectionStart = fragment.inputEditText.getSelectionStart();
        int selectionEnd = fragment.inputEditText.getSelectionEnd();

        boolean outOfLimit = editable.length() > 500;
        if (outOfLimit)
        {
            Toast.makeText(fragment.getActivity(), "最多只能够输入500个字", Toast.LENGTH_SHORT).show();
            // Deletes the chars over the limit just before the cursor, at once. Example: a 501st
            // character typed at the end leaves the cursor at 501, so range 500..501 is removed.
            editable.delete(selectionStart - (editable.length() - 500), selectionEnd);
            // Puts the shortened text back while keeping the cursor and view state.
            fragment.inputEditText.setTextKeepState(editable);
        }
        else
        {
            // The length check counts whitespace too. Example: "  ab" is non-blank with length 4,
            // so the button stays disabled and the hint asks for 1 more.
            if (!TextUtils.isEmpty(editable) && !StringUtil.isEmpty(editable.toString().trim()) &&
                    editable.toString().length() >= 5)
            {
                fragment.sendButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                fragment.sendButton.setBackgroundResource(R.drawable.btn_send_selector);
                fragment.sendButton.setEnabled(true);
                fragment.inputLimitView.setVisibility(View.GONE);
            }
            else
            {
                fragment.sendButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_color_2));
                fragment.sendButton.setBackgroundResource(R.drawable.bg_chat_btn);
                fragment.sendButton.setEnabled(false);
                fragment.inputLimitView.setVisibility(View.VISIBLE);
                // Non-blank text shows how many characters are missing; for example, 3 characters
                // gives 5 - 3 = 2. Empty or whitespace-only text always shows 5.
                if (!TextUtils.isEmpty(editable) && !StringUtil.isEmpty(editable.toString().trim()))
                {
                    fragment.inputLimitView.setText(String.format("需要输入%d个字", 5 - editable.toString().length()));
                }
                else
                {
                    fragment.inputLimitView.setText(String.format("需要输入%d个字", 5));
                }
            }
        }
    }
}
