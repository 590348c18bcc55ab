/*
 * Takes a successful avatar upload response, stores the returned server path in the registration
 * helper and submits the registration while the loading dialog stays open.
 */
package com.welvavan.login.ui;

import android.widget.Toast;

import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.login.utils.RegHelper;

import org.json.JSONObject;

class AvatarUploadListener implements ResponseListener<String>
{
    final RegisterFragment fragment;
    
    AvatarUploadListener(RegisterFragment f)
    {
        this.fragment = f;
    }
    
    @Override
    public void onResponse(String response)
    {
        // A body that is not JSON or lacks "url" throws here, and so does a failing submit; either
        // one ends with the same upload-failed toast.
        try {
            JSONObject obj = new JSONObject(response);
            String servPath = obj.getString("url");
            RegHelper.getInstance().setAvatarPath(servPath);
            RegHelper.getInstance().submit();
            fragment.loadingDialog.setMessage("头像上传成功,正在提交注册...");
        } catch (Exception e) {
            fragment.showLoading(false);
            Toast.makeText(fragment.getActivity(), "上传头像失败,请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
