/*
 * Handles a tap in the emoji panel by editing DetailFragment's input. The delete item removes one
 * character before the cursor, and any other emoji item inserts its code at the cursor. Items of
 * other face types are ignored.
 */
package com.welvavan.player.ui.play;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.Toast;

import com.welvavan.framework.base.utils.ScreenUtils;
import com.welvavan.player.widget.emoInput.EmojiManager;
import com.welvavan.player.widget.emoInput.FaceItem;
import com.welvavan.player.widget.emoInput.FaceItem.FACE_TYPE;
import com.welvavan.player.widget.emoInput.OnFaceClickListener;

class EmojiItemClickListener implements OnFaceClickListener
{
    final DetailFragment fragment;

    EmojiItemClickListener(DetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemFaceClick(FaceItem item)
    {
        if (FACE_TYPE.TYPE_EMOJI.equals(item.type))
        {
            if ("[删除]".equals(item.code))
            {
                // 单个字符的删除,字符级别.
                KeyEvent event = new KeyEvent(0, KeyEvent.KEYCODE_DEL);
                // Sends a delete key press to the input, the same as pressing backspace on the
                // keyboard.
                fragment.inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            }
            else
            {
                // With 20 or more emoji already in the text, the tap is refused and nothing is
                // inserted.
                if (EmojiManager.getInstance().countEmoji(fragment.inputEditText.getText().toString()) >= 20)
                {
                    Toast.makeText(fragment.getActivity(), "一次最多发送20个表情噢～", Toast.LENGTH_SHORT).show();
                    return;
                }
                int index = fragment.inputEditText.getSelectionStart();// 取得光标所在位置.
                Editable edit = fragment.inputEditText.getText();// 取得编辑框中整个的编辑内容
                edit.insert(index, item.code);// 光标所在位置插入文字
                String str = fragment.inputEditText.getText().toString();
                int size = ScreenUtils.dipToPx(fragment.getActivity(), 22);
                // The whole text is parsed again into emoji images at 22 dp. Because setText
                // resets the cursor, it is then placed after the inserted code: a cursor at 3 and
                // a 4-character code gives 7.
                fragment.inputEditText.setText(EmojiManager.getInstance().parseEmoji(fragment.inputEditText.getContext(), str, size, 0));
                fragment.inputEditText.setSelection(index + item.code.length());
            }
        }
    }
}
