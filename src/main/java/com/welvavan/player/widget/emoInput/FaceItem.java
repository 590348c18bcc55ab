/*
 * Plain holder for one selectable face. Emoji use resId and code, while GIF faces use the name and
 * path fields. Strings default to empty and type defaults to null.
 */
package com.welvavan.player.widget.emoInput;

public class FaceItem {
    public FACE_TYPE type = null;
    public int resId = 0;
    public String code = "";
    public String gifName = "";
    public String gifPath = "";
    public String thumbPath = "";

    /**
     * Builds an emoji-type item whose code is the "[删除]" token.
     */
    public static FaceItem createDeleteItem() {
        FaceItem item = new FaceItem();
        item.type = FACE_TYPE.TYPE_EMOJI;
        item.resId = EmojiManager.getInstance().getResourceId("[删除]");
        item.code = "[删除]";
        return item;
    }

    public enum FACE_TYPE {
        TYPE_EMOJI, TYPE_GIF
    }
}
