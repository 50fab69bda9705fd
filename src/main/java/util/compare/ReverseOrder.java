/*
 * Singleton comparator giving descending order by calling compareTo with the arguments swapped.
 * Nulls are rejected through the guard, and reversed returns the NaturalOrder singleton.
 */
package util.compare;

import java.util.Comparator;

import util.guard.Guard;

final class ReverseOrder implements Comparator<Comparable<Object>> {
   public static final ReverseOrder instance = new ReverseOrder();

   private ReverseOrder() {
   }

   public int compare(Comparable<Object> a, Comparable<Object> b) {
      Guard.checkNotNullParameter(a, "a");
      Guard.checkNotNullParameter(b, "b");
      // Swapping the operands makes compare(1, 2) positive, so 2 sorts before 1.
      return b.compareTo(a);
   }
   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return NaturalOrder.instance;
   }
}
