/*
 * Handles a failed avatar upload request by hiding the register fragment's loading indicator and
 * showing a short toast asking the user to retry later.
 */
package com.welvavan.login.ui;

import android.widget.Toast;

import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

class AvatarUploadErrorListener implements ErrorListener
{
    final RegisterFragment fragment;
    
    AvatarUploadErrorListener(RegisterFragment f)
    {
        this.fragment = f;
    }
    
    @Override
    public void onErrorResponse(VolleyError error)
    {
        fragment.showLoading(false);
        Toast.makeText(fragment.getActivity(), "上传头像失败,请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
