package com.welvavan.framework.base.volley;

/**
 * Told when a download or upload stops before it ends.
 */
public interface CancelListener {

    void onCancel();
}
