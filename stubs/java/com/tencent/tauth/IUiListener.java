/*
 * Stand-in for the QQ sign-in SDK's listener interface (the methods the app implements).
 */
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {

    void onComplete(JSONObject values);

    void onError(UiError error);

    void onCancel();
}
