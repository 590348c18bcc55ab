/*
 * Receives the results of a QQ SDK call for the login fragment; every outcome hides the loading
 * indicator, and only completion passes the JSON result on to handleResult.
 */
package com.welvavan.login.ui;

import com.welvavan.framework.base.log.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class BaseUiListener implements IUiListener
{
    final LoginFragment fragment;
    
    BaseUiListener(LoginFragment f)
    {
        this.fragment = f;
    }

    @Override
    public void onComplete(JSONObject values)
    {
        fragment.showLoading(false);
        handleResult(values);
    }

    /**
     * Hook for subclasses; it does nothing here, so a plain instance only hides loading.
     */
    protected void handleResult(JSONObject values)
    {
    }

    @Override
    public void onError(UiError error)
    {
        Logger.error("LoginActivity", "BaseUiListener onError " + error.errorMessage);
        fragment.showLoading(false);
    }

    @Override
    public void onCancel()
    {
        fragment.showLoading(false);
    }
}
