// Stand-in for CameraX's point type (CameraX is not served by any registry).
package androidx.camera.core;

/**
 * A point with an x and a y value.
 */
public class y1_2 {
    private final float x;
    private final float y;

    public y1_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Returns x. */
    public float c() {
        return x;
    }

    /** Returns y. */
    public float d() {
        return y;
    }
}
