package util.guard;

/**
 * Marks a constructor as the public stand-in for a private one; no instance is ever made.
 */
public final class DefaultMarker {
   private DefaultMarker() {
   }
}
