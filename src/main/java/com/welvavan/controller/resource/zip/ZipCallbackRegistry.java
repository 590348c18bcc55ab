package com.welvavan.controller.resource.zip;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unzip callbacks by task id; ZipProgressTask and ZipResultTask deliver to them.
 */
public class ZipCallbackRegistry {

    public interface ZipCallback {
        void onRecvZipProgress(int taskId, int current, int total);

        void onRecvZipResult(int taskId, int result);
    }

    final Map<Integer, ZipCallback> callbacks = new ConcurrentHashMap<Integer, ZipCallback>();
}
