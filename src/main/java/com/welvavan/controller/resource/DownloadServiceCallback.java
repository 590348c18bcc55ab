/*
 * Lets a DownloadServiceConnection report that the service was reached or lost.
 */
package com.welvavan.controller.resource;

public interface DownloadServiceCallback {

    void onDisconnected();

    void onConnected(DownloadService service);
}
