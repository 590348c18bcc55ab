package com.welvavan.framework.base.volley;

/**
 * Receives a successful reply, on the main thread.
 */
public interface ResponseListener<T> {

    void onResponse(T response);
}
