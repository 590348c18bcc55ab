/*
 * WebView subclass that turns JavaScript on whenever a chrome client is set and keeps a typed
 * reference to that client when it is a VideoChromeClient. Every load method registers a
 * JavascriptBridge under the name _VideoEnabledWebView before delegating. The bridge reaches back
 * through the package-visible chromeClient field, as HideCustomViewTask does.
 */
package com.welvavan.framework.base.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

/**
 * Subclass of {@link android.webkit.WebView} that enables JavaScript and exposes a bridge to its
 * {@link VideoChromeClient}, so HTML5 video can be shown in a custom view.
 */
public class VideoEnabledWebView extends WebView {

    /**
     * Guards addJsInterface so the bridge is registered at most once per view, however many loads
     * follow.
     */
    private boolean interfaceAdded = false;

    /**
     * Stays null unless setWebChromeClient received a VideoChromeClient; a later client of another
     * type leaves the earlier reference in place.
     */
    VideoChromeClient chromeClient;

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // JavaScript is enabled here for any client type, not only a VideoChromeClient.
        getSettings().setJavaScriptEnabled(true);

        if (client instanceof VideoChromeClient) {
            this.chromeClient = (VideoChromeClient)client;
        }

        super.setWebChromeClient(client);
    }

    @Override
    public void loadData(final String data, final String mimeType, final String encoding) {
        // The bridge is added before the page loads, and the same step comes before each of the
        // four loading methods.
        addJsInterface();

        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType,
                                    final String encoding, final String historyUrl) {
        addJsInterface();

        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(final String url) {
        addJsInterface();

        super.loadUrl(url);
    }

    @Override
    public void loadUrl(final String url, final Map<String, String> additionalHttpHeaders) {
        addJsInterface();

        super.loadUrl(url, additionalHttpHeaders);
    }

    // Registers the JavaScript bridge once, before the first page is loaded.
    private void addJsInterface() {
        if (!interfaceAdded) {
            addJavascriptInterface(new JavascriptBridge(this), "_VideoEnabledWebView");

            interfaceAdded = true;
        }
    }
}
