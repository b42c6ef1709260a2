package com.almetec.mycrgb_bc.ssl_pinning;

import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

public class PublicKeyPinning {
    // Expected public key pin for the server's certificate
    public static final String EXPECTED_PIN = "S0RpakxRZ1Rrem1JYXVBNG04RmpWcE9NZSthemF1dVU1dkpmOXZVS0VZWT0=";

    /**
     * Extracts the public key from the certificate input stream
     */
    public static String extractPublicKey(InputStream certInputStream) {
        // Returns null when the stream cannot be parsed. isPinValid then returns false, because
        // equals(null) is false.
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(certInputStream);

            // Get the public key from the certificate
            return getPublicKeyPin(certificate.getPublicKey());

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts the public key to Base64 encoded string
     */
    public static String getPublicKeyPin(PublicKey publicKey) {
        // The pin is the plain Base64 of the encoded key bytes, with no hashing. It must be built
        // the same way as the literal in SSLPinning.
        byte[] publicKeyBytes = publicKey.getEncoded();
        return Base64.getEncoder().encodeToString(publicKeyBytes);
    }

    /**
     * Verifies whether the extracted public key matches the expected pin
     */
    public static boolean isPinValid(String extractedPin) {
        // Exact string comparison; a null pin gives false.
        return EXPECTED_PIN.equals(extractedPin);
    }
}
