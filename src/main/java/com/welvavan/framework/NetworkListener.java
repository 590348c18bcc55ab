package com.welvavan.framework;

/**
 * Told the network state (NetworkUtils.NETWORK_*) when it changes.
 */
public interface NetworkListener {
    void onNetworkChange(int state);
}
