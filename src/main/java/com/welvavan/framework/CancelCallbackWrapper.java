/*
 * Logs an upload cancellation and hands the real notification to a CancelNotifyTask posted on
 * CacheManager's handler. The wrapped listener's onCancel therefore runs on that handler's thread,
 * and the wrapped listener may be null because the task checks for it.
 */
package com.welvavan.framework;

import com.welvavan.framework.base.log.Logger;
import com.welvavan.framework.base.volley.CancelListener;

/**
 * wraps a cancel listener and notifies it on the owner's handler.
 */
class CancelCallbackWrapper implements CancelListener {

    final CacheManager owner;
    final CancelListener listener;

    CancelCallbackWrapper(CacheManager owner, CancelListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        Logger.info(this, "upload file cancel ");
        owner.handler.post(new CancelNotifyTask(this));
    }
}
