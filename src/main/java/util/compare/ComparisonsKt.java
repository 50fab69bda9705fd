/*
 * Static facade that forwards naturalOrder and compareValues unchanged to ComparisonsImpl.
 */
package util.compare;

import java.util.Comparator;

public final class ComparisonsKt extends ComparisonsBase {
   public static final <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
      return ComparisonsImpl.naturalOrder();
   }

   public static final <T extends Comparable<?>> int compareValues(T a, T b) {
      return ComparisonsImpl.compareValues(a, b);
   }
}
