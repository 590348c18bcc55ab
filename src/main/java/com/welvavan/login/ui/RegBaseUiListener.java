/*
 * Base listener for QQ SDK UI callbacks during registration. Complete, error and cancel each hide
 * the register fragment's loading dialog. Only completion passes the JSON result on, through
 * onResult.
 */
package com.welvavan.login.ui;

import com.welvavan.framework.base.log.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class RegBaseUiListener implements IUiListener {
    final RegisterFragment fragment;

    RegBaseUiListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(JSONObject jsonObject) {
        fragment.showLoading(false);
        onResult(jsonObject);
    }

    /**
     * Hook for subclasses. It is empty here, so a plain instance drops the result after the dialog
     * is hidden.
     */
    protected void onResult(JSONObject jsonObject) {

    }

    @Override
    public void onError(UiError e) {
        Logger.error("LoginActivity", "BaseUiListener onError " + e.errorMessage);
        fragment.showLoading(false);
    }

    @Override
    public void onCancel() {
        fragment.showLoading(false);
    }
}
