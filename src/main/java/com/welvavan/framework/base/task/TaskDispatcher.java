package com.welvavan.framework.base.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work one task at a time on its own thread; a task that throws is handed to the
 * callback and the thread goes on with the next.
 */
public class TaskDispatcher {

    private static final TaskDispatcher instance = new TaskDispatcher();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile DefaultTaskCallback callback = new DefaultTaskCallback();

    public static TaskDispatcher getInstance() {
        return instance;
    }

    public void setCallback(DefaultTaskCallback callback) {
        this.callback = callback;
    }

    public void execute(Runnable task) {
        executor.execute(new GuardedTask(this, task));
    }

    DefaultTaskCallback getCallback() {
        return callback;
    }
}
