// Stand-in for CameraX's Quirk interface (CameraX is not served by any registry).
package androidx.camera.core.impl;

/**
 * The interface every quirk implements.
 */
public interface Quirk {
}
