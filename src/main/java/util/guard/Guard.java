package util.guard;

/**
 * Null checks and a null-safe equality for the comparators and the certificate chain cleaner.
 */
public final class Guard {
   private Guard() {
   }

   /**
    * Throws a NullPointerException naming the parameter when value is null.
    */
   public static void checkNotNullParameter(Object value, String name) {
      if (value == null) {
         throw new NullPointerException("Parameter specified as non-null is null: " + name);
      }
   }

   /**
    * Throws a NullPointerException naming the expression when its value is null.
    */
   public static void checkNotNullExpressionValue(Object value, String expression) {
      if (value == null) {
         throw new NullPointerException(expression + " must not be null");
      }
   }

   /**
    * Equality that takes nulls: two nulls are equal, a null and a value are not.
    */
   public static boolean areEqual(Object a, Object b) {
      return a == null ? b == null : a.equals(b);
   }
}
