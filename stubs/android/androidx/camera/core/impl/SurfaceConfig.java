// Stand-in for CameraX's SurfaceConfig (CameraX is not served by any registry).
package androidx.camera.core.impl;

/**
 * Holds the surface types.
 */
public final class SurfaceConfig {

    /** The surface types. */
    public enum ConfigType {
        PRIV, YUV, JPEG
    }
}
