// Stand-in for CameraX's MeteringPoint (CameraX is not served by any registry).
package androidx.camera.core;

/**
 * A point with an x and a y value.
 */
public class MeteringPoint {
    private final float x;
    private final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Returns x. */
    public float getX() {
        return x;
    }

    /** Returns y. */
    public float getY() {
        return y;
    }
}
