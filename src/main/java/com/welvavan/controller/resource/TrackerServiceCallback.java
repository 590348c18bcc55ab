/*
 * Forwards the download service's connect and disconnect to the tracker; connectService creates
 * one per new client.
 */
package com.welvavan.controller.resource;

/**
 * Hands the connected download service to the tracker.
 */
class TrackerServiceCallback implements DownloadServiceCallback {

    final DownloadStateTracker owner;

    TrackerServiceCallback(DownloadStateTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected(DownloadService service) {
        owner.onServiceConnected(service);
    }

    @Override
    public void onDisconnected() {
        owner.onServiceDisconnected();
    }
}
