/*
 * When the avatar upload is cancelled, hides the register fragment's loading dialog and shows a
 * toast saying the upload failed and should be retried later.
 */
package com.welvavan.login.ui;

import android.widget.Toast;

import com.welvavan.framework.base.volley.CancelListener;

class RegUploadCancelListener implements CancelListener {
    final RegisterFragment fragment;

    RegUploadCancelListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.showLoading(false);
        Toast.makeText(fragment.getActivity(), "上传头像失败,请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
