package com.welvavan.framework.base.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * Reached by page scripts as _VideoEnabledWebView; a page whose video has ended calls
 * notifyVideoEnd to leave the full-screen video view.
 */
class JavascriptBridge {
    final VideoEnabledWebView webView;

    JavascriptBridge(VideoEnabledWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void notifyVideoEnd() {
        // called on a WebView thread; views change on the main thread only
        new Handler(Looper.getMainLooper()).post(new HideCustomViewTask(this));
    }
}
