package com.welvavan.framework;

import com.android.volley.Response;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.VolleyError;

/**
 * Hands Volley's error on to the framework's error listener (which may be null).
 */
class ErrorListenerAdapter implements Response.ErrorListener {

    final ErrorListener listener;

    ErrorListenerAdapter(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (listener != null) {
            listener.onErrorResponse(VolleyError.from(error));
        }
    }
}
