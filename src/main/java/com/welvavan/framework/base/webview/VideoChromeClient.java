/*
 * Hosts a page's full-screen video. onShowCustomView adds the WebView's view to the container and
 * shows the container. onHideCustomView removes the view, hides the container and tells WebView
 * through the saved callback. customView and customViewCallback hold the one view in use and are
 * cleared on hide.
 */
package com.welvavan.framework.base.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's full-screen (HTML5) video view in the given container and removes it again.
 */
public class VideoChromeClient extends WebChromeClient {

    private final ViewGroup videoContainer;
    private View customView;
    private CustomViewCallback customViewCallback;

    public VideoChromeClient(ViewGroup videoContainer) {
        this.videoContainer = videoContainer;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show while one view is displayed is refused at once through its own callback,
        // so the container never holds two.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        videoContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        // A hide with nothing shown is ignored, so repeated hides leave the container untouched.
        if (customView == null) {
            return;
        }
        videoContainer.removeView(customView);
        videoContainer.setVisibility(View.GONE);
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
