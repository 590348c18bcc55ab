package com.welvavan.controller.resource.zip;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unzip callbacks by task id; ZipProgressTask and ZipResultTask deliver to them.
 */
public class ZipCallbackRegistry {

    public interface ZipCallback {
        void OnRecvZipProgress(int taskId, int current, int total);

        void OnRecvZipResult(int taskId, int result);
    }

    final Map<Integer, ZipCallback> callbacks = new ConcurrentHashMap<Integer, ZipCallback>();
}
