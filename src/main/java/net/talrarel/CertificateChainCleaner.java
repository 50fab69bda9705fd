/*
 * Abstract base for turning a peer's certificate chain for a hostname into a cleaned list of
 * certificates. Its static Companion holds a factory that takes a trust manager's accepted
 * issuers, indexes them in a BasicCertificateChainCleaner, and wraps that index in a
 * TrustRootChainCleaner.
 */
package net.talrarel;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import util.guard.DefaultMarker;
import util.guard.Guard;

public abstract class CertificateChainCleaner {
   /**
    * A single shared instance, built through the marker constructor with null.
    */
   public static final CertificateChainCleaner.Companion Companion = new CertificateChainCleaner.Companion(null);

   /**
    * Implementations signal an unverifiable chain by throwing SSLPeerUnverifiedException rather
    * than returning a value.
    */
   public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException;

   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker argument is never read; this constructor only delegates to the private one.
       */
      public Companion(DefaultMarker marker) {
         this();
      }

      /**
       * Builds a TrustRootChainCleaner over the trust manager's accepted issuers. The null guard
       * runs first.
       */
      public final CertificateChainCleaner newCleaner(X509TrustManager trustManager) {
         Guard.checkNotNullParameter(trustManager, "trustManager");
         // The accepted-issuers array is passed straight through, and the
         // BasicCertificateChainCleaner constructor guards it against null.
         return new TrustRootChainCleaner(new BasicCertificateChainCleaner(trustManager.getAcceptedIssuers()));
      }
   }
}
