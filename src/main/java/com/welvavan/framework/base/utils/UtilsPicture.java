package com.welvavan.framework.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Picks a picture from the gallery and has it cropped: pickPicture starts the pick; the activity
 * passes each result to handleResult, which starts the crop activity on the picked image (and
 * returns null) and returns the saved file's path on the crop result.
 */
public class UtilsPicture {

    public static final int REQUEST_PICK = 3021;
    public static final int REQUEST_CROP = 3022;
    /** Crop activity extras: output file path, square crop flag; result extra: saved path. */
    public static final String EXTRA_OUTPUT = "output";
    public static final String EXTRA_SQUARE = "square";
    public static final String EXTRA_PATH = "path";

    public static void pickPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * outputPath null saves to avatar_crop.jpg in the app's cache directory.
     */
    public static String handleResult(int resultCode, int requestCode, Intent data, Activity activity,
                                      Class<? extends Activity> cropActivity, String outputPath, boolean square) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        if (requestCode == REQUEST_PICK) {
            Uri uri = data.getData();
            if (uri != null) {
                if (outputPath == null) {
                    File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
                    outputPath = new File(dir, "avatar_crop.jpg").getAbsolutePath();
                }
                Intent crop = new Intent(activity, cropActivity);
                crop.setData(uri);
                crop.putExtra(EXTRA_OUTPUT, outputPath);
                crop.putExtra(EXTRA_SQUARE, square);
                activity.startActivityForResult(crop, REQUEST_CROP);
            }
            return null;
        }
        if (requestCode == REQUEST_CROP) {
            return data.getStringExtra(EXTRA_PATH);
        }
        return null;
    }
}
