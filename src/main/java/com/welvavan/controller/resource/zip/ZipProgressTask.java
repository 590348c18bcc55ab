package com.welvavan.controller.resource.zip;

class ZipProgressTask implements Runnable {
    final ZipCallbackRegistry cl;
    final int taskId;
    final int current;
    final int total;

    ZipProgressTask(ZipCallbackRegistry cl, int taskId, int current, int total) {
        this.cl = cl;
        this.taskId = taskId;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        // Keeps the callback registered so more progress can follow; an id with no callback is
        // skipped.
        if (cl.callbacks.get(taskId) != null) {
            cl.callbacks.get(taskId).OnRecvZipProgress(taskId, current, total);
        }
    }
}
