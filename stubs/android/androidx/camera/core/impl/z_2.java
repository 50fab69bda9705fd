// Stand-in for CameraX's SurfaceConfig (CameraX is not served by any registry).
package androidx.camera.core.impl;

/**
 * Holds the surface types.
 */
public final class z_2 {

    /** The surface types. */
    public enum b_2 {
        PRIV, YUV, JPEG
    }
}
