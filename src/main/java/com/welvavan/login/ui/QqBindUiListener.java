/*
 * Finishes a QQ authorization started after a login failure: it saves the returned open id and
 * token under the typed account, then resumes the step that matches the failure code.
 */
package com.welvavan.login.ui;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.login.SessionManager;
import com.welvavan.login.Code;

import org.json.JSONObject;

class QqBindUiListener extends BaseUiListener
{

    final LoginFragment fragment;
    final Code code;
    
    QqBindUiListener(LoginFragment f, Code c)
    {
        super(f);
        this.fragment = f;
        this.code = c;
    }

    @Override
    protected void handleResult(JSONObject values)
    {
        // optString yields an empty string for a missing key, so absent values are stored as empty
        // rather than null.
        String openid = values.optString("openid");
        String token = values.optString("access_token");
        String account = fragment.accountEdit.getText().toString();

        Logger.debug(this, "openid is %s", openid);
        if (account != null) {
            SessionManager.getInstance().putOpenId(account, openid);
            SessionManager.getInstance().putQqToken(account, token);
            // Other codes only store the values.
            if (code == Code.ERR_NOTBIND) {
                fragment.bindAccount();
            } else if (code == Code.ERR_OLDCLIENT || 
                    code == Code.ERR_OPENID ||
                    code == Code.ERR_QQ) {
                fragment.doLogin();
            }
        }
    }
}
