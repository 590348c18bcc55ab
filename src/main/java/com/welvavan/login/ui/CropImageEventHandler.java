/*
 * Receives message 1 from the event center and, when the given path names an existing file, stores
 * it as the register fragment's avatar path. Any other path is ignored, which keeps the earlier
 * choice.
 */
package com.welvavan.login.ui;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.framework.base.utils.UtilsFile;

class CropImageEventHandler extends CallbackHandler {
    final RegisterFragment fragment;

    CropImageEventHandler(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @MessageHandler(message = 1)
    public void onRegCropImage(String avatarPath) {
        if (UtilsFile.exists(avatarPath)) {
            fragment.avatarPath = avatarPath;
        }
    }
}
