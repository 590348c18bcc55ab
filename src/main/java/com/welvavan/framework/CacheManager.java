package com.welvavan.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.welvavan.framework.base.volley.CancelListener;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.ProgressListener;
import com.welvavan.framework.base.volley.ResponseListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP side of an app: text requests, images, file downloads and uploads, with their cache dirs.
 * Subclasses name the dirs (relative to the app's external files dir, or its internal one) and add
 * the parameters every request carries.
 * <p>
 * When the system property welvavan.server names a base URL, every URL handed in goes to that
 * scheme and host instead of its own.
 */
public abstract class CacheManager {

    public static final String SERVER_PROPERTY = "welvavan.server";

    /** The main-thread handler that listeners are called on. */
    protected Handler handler = new Handler(Looper.getMainLooper());

    private RequestQueue requestQueue;
    private RequestQueue imageQueue;
    private ImageLoader imageLoader;
    private final ExecutorService uploadExecutor = Executors.newCachedThreadPool();

    private File requestCacheDir;
    private File imageCacheDir;
    private File downloadDir;

    public void init(Context context) {
        handler = new Handler(Looper.getMainLooper());
        initCacheDirs(context);
        if (requestQueue != null) {
            requestQueue.stop();
            imageQueue.stop();
        }
        requestQueue = new RequestQueue(new DiskBasedCache(requestCacheDir), new BasicNetwork(new HurlStack(new ServerUrlRewriter())));
        requestQueue.start();
        imageQueue = new RequestQueue(new DiskBasedCache(imageCacheDir), new BasicNetwork(new HurlStack(new ServerUrlRewriter())));
        imageQueue.start();
        imageLoader = new ImageLoader(imageQueue, new BitmapMemoryCache(4 * 1024 * 1024));
    }

    protected void initCacheDirs(Context context) {
        requestCacheDir = AppConfig.resolve(context, getRequestCachePath());
        imageCacheDir = AppConfig.resolve(context, getImageCachePath());
        downloadDir = AppConfig.resolve(context, getDownloadPath());
        String extra = getExtraPath();
        if (extra != null) {
            AppConfig.resolve(context, extra);
        }
    }

    protected String getRequestCachePath() {
        return "http-cache";
    }

    protected String getImageCachePath() {
        return "image-cache";
    }

    public String getDownloadPath() {
        return "downloads";
    }

    /**
     * A further dir of the app's own, or null for none.
     */
    protected String getExtraPath() {
        return null;
    }

    /**
     * Adds what every request carries. The map is the request's own copy; values left null are not sent.
     */
    protected void addCommonParams(Map<String, String> params) {
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * GET with the params in the query string.
     */
    public void sendRequest(String url, Map<String, String> params, ResponseListener<String> listener,
                            ErrorListener errorListener) {
        Map<String, String> all = prepareParams(params);
        String query = encodeParams(all);
        String fullUrl = query.isEmpty() ? url : url + (url.indexOf('?') < 0 ? "?" : "&") + query;
        requestQueue.add(new TextRequest(Request.Method.GET, fullUrl, null, null, listener, errorListener));
    }

    /**
     * POST with the params as a form body. The trailing flags are taken as the callers pass them; every
     * request gets the common params.
     */
    public void sendPostRequest(String url, Map<String, String> headers, Map<String, String> params,
                                ResponseListener<String> listener, ErrorListener errorListener,
                                boolean flag1, boolean flag2, boolean flag3) {
        requestQueue.add(new TextRequest(Request.Method.POST, url, headers, prepareParams(params), listener, errorListener));
    }

    /**
     * Downloads url to fileName in the download dir. The record is kept by url in DownloadManager;
     * done gets the file path. The listeners are called on the download thread.
     */
    public void download(String url, String fileName, ResponseListener<String> done, ErrorListener errorListener,
                         ProgressListener progressListener, CancelListener cancelListener) {
        DownloadManager.getInstance().start(url, downloadDir.getAbsolutePath(), fileName,
                done, errorListener, progressListener, cancelListener);
    }

    /**
     * Posts the file and the params as multipart/form-data (file part "file"). Replies, errors and the
     * cancel are delivered on the main thread, progress on the upload thread.
     */
    public UploadRequest uploadFile(String url, String filePath, Map<String, String> headers, Map<String, String> params,
                                    ResponseListener<String> listener, ErrorListener errorListener,
                                    ProgressListener progressListener, CancelListener cancelListener, boolean flag) {
        UploadRequest request = new UploadRequest(this, url, filePath, headers, prepareParams(params), listener,
                errorListener, progressListener, new CancelCallbackWrapper(this, cancelListener));
        uploadExecutor.execute(request);
        return request;
    }

    private Map<String, String> prepareParams(Map<String, String> params) {
        Map<String, String> all = new LinkedHashMap<String, String>();
        if (params != null) {
            all.putAll(params);
        }
        addCommonParams(all);
        Iterator<Map.Entry<String, String>> it = all.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                it.remove();
            }
        }
        return all;
    }

    static String encodeParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * The url with the scheme and host (and port) of the welvavan.server base; unchanged when the
     * setting is unset or the url is not http(s).
     */
    static String rewriteUrl(String url) {
        String base = System.getProperty(SERVER_PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        String lower = url.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.length();
        for (int i = hostStart; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                pathStart = i;
                break;
            }
        }
        int baseHostStart = base.indexOf("://") + 3;
        int baseEnd = base.indexOf('/', baseHostStart);
        String origin = baseEnd < 0 ? base : base.substring(0, baseEnd);
        return origin + url.substring(pathStart);
    }
}
