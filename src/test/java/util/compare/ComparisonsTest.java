/*
 * Tests the comparators and compareValues from ComparisonsKt as called from Java: ordering,
 * reversal, null handling and the null-check message.
 */
package util.compare;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class ComparisonsTest {
   private final Comparator<String> natural = ComparisonsKt.naturalOrder();

   @Test
   public void naturalOrderSortsAndReversedSortsTheOtherWay() {
      List<String> words = new ArrayList<>(Arrays.asList("b", "c", "a"));
      words.sort(natural);
      assertEquals(Arrays.asList("a", "b", "c"), words);
      words.sort(natural.reversed());
      assertEquals(Arrays.asList("c", "b", "a"), words);
      // Reversing twice gives back the same instance, not an equal wrapper.
      assertSame(natural, natural.reversed().reversed());
   }

   @Test
   public void compareValuesOrdersNullsFirst() {
      // Null sorts before any value, and two nulls compare equal.
      assertEquals(0, ComparisonsKt.compareValues(null, null));
      assertTrue(ComparisonsKt.compareValues(null, "a") < 0);
      assertTrue(ComparisonsKt.compareValues("a", null) > 0);
      assertTrue(ComparisonsKt.compareValues("a", "b") < 0);
   }

   @Test
   public void comparatorsRejectNullNamingTheParameter() {
      for (Comparator<String> order : Arrays.asList(natural, natural.reversed())) {
         NullPointerException e = assertThrows(NullPointerException.class, () -> order.compare("a", null));
         // The message names the second parameter, b, for both the natural and the reversed order.
         assertTrue(e.getMessage().endsWith(": b"));
      }
   }
}
