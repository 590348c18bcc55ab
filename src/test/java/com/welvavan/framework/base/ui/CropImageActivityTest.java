package com.welvavan.framework.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.welvavan.framework.ResourceIds;
import com.welvavan.framework.base.utils.UtilsPicture;
import com.welvavan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(AppTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void pickedImageIsCroppedToACentreSquareAndItsPathReturned() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File picked = new File(dir, "picked.png");
        FileOutputStream fos = new FileOutputStream(picked);
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
        String out = new File(dir, "crop.jpg").getAbsolutePath();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        Intent pick = new Intent().setData(Uri.fromFile(picked));
        assertNull(UtilsPicture.handleResult(Activity.RESULT_OK, UtilsPicture.REQUEST_PICK, pick, host,
                CropImageActivity.class, out, true));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(UtilsPicture.REQUEST_CROP, started.requestCode);

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        crop.findViewById(ResourceIds.rly_submit).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String path = UtilsPicture.handleResult(Activity.RESULT_OK, UtilsPicture.REQUEST_CROP,
                shadowOf(crop).getResultIntent(), host, CropImageActivity.class, out, true);
        assertEquals(out, path);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        assertEquals(200, opts.outWidth);
        assertEquals(200, opts.outHeight);
    }
}
