/*
 * Part of the replacement server (test stand-in): makes its worker threads daemons, so a JVM that started
 * it can end without stopping it.
 */
package com.welvavan.stubserver;

import java.util.concurrent.ThreadFactory;

final class DaemonThreads implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    }
}
