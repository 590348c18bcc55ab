package com.welvavan.framework;

import com.android.volley.toolbox.HurlStack;

/**
 * Points every Volley request (texts and images) at the server named by the welvavan.server setting.
 */
class ServerUrlRewriter implements HurlStack.UrlRewriter {

    @Override
    public String rewriteUrl(String originalUrl) {
        return CacheManager.rewriteUrl(originalUrl);
    }
}
