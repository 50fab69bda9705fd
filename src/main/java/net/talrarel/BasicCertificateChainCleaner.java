/*
 * Indexes a set of CA certificates by subject name and finds a verified issuer for a certificate.
 * The constructor builds the index once, and the lookup only reads it. A lookup matches the
 * certificate's issuer name against the index, then returns the first indexed CA whose public key
 * verifies the certificate's signature, or null if none does. Equality and hash code are taken
 * from the index alone.
 */
package net.talrarel;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import util.guard.Guard;

public final class BasicCertificateChainCleaner implements IssuerFinder {
   private final Map<X500Principal, Set<X509Certificate>> trustedIssuers;

   public BasicCertificateChainCleaner(X509Certificate... caCerts) {
      Guard.checkNotNullParameter(caCerts, "caCerts");
      // Linked collections keep the caller's order, so candidates are tried in the order the CAs
      // were supplied. Several CAs may share one subject name, so each name maps to a set.
      Map<X500Principal, Set<X509Certificate>> issuers = new LinkedHashMap<>();
      int count = caCerts.length;

      for(int index = 0; index < count; ++index) {
         X509Certificate caCert = caCerts[index];
         X500Principal subject = caCert.getSubjectX500Principal();
         Guard.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
         Set<X509Certificate> certs = issuers.get(subject);
         if (certs == null) {
            certs = new LinkedHashSet<>();
            issuers.put(subject, certs);
         }

         // A certificate equal to one already in the set for this subject is not added again.
         certs.add(caCert);
      }

      this.trustedIssuers = issuers;
   }

   @Override
   public X509Certificate findVerifiedIssuer(X509Certificate cert) {
      Guard.checkNotNullParameter(cert, "cert");
      // A certificate whose issuer name matches no indexed subject gets no candidates and falls
      // through to return null.
      Set<X509Certificate> candidates = this.trustedIssuers.get(cert.getIssuerX500Principal());
      if (candidates != null) {
         // The first candidate whose public key verifies the certificate's signature is the issuer
         for (X509Certificate candidate : candidates) {
            boolean verified;
            try {
               // verify throws when the key does not match the signature or verification cannot
               // run. Any exception marks this candidate as unverified, and the loop moves on to
               // the next one.
               cert.verify(candidate.getPublicKey());
               verified = true;
            } catch (Exception e) {
               verified = false;
            }

            if (verified) {
               return candidate;
            }
         }
      }

      // Reached when no subject matches or no candidate's key verifies the signature.
      return null;
   }

   @Override
   public boolean equals(Object other) {
      return other == this || other instanceof BasicCertificateChainCleaner
         && Guard.areEqual(((BasicCertificateChainCleaner)other).trustedIssuers, this.trustedIssuers);
   }

   @Override
   public int hashCode() {
      return this.trustedIssuers.hashCode();
   }
}
