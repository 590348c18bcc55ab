/*
 * Delivers a task's final zip result to its registered callback, if there is one, and then removes
 * that registration. Any progress or result task that runs later for the same id finds nothing and
 * does nothing.
 */
package com.welvavan.controller.resource.zip;

class ZipResultTask implements Runnable {
    final ZipCallbackRegistry registry;
    final int taskId;
    final int result;

    ZipResultTask(ZipCallbackRegistry registry, int taskId, int result) {
        this.registry = registry;
        this.taskId = taskId;
        this.result = result;
    }

    @Override
    public void run() {
        if (registry.callbacks.get(taskId) != null) {
            registry.callbacks.get(taskId).onRecvZipResult(taskId, result);
        }
        registry.callbacks.remove(taskId);
    }
}
