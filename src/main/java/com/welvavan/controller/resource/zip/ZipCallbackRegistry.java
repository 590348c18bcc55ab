package com.welvavan.controller.resource.zip;

import com.welvavan.framework.AppConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unzip callbacks by task id; progress and results reach them on the main thread.
 */
public class ZipCallbackRegistry {

    public interface ZipCallback {
        void OnRecvZipProgress(int taskId, int current, int total);

        void OnRecvZipResult(int taskId, int result);
    }

    final Map<Integer, ZipCallback> callbacks = new ConcurrentHashMap<Integer, ZipCallback>();

    public static ZipCallbackRegistry getInstance() {
        return CallbackHolder.instance;
    }

    public void register(int taskId, ZipCallback callback) {
        callbacks.put(taskId, callback);
    }

    public void postProgress(int taskId, int current, int total) {
        AppConfig.getInstance().getMainHandler().post(new ZipProgressTask(this, taskId, current, total));
    }

    public void postResult(int taskId, int result) {
        AppConfig.getInstance().getMainHandler().post(new ZipResultTask(this, taskId, result));
    }
}
