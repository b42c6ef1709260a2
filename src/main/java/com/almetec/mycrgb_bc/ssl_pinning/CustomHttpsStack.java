package com.almetec.mycrgb_bc.ssl_pinning;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.almetec.mycrgb_bc.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Volley stack whose HTTPS connections trust only the certificate in R.raw.domain_full instead of
 * the system CAs. The certificate is read and a new SSLContext is built for every connection.
 */
public class CustomHttpsStack extends HurlStack {
    private Context context;

    public CustomHttpsStack(Context context) {
        super();
        this.context = context.getApplicationContext();  // Store only the application context
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        // The cast assumes https URLs. A plain http URL yields a connection that is not
        // HttpsURLConnection and throws ClassCastException here.
        HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);

        try {
            // Load the certificate from raw resources
            Certificate intermediate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(context.getResources().openRawResource(R.raw.domain_full));

            // Create a KeyStore containing the certificate
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with nulls creates an empty keystore, which must be done before any entry
            // can be set.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", intermediate);

            // Create a TrustManager that trusts the CAs in our KeyStore
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
            // Without the bundled certificate the connection is refused, not left on the system CAs.
            throw new IOException("Bundled certificate could not be applied", e);
        }
        return connection;
    }
}
