/*
 * When run, hands the stored VolleyError to the upload request's error listener. Nothing is
 * delivered if the request has no error listener.
 */
package com.welvavan.framework;

import com.welvavan.framework.base.volley.VolleyError;

/**
 * deliver file error
 */
class ErrorDeliveryTask implements Runnable {

    final UploadRequest req;
    final VolleyError error;

    ErrorDeliveryTask(UploadRequest req, VolleyError error) {
        this.req = req;
        this.error = error;
    }

    @Override
    public void run() {
        if (req.errorListener != null) {
            req.errorListener.onErrorResponse(error);
        }
    }

}
