/*
 * Runnable that asks the bridge's web view to leave its custom video view, doing nothing when no
 * VideoChromeClient was set.
 */
package com.welvavan.framework.base.webview;

class HideCustomViewTask implements Runnable {
    HideCustomViewTask(JavascriptBridge bridge) {
        this.bridge = bridge;
    }
    final JavascriptBridge bridge;

    @Override
    public void run() {
        if (bridge.webView.chromeClient != null) {
            bridge.webView.chromeClient.onHideCustomView();
        }
    }
}
