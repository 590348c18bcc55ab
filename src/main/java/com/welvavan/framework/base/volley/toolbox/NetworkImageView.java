/*
 * Subclasses Volley's NetworkImageView under this package's name. Each constructor passes its
 * arguments straight to the matching parent constructor, so inflation from XML works with or
 * without a style.
 */
package com.welvavan.framework.base.volley.toolbox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Volley's NetworkImageView: setImageUrl(url, CacheManager.getImageLoader()), setDefaultImageResId.
 */
public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
