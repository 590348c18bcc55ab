package com.welvavan.login.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welvavan.framework.base.notification.CallbackHandler;
import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.framework.base.utils.BitmapUtils;
import com.welvavan.framework.base.utils.UtilsFile;

class CropImageHandler extends CallbackHandler
{
    final RegSecondStepFragment fragment;

    CropImageHandler(RegSecondStepFragment fragment)
    {
        this.fragment = fragment;
    }

    @MessageHandler(message = 1)
    public void onRegCropImage(String path)
    {
        // If the file does not exist, the avatar stays unchanged.
        if (UtilsFile.exists(path)) {
            // scale the cropped image to 160x160 and round its corners
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Bitmap temp = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
            // Each intermediate bitmap is recycled once the next one exists, leaving only the
            // 160x160 result with radius-5 corners in memory. A 160x160 file scales to itself.
            if (temp != bitmap) {
                bitmap.recycle();
            }
            Bitmap rounded = BitmapUtils.roundCorners(temp, 5.0F);
            temp.recycle();
            fragment.headerImage.setImageBitmap(rounded);
        }
    }
}
