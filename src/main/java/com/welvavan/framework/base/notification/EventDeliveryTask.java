/*
 * Carries one event's key, message and arguments from the posting thread to the main looper, where
 * run hands them unchanged to EventNotifyCenter.dispatch.
 */
package com.welvavan.framework.base.notification;

/**
 * Delivers one posted event on the main thread.
 */
class EventDeliveryTask implements Runnable {
    final Class<?> key;
    final int message;
    final Object[] args;

    EventDeliveryTask(Class<?> key, int message, Object[] args) {
        this.key = key;
        this.message = message;
        this.args = args;
    }

    @Override
    public void run() {
        EventNotifyCenter.dispatch(key, message, args);
    }
}
