/*
 * Progress callback for the avatar upload that ignores every report. It is passed where uploadFile
 * takes a progress listener.
 */
package com.welvavan.login.ui;

import com.welvavan.framework.base.volley.ProgressListener;

class RegUploadProgressListener implements ProgressListener {
    final RegisterFragment fragment;

    RegUploadProgressListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(String url, long uploadedBytes, long totalBytes, float speed) {
    }
}
