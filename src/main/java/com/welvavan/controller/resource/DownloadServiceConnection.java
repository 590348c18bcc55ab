/*
 * Takes Android's bind callbacks for a DownloadServiceClient and forwards them to that client's
 * callback.
 */
package com.welvavan.controller.resource;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class DownloadServiceConnection implements ServiceConnection {

    final DownloadServiceClient client;

    DownloadServiceConnection(DownloadServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.d("DownloadService.Client", "Service Connected");
        // The service is delivered only if connect recorded a successful bind. If
        // DownloadService.fromBinder returns null, the service is dropped and onConnected is never
        // called.
        if (client.connected) {
            DownloadService ds = DownloadService.fromBinder(service);
            if (ds != null) {
                client.callback.onConnected(ds);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("DownloadService.Client", "Service Disconnected");
        // This is forwarded whether or not the client is connected. connected stays true, so a
        // later connect still throws.
        client.callback.onDisconnected();
    }
}
