/*
 * Forwards one zip progress step (current out of total) to the callback registered under taskId.
 * If no callback is registered, the step is dropped. The registration is kept so later steps still
 * arrive.
 */
package com.welvavan.controller.resource.zip;

class ZipProgressTask implements Runnable {
    final ZipCallbackRegistry registry;
    final int taskId;
    final int current;
    final int total;

    ZipProgressTask(ZipCallbackRegistry registry, int taskId, int current, int total) {
        this.registry = registry;
        this.taskId = taskId;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        if (registry.callbacks.get(taskId) != null) {
            registry.callbacks.get(taskId).onRecvZipProgress(taskId, current, total);
        }
    }
}
