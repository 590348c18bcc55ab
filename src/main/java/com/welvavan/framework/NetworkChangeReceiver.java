/*
 * Broadcast receiver that, on each broadcast, passes the current network state to every registered
 * listener in the order they were added.
 */
package com.welvavan.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvavan.framework.base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private List<NetworkListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        for (NetworkListener l : listeners) {
            // The network state is read again for each listener, inside the loop.
            l.onNetworkChange(NetworkUtils.getNetworkState(context));
        }
    }

    public void addListener(NetworkListener listener) {
        // A listener that is already registered is not added again, so it is notified only once
        // per broadcast.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
