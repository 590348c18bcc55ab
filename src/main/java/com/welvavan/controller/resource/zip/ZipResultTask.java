package com.welvavan.controller.resource.zip;

class ZipResultTask implements Runnable {
    final ZipCallbackRegistry cl;
    final int taskId;
    final int result;

    ZipResultTask(ZipCallbackRegistry cl, int taskId, int result) {
        this.cl = cl;
        this.taskId = taskId;
        this.result = result;
    }

    @Override
    public void run() {
        // Delivers the final result and then unregisters the id, so later events for it reach no
        // callback.
        if (cl.callbacks.get(taskId) != null) {
            cl.callbacks.get(taskId).OnRecvZipResult(taskId, result);
        }
        cl.callbacks.remove(Integer.valueOf(taskId));
    }
}
