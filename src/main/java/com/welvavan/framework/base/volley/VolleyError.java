package com.welvavan.framework.base.volley;

import com.android.volley.NetworkResponse;

/**
 * The framework's request error; keeps Volley's network response (status code, body) when there is one.
 */
public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    public VolleyError(NetworkResponse response) {
        super(response);
    }

    /**
     * Wraps an error reported by Volley.
     */
    public static VolleyError from(com.android.volley.VolleyError error) {
        if (error instanceof VolleyError) {
            return (VolleyError) error;
        }
        VolleyError result = new VolleyError(error.networkResponse);
        result.initCause(error);
        return result;
    }
}
