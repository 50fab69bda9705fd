/*
 * Builds a small certificate set once per class: a self-signed CA, an intermediate signed by the
 * CA, a leaf signed by the intermediate, and an unrelated self-signed stranger. trusting() wraps a
 * trust manager whose only accepted issuer is the given root and whose check methods accept
 * anything, and passes it to Companion.newCleaner. The tests check that clean() returns the path
 * from leaf to the trusted root without unrelated certificates, that it throws with the host name
 * when no path reaches a trusted root, and that findVerifiedIssuer returns only a trusted issuer.
 */
package net.talrarel;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

public class CertificateChainCleanerTest {
   /**
    * Key pairs are static, so RSA generation runs once for all tests rather than once per test.
    */
   private static final KeyPair caKeys = keys(), interKeys = keys(), strangerKeys = keys();
   private static final X509Certificate ca = cert("CA", caKeys, "CA", caKeys);
   private static final X509Certificate inter = cert("Inter", interKeys, "CA", caKeys);
   /**
    * The leaf's key pair is not kept because nothing is signed with it.
    */
   private static final X509Certificate leaf = cert("Leaf", keys(), "Inter", interKeys);
   private static final X509Certificate stranger = cert("Stranger", strangerKeys, "Stranger", strangerKeys);

   private static KeyPair keys() {
      try {
         KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
         generator.initialize(1024);
         return generator.generateKeyPair();
      } catch (Exception e) {
         // Checked exceptions are wrapped because the static field initialisers that call this
         // cannot throw them.
         throw new AssertionError(e);
      }
   }

   private static X509Certificate cert(String subject, KeyPair subjectKeys, String issuer, KeyPair issuerKeys) {
      try {
         long now = System.currentTimeMillis();
         // The issuer name comes first, then a serial from the clock and a validity from one
         // minute ago to one hour ahead, then the subject. Signing with the issuer's private key
         // lets the issuer's public key verify it: cert("Inter", interKeys, "CA", caKeys) gives
         // CN=Inter issued by CN=CA.
         return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
               new X500Name("CN=" + issuer), BigInteger.valueOf(now), new Date(now - 60000), new Date(now + 3600000),
               new X500Name("CN=" + subject), subjectKeys.getPublic())
               .build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKeys.getPrivate())));
      } catch (Exception e) {
         throw new AssertionError(e);
      }
   }

   private static CertificateChainCleaner trusting(X509Certificate root) {
      return CertificateChainCleaner.Companion.newCleaner(new X509TrustManager() {
         public void checkClientTrusted(X509Certificate[] chain, String authType) {
         }

         public void checkServerTrusted(X509Certificate[] chain, String authType) {
         }

         public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[] {root};
         }
      });
   }

   @Test
   public void cleanGivesPathToTrustedCaWithoutStrangers() throws Exception {
      // The stranger is dropped and the trusted CA, not in the input, is appended: leaf, stranger,
      // inter becomes leaf, inter, ca. A chain of the trusted CA alone comes back unchanged.
      assertEquals(Arrays.asList(leaf, inter, ca), trusting(ca).clean(Arrays.asList(leaf, stranger, inter), "example.com"));
      assertEquals(Arrays.asList(ca), trusting(ca).clean(Arrays.asList(ca), "example.com"));
   }

   @Test
   public void cleanThrowsUnderUntrustedCa() {
      SSLPeerUnverifiedException e = assertThrows(SSLPeerUnverifiedException.class,
            () -> trusting(stranger).clean(Arrays.asList(leaf, inter, ca), "example.com"));
      assertTrue(e.getMessage().contains("example.com"));
   }

   @Test
   public void findVerifiedIssuerFindsTrustedCaOnly() {
      BasicCertificateChainCleaner finder = new BasicCertificateChainCleaner(ca);
      // The intermediate is signed by the CA's key, so the CA is found; the stranger is
      // self-signed and untrusted, so the result is null.
      assertEquals(ca, finder.findVerifiedIssuer(inter));
      assertNull(finder.findVerifiedIssuer(stranger));
   }
}
