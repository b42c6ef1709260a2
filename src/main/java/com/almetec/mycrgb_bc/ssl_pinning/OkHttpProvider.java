/*
 * Builds an OkHttp client that accepts a TLS connection to one host only when its certificate
 * chain contains a key matching a single SHA-256 pin.
 */
package com.almetec.mycrgb_bc.ssl_pinning;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class OkHttpProvider {

    public static OkHttpClient getPinnedOkHttpClient() {
        // Only the host added here is pinned, and each call builds a new pinner and client.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("pinning-host.example", "sha256/KDijLQgTkzmIauA4m8FjVpOMe+azauuU5vJf9vUKEYY=")
                .build();

        return new OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .build();
    }
}
