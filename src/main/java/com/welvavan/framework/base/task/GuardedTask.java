package com.welvavan.framework.base.task;

/**
 * Runs one task and hands what it throws to the dispatcher's callback.
 */
class GuardedTask implements Runnable {
    final TaskDispatcher owner;
    final Runnable task;

    GuardedTask(TaskDispatcher owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            owner.getCallback().onTaskError(task, t);
        }
    }
}
