package com.welvavan.login;

import com.welvavan.framework.CacheManager;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.ResponseListener;

import java.util.Map;

/**
 * The login module's HTTP config: the request forms the login classes call.
 */
public class LoginHttpConfig extends CacheManager {

    private static LoginHttpConfig instance = null;

    public static synchronized LoginHttpConfig getInstance() {
        if (instance == null)
            instance = new LoginHttpConfig();
        return instance;
    }

    /**
     * POST with the params as a form body; params left null are not sent.
     */
    public void requestWithParams(String url, Map<String, String> headers, Map<String, String> params,
            ResponseListener<String> listener, ErrorListener errorListener, boolean flag1, boolean flag2) {
        sendPostRequest(url, headers, params, listener, errorListener, flag1, flag2, false);
    }

    /**
     * Plain GET.
     */
    public void request(String url, ResponseListener<String> listener, ErrorListener errorListener) {
        sendRequest(url, null, listener, errorListener);
    }

    public void post(String url, Map<String, String> params, ResponseListener<String> listener,
            ErrorListener errorListener, boolean flag) {
        sendPostRequest(url, null, params, listener, errorListener, flag, false, false);
    }
}
