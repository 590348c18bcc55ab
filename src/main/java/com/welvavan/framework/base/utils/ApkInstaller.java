/*
 * Reads application meta-data and hands an APK file to the system installer. Neither method
 * throws: failures are logged, getMetaData then returning null.
 */
package com.welvavan.framework.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.welvavan.framework.base.log.Logger;

import java.io.File;

public class ApkInstaller {

    /**
     * The application meta-data value under key (e.g. "channel"), or null.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            Object value = meta == null ? null : meta.get(key);
            // Non-string meta-data is turned into text, so an integer 5 comes back as "5".
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            Logger.error("ApkInstaller", "no meta-data %s: %s", key, e);
            return null;
        }
    }

    /**
     * Opens the system installer for the APK file, shared through the app's FileProvider.
     */
    public static void installApk(Context context, String apkPath) {
        File file = new File(apkPath);
        Uri uri;
        try {
            // The authority must match the package name plus ".fileprovider"; if getUriForFile
            // throws, such as for a path outside the provider's configured roots, a plain file Uri
            // is used instead.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows starting from a non-Activity context; the read grant lets the installer
        // open a content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.exception("ApkInstaller", "cannot install %s", e, apkPath);
        }
    }
}
