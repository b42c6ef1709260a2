/*
 * Adapts Volley requests to OkHttp. executeRequest copies the URL, merged headers, method and body
 * into an OkHttp request. It runs that request synchronously on a copy of the injected client
 * whose connect and read timeouts equal the Volley request's timeout. It then turns the status
 * code, headers and body bytes back into Volley's HttpResponse. Settings of the injected client,
 * such as a certificate pinner, carry over to each per-request copy.
 */
package com.almetec.mycrgb_bc.ssl_pinning;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Volley stack that sends each request through the given OkHttp client, so the client's
 * certificate pinner is checked on every connection before the request is sent.
 */
public class OkHttpStack extends BaseHttpStack {
    // Indexed by Volley's Request.Method values GET (0) to PATCH (7).
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
    /**
     * Never called directly; it is only cloned per request through newBuilder.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // Copied so putAll leaves the request's own map alone. additionalHeaders go in last and
        // win on duplicate names, and builder.header replaces rather than appends.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        byte[] body = request.getBody();
        // DEPRECATED_GET_OR_POST is resolved from the body: null gives GET, anything else POST.
        // Every other method code indexes METHODS directly.
        String method = request.getMethod() == Request.Method.DEPRECATED_GET_OR_POST
                ? (body == null ? "GET" : "POST") : METHODS[request.getMethod()];
        // OkHttp rejects POST, PUT and PATCH without a body, so an empty one is supplied; a
        // bodiless PUT therefore sends zero bytes.
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH"))) {
            body = new byte[0];
        }
        // A content type is attached only when a body exists; a GET or HEAD with a null body
        // passes null.
        builder.method(method, body == null ? null : RequestBody.create(body, MediaType.parse(request.getBodyContentType())));

        int timeout = request.getTimeoutMs();
        // For example, a 2500 ms Volley timeout becomes 2500 ms connect and read limits for this
        // call only, leaving the base client unchanged.
        OkHttpClient timed = client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        // try-with-resources closes the response, releasing its connection, after the body has
        // been read fully into memory.
        try (Response response = timed.newCall(builder.build()).execute()) {
            List<Header> responseHeaders = new ArrayList<>();
            for (int i = 0; i < response.headers().size(); i++) {
                responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
            }
            // The status code passes through unchanged even for errors, so Volley's network layer
            // decides how to treat non-2xx answers.
            return new HttpResponse(response.code(), responseHeaders, response.body().bytes());
        }
    }
}
