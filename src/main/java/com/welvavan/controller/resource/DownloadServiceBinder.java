/*
 * Binder that returns the DownloadService it was built with to any caller of getService.
 */
package com.welvavan.controller.resource;

import android.os.Binder;

class DownloadServiceBinder extends Binder {

    final DownloadService service;

    DownloadServiceBinder(DownloadService service) {
        this.service = service;
    }

    DownloadService getService() {
        return this.service;
    }
}
