/*
 * Stores the open id and access token from a QQ authorization on the register fragment and in the
 * registration helper, so both hold the same values.
 */
package com.welvavan.login.ui;

import com.welvavan.login.utils.RegHelper;

import org.json.JSONObject;

class RegQqBindListener extends RegBaseUiListener
{
    final RegisterFragment fragment;
    
    RegQqBindListener(RegisterFragment fragment)
    {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onResult(JSONObject values)
    {
        // A missing key becomes an empty string through optString.
        fragment.openid = values.optString("openid");
        fragment.token = values.optString("access_token");
        RegHelper.getInstance().setOpenId(fragment.openid);
        RegHelper.getInstance().setQqToken(fragment.token);
    }
}
