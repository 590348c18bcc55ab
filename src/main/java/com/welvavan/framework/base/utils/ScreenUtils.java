/*
 * Converts density-independent and scaled sizes to whole pixels and reads the screen width for the
 * current display metrics.
 */
package com.welvavan.framework.base.utils;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtils {

    public static int dipToPx(Context context, int dip) {
        // The value is multiplied by the display density and rounded: 11dip at density 1.5 gives
        // 16.5, rounded to 17.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
