package com.almetec.mycrgb_bc.ssl_pinning;

import android.util.Base64;
import android.util.Log;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLPinning {

    /**
     * Checks the bundled certificate against the pin first. After that it replaces the
     * process-wide default socket factory, so every HttpsURLConnection created afterwards uses
     * this trust manager. Any failure is rethrown as a RuntimeException.
     */
    public static void initializeSSLPinning(InputStream certInputStream) {
        try {
            // Extract public key from certificate
            String extractedPin = PublicKeyPinning.extractPublicKey(certInputStream);
            Log.d("SSL", "Extracted Pin: " + extractedPin);

            // Validate the public key against the expected pin
            if (!PublicKeyPinning.isPinValid(extractedPin)) {
                // Caught by the outer catch below and rethrown wrapped.
                throw new RuntimeException("Public key pinning failed! Mismatch detected.");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");

            // Create a custom TrustManager that validates public keys during SSL handshake
            sslContext.init(null, new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                            // No need to check client certificates
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) {
                            // Server's public key check: the pin is the server certificate's
                            // key, the first in the chain; its issuers' keys differ from it.
                            X509Certificate cert = chain[0];
                            try {
                                // NO_WRAP keeps the output on one line, so it matches the
                                // unwrapped java.util.Base64 form used for EXPECTED_PIN.
                                String serverPublicKeyPin = Base64.encodeToString(
                                        cert.getPublicKey().getEncoded(),
                                        Base64.NO_WRAP
                                );
                                // This literal must stay identical to
                                // PublicKeyPinning.EXPECTED_PIN.
                                if (!serverPublicKeyPin.equals("S0RpakxRZ1Rrem1JYXVBNG04RmpWcE9NZSthemF1dVU1dkpmOXZVS0VZWT0=")) {
                                    throw new RuntimeException("Server certificate pinning failed. Public key mismatch.");
                                }
                            } catch (Exception e) {
                                Log.e("SSL", "Error validating server public key", e);
                                throw new RuntimeException("Server public key validation failed.");
                            }
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return null;
                        }
                    }
            }, null);

            // Set the SSL context to use the secure socket factory
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            Log.e("SSL", "SSL Pinning failed", e);
            throw new RuntimeException("SSL Pinning initialization failed", e);
        }
    }

    /**
     * Builds an independent context with no pin check. It does not use the trust manager installed
     * above.
     */
    public static SSLSocketFactory getSSLSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        
        // Uses the default trust managers
        sslContext.init(null, null, new SecureRandom());
        return sslContext.getSocketFactory();
    }
}
