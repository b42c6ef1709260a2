package com.almetec.mycrgb_bc;

import android.content.Context;

import com.almetec.mycrgb_bc.ssl_pinning.OkHttpStack;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class NetworkUtils {

    public static RequestQueue getPinnedRequestQueue(Context context) {

        // Pins api.host.example to the given sha256 key hash.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("api.host.example", "sha256/\n" +
                        "QjA4QjVEMDc1NzBFNjA2MTY2MDNENkY1RDlBNUY2RTY1NDU4NzFENEU5RkZDRjdFMjg0RDY4OTU5NDJCODQxQQ==")
                .build() ;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .build();

        // All requests in the returned queue go through the OkHttp client that holds the pinner,
        // so a connection to the pinned host fails unless the server's key matches the pin.
        RequestQueue requestQueue = Volley.newRequestQueue(context, new OkHttpStack(okHttpClient));

        return requestQueue;
    }
}
