/*
 * Starts DownloadService and binds to it, then hands the bound service to the supplied callback.
 * The constructor rejects a null context or callback. connect starts the service, then binds, and
 * records in connected whether bindService accepted the request.
 */
package com.welvavan.controller.resource;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class DownloadServiceClient {

    private final Context context;

    private final ServiceConnection connection;

    final DownloadServiceCallback callback;

    /**
     * Set only from the result of bindService in connect. After a successful bind, a second
     * connect throws; after a failed bind, connect may be called again.
     */
    boolean connected;

    public DownloadServiceClient(Context context, DownloadServiceCallback callback) {
        this.connected = false;
        this.connection = new DownloadServiceConnection(this);
        if (context == null || callback == null) {
            throw new IllegalArgumentException("Context and callback can't be null");
        }
        this.context = context;
        this.callback = callback;
    }

    private static Intent createServiceIntent(Context context) {
        return new Intent(context, DownloadService.class);
    }

    private static void startDownloadService(Context context) {
        context.startService(createServiceIntent(context));
    }

    public void connect() {
        if (this.connected) {
            throw new IllegalStateException("already connected");
        }
        // Starting the service before binding keeps it running on its own, not just while this
        // client is bound.
        startDownloadService(this.context);
        this.connected = this.context.bindService(createServiceIntent(this.context), this.connection, Context.BIND_AUTO_CREATE);
    }
}
