package com.welvavan.framework.base.volley;

/**
 * Receives a failed request, on the main thread.
 */
public interface ErrorListener {

    void onErrorResponse(VolleyError error);
}
