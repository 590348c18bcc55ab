/*
 * A Volley request that hands its reply to the framework's listeners. Errors go through
 * ErrorListenerAdapter, the body is decoded as UTF-8 and delivered as a String, and Volley's cache
 * entry is built from the response headers.
 */
package com.welvavan.framework;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.ResponseListener;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A request whose reply is read as UTF-8 text whatever charset the server names; POST params go in a form body.
 */
class TextRequest extends Request<String> {

    final ResponseListener<String> listener;
    final Map<String, String> headers;
    final Map<String, String> params;

    TextRequest(int method, String url, Map<String, String> headers, Map<String, String> params,
                ResponseListener<String> listener, ErrorListener errorListener) {
        super(method, url, new ErrorListenerAdapter(errorListener));
        this.listener = listener;
        this.headers = headers;
        this.params = params;
        // One try: a repeated POST would post twice.
        setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Null headers fall back to Volley's default set.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes these into the body only for methods that carry one, such as POST.
        return params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The Content-Type charset is ignored, and bytes that are not valid UTF-8 become
        // replacement characters.
        String text = new String(response.data, StandardCharsets.UTF_8);
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // A null listener just drops the reply.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
