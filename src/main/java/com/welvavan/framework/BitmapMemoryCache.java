/*
 * LRU memory cache that the image loader fills and reads by URL. Size is counted in bytes, so
 * maxBytes bounds memory; CacheManager gives it 4 MB.
 */
package com.welvavan.framework;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache of decoded images for the image loader, sized in bytes.
 */
class BitmapMemoryCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    BitmapMemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Counting bytes evicts by memory, not entries; a 100 by 100 ARGB_8888 bitmap counts
        // 40,000.
        return value.getByteCount();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
