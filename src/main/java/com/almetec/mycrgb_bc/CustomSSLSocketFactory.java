/*
 * Supplies Volley's HTTP stack with connections that check the server against one bundled X.509
 * certificate instead of the system trust store. Each call to createConnection builds a new socket
 * factory from the raw resource and installs it on the new HTTPS connection, so the certificate is
 * read again for every request.
 */
package com.almetec.mycrgb_bc;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class CustomSSLSocketFactory extends HurlStack {
    private final Context context;

    public CustomSSLSocketFactory(Context context) {
        this.context = context;
    }

    protected HttpURLConnection createConnection(URL url) throws IOException {
        // The cast requires an https URL; a plain http URL gives a non-HTTPS connection and the
        // cast throws ClassCastException.
        HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);
        connection.setSSLSocketFactory(getSSLSocketFactory());
        return connection;
    }

    // Builds a socket factory that trusts only the certificate bundled in res/raw.
    private SSLSocketFactory getSSLSocketFactory() {
        try {
            InputStream fileInputStream = this.context.getResources().openRawResource(R.raw.cvs);
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate;
            try {
                certificate = certificateFactory.generateCertificate(fileInputStream);
            } finally {
                // Closing in finally releases the resource stream even when the certificate fails
                // to parse.
                fileInputStream.close();
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, so the bundled certificate becomes its
            // sole trusted entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", certificate);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure, such as a missing resource, an unparsable certificate or an unavailable
            // algorithm, surfaces as an unchecked exception from createConnection.
            throw new RuntimeException(e);
        }
    }
}
