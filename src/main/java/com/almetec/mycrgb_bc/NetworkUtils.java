package com.almetec.mycrgb_bc;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import javax.net.ssl.SSLSocketFactory;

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

        // The Volley HurlStack is given the socket factory of the OkHttp client that holds the
        // pinner. All requests in the returned queue use that factory.
        SSLSocketFactory sslSocketFactory = okHttpClient.sslSocketFactory();
        HurlStack hurlStack = new HurlStack(null, sslSocketFactory);
        RequestQueue requestQueue = Volley.newRequestQueue(context, hurlStack);

        return requestQueue;
    }
}
