package net.talrarel;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import util.guard.Guard;

/**
 * Turns the chain a server sent into the path from its first certificate to a trusted CA.
 * Certificates of the sent chain that are not on that path are left out.
 */
public final class TrustRootChainCleaner extends CertificateChainCleaner {
   private final IssuerFinder issuerFinder;

   public TrustRootChainCleaner(IssuerFinder issuerFinder) {
      this.issuerFinder = issuerFinder;
   }

   /**
    * Follows each certificate to the sent certificate that signed it until the finder gives a
    * trusted issuer, which ends the chain (added unless it is the last certificate itself). Each
    * step takes one certificate out of the remaining ones, so the loop ends.
    */
   @Override
   public List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
      Guard.checkNotNullParameter(chain, "chain");
      Guard.checkNotNullParameter(hostname, "hostname");
      List<Certificate> remaining = new ArrayList<>(chain);
      List<Certificate> result = new ArrayList<>();
      result.add(remaining.remove(0));

      while (true) {
         X509Certificate last = (X509Certificate)result.get(result.size() - 1);
         X509Certificate trusted = this.issuerFinder.findVerifiedIssuer(last);
         if (trusted != null) {
            if (!trusted.equals(last)) {
               result.add(trusted);
            }
            return result;
         }

         X509Certificate signer = null;
         for (Iterator<Certificate> it = remaining.iterator(); signer == null && it.hasNext(); ) {
            X509Certificate candidate = (X509Certificate)it.next();
            if (candidate.getSubjectX500Principal().equals(last.getIssuerX500Principal())) {
               try {
                  last.verify(candidate.getPublicKey());
                  signer = candidate;
                  it.remove();
               } catch (GeneralSecurityException e) {
                  // Same name but another key: not this certificate's signer.
               }
            }
         }
         if (signer == null) {
            throw new SSLPeerUnverifiedException("Failed to find a trusted certificate chain for " + hostname);
         }
         result.add(signer);
      }
   }
}
