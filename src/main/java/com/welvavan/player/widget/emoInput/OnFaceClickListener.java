package com.welvavan.player.widget.emoInput;

/**
 * Receives the face tapped in a FacePanelView.
 */
public interface OnFaceClickListener {
    void onItemFaceClick(FaceItem item);
}
