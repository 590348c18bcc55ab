/*
 * Loads the picked image downsampled, shows it, and on the submit click crops, shrinks and saves
 * it. onCreate decodes through load, which opens the intent's Uri twice via decode: once for the
 * size only, once for the pixels. The bitmap field keeps that decoded image for submit, called by
 * CropSubmitListener, which ends the activity with RESULT_OK and the path extra or with
 * RESULT_CANCELED.
 */
package com.welvavan.framework.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvavan.framework.ResourceIds;
import com.welvavan.framework.ResourceLayouts;
import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.utils.UtilsPicture;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Shows the image of the intent's Uri; 确定 saves its centre square (or the whole image when the
 * square extra is false) as JPEG to the output path and returns that path.
 */
public class CropImageActivity extends Activity {

    /**
     * Bounds both the decode sampling in load and the longest side of the saved image.
     */
    private static final int MAX_SIDE = 640;

    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLayouts.activity_crop);
        bitmap = load();
        // load returns null when reading throws or the stream does not decode; the return after
        // finish keeps the submit listener from being wired to a null bitmap.
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ((ImageView) findViewById(ResourceIds.crop_image)).setImageBitmap(bitmap);
        findViewById(ResourceIds.rly_submit).setOnClickListener(new CropSubmitListener(this));
    }

    private Bitmap load() {
        try {
            // read the size first, then decode at a power-of-two scale near MAX_SIDE
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // The bounds-only pass fills outWidth and outHeight and returns no bitmap; decode
            // opens a fresh stream for the real pass because this one is consumed.
            decode(opts);
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = 1;
            // For 3000x2000 the loop stops at 4 (3000/8 = 375 < 640), decoding 750x500; an image
            // whose longest side is under 1280 stays at scale 1.
            while (Math.max(opts.outWidth, opts.outHeight) / (opts.inSampleSize * 2) >= MAX_SIDE) {
                opts.inSampleSize *= 2;
            }
            return decode(opts);
        } catch (Exception e) {
            Logger.exception(this, "cannot read image %s", e, getIntent().getData());
            return null;
        }
    }

    private Bitmap decode(BitmapFactory.Options opts) throws java.io.IOException {
        InputStream in = getContentResolver().openInputStream(getIntent().getData());
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
    }

    void submit() {
        String path = getIntent().getStringExtra(UtilsPicture.EXTRA_OUTPUT);
        Bitmap out = bitmap;
        // The crop is square unless the caller set the extra to false.
        if (getIntent().getBooleanExtra(UtilsPicture.EXTRA_SQUARE, true)) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // For 750x500, side is 500 and the square starts at x 125, y 0.
            out = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        int longest = Math.max(out.getWidth(), out.getHeight());
        if (longest > MAX_SIDE) {
            // Integer scaling keeps the aspect ratio: 750x500 becomes 640x426.
            out = Bitmap.createScaledBitmap(out, out.getWidth() * MAX_SIDE / longest,
                    out.getHeight() * MAX_SIDE / longest, true);
        }
        try {
            FileOutputStream fos = new FileOutputStream(path);
            try {
                out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            // A failed write cancels the result, so the caller gets no path to a file that was not
            // saved.
            Logger.exception(this, "cannot save crop to %s", e, path);
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UtilsPicture.EXTRA_PATH, path));
        finish();
    }
}
