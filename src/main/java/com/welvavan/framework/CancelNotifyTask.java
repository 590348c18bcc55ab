package com.welvavan.framework;

/**
 * notify the listener that upload op has been canceled.
 */
class CancelNotifyTask implements Runnable {

    final CancelCallbackWrapper owner;

    CancelNotifyTask(CancelCallbackWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A null listener is allowed; the cancel is then only logged.
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }
}
