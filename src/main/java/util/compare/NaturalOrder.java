/*
 * Singleton comparator that orders values by their own compareTo and rejects null arguments
 * through the guard. reversed returns the ReverseOrder singleton rather than a wrapper, so
 * reversing it twice gives back this same instance.
 */
package util.compare;

import java.util.Comparator;

import util.guard.Guard;

final class NaturalOrder implements Comparator<Comparable<Object>> {
   public static final NaturalOrder instance = new NaturalOrder();

   private NaturalOrder() {
   }

   public int compare(Comparable<Object> a, Comparable<Object> b) {
      Guard.checkNotNullParameter(a, "a");
      Guard.checkNotNullParameter(b, "b");
      // For example, compare(1, 2) is negative, so 1 sorts before 2.
      return a.compareTo(b);
   }
   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return ReverseOrder.instance;
   }
}
