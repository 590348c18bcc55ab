/*
 * Makes a rounded-corner copy of a bitmap by filling a round rectangle of the same size with a
 * shader that paints the source.
 */
package com.welvavan.framework.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class BitmapUtils {

    /**
     * A copy of the bitmap with corners rounded to the given radius in pixels.
     */
    public static Bitmap roundCorners(Bitmap source, float radius) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Pixels outside the rounded corners are never drawn and stay transparent in the ARGB_8888
        // copy; anti-aliasing smooths the curved edges.
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return out;
    }
}
