/*
 * Builds a Volley request queue whose HTTPS connections trust only three certificates bundled as
 * raw resources (server, intermediate and root) rather than the device's CA store. Every call
 * reloads the certificates and rebuilds the key store, trust managers and TLS context, and turns
 * any failure into an unchecked exception.
 */
package com.almetec.mycrgb_bc.ssl_pinning;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.almetec.mycrgb_bc.R;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class VolleySSLPinning {
    public static RequestQueue getPinnedRequestQueue(Context context) {
        try {
            // Load certificates from raw resources
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            Certificate server = cf.generateCertificate(context.getResources().openRawResource(R.raw.server));
            Certificate intermediate = cf.generateCertificate(context.getResources().openRawResource(R.raw.intermediate));
            Certificate root = cf.generateCertificate(context.getResources().openRawResource(R.raw.root));

            // Create a KeyStore containing our trusted certificates
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) makes an empty in-memory store; setCertificateEntry would throw on
            // a store that was never loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("server", server);
            keyStore.setCertificateEntry("intermediate", intermediate);
            keyStore.setCertificateEntry("root", root);

            // Create a TrustManager that trusts the CAs in our KeyStore
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Each stored entry acts as a trust anchor, so a server chain is accepted if it leads
            // to any of the three.
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // The null URL rewriter leaves request URLs unchanged; the pinned factory is used for
            // the HTTPS connections this stack opens.
            return Volley.newRequestQueue(context, new HurlStack(null, sslSocketFactory));
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get an exception instead of a queue that quietly falls back to system trust.
            throw new RuntimeException("Failed to initialize SSL Pinning", e);
        }
    }
}
