package com.welvavan.controller.resource;

// Holds the single shared tracker instance.
class DownloadHolder {

    /**
     * It is created once, during class initialization, so every caller gets the same tracker.
     */
    final static DownloadStateTracker sharedTracker;

    static  {
        sharedTracker = new DownloadStateTracker();
    }

}
