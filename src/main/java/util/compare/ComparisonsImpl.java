package util.compare;

import java.util.Comparator;

/**
 * The comparisons ComparisonsKt hands out.
 */
final class ComparisonsImpl {
   private ComparisonsImpl() {
   }

   /**
    * Returns the shared NaturalOrder instance, typed for the caller.
    */
   @SuppressWarnings("unchecked")
   static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
      return (Comparator<T>)(Comparator<?>)NaturalOrder.instance;
   }

   /**
    * Is 0 for the same object; a null sorts before a value; otherwise a.compareTo(b).
    */
   @SuppressWarnings("unchecked")
   static <T extends Comparable<?>> int compareValues(T a, T b) {
      if (a == b) {
         return 0;
      }
      if (a == null) {
         return -1;
      }
      if (b == null) {
         return 1;
      }
      return ((Comparable<Object>)a).compareTo(b);
   }
}
