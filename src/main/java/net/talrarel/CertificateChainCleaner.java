package net.talrarel;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import util.guard.DefaultMarker;
import util.guard.Guard;

import okhttp3.internal.platform.h_2;

public abstract class CertificateChainCleaner {
   /**
    * Created eagerly when the class loads; the DefaultMarker constructor only forwards to the
    * private one.
    */
   public static final CertificateChainCleaner.Companion Companion = new CertificateChainCleaner.Companion((DefaultMarker)null);

   public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname);

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultMarker marker) {
         this();
      }

      /**
       * Construction is delegated to the platform object for this trust manager. The null guard
       * runs first.
       */
      public final CertificateChainCleaner newCleaner(X509TrustManager trustManager) {
         Guard.checkNotNullParameter(trustManager, "trustManager");
         return h_2.c.g().c(trustManager);
      }
   }
}
