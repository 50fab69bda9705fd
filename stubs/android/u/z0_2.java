// Stand-in for CameraX's Quirk interface (CameraX is not served by any registry).
package u;

/**
 * The interface every quirk implements.
 */
public interface z0_2 {
}
