package net.talrarel;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted CA certificate that signed a certificate.
 */
public interface IssuerFinder {
   /**
    * Returns the trusted certificate whose key verifies cert's signature, or null if there is none.
    */
   X509Certificate findVerifiedIssuer(X509Certificate cert);
}
