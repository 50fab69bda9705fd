package app.camera;

import android.graphics.PointF;

import androidx.camera.core.MeteringPoint;

import registry.ServiceRegistry;

import camera.quirk.SamsungBackLensQuirk;

/**
 * Maps a point to a {@link PointF}, mirroring the x coordinate when the quirk applies.
 */
public class FocusPointMapper  {

    /** Service registry for accessing quirks */
    private final ServiceRegistry serviceRegistry;

    public FocusPointMapper(ServiceRegistry serviceRegistry) {
        this.serviceRegistry = serviceRegistry;
    }

    /**
     * Any other lens direction, or no quirk, returns the two values unchanged in a new PointF.
     */
    public PointF mapFocusPoint(MeteringPoint point, int lensDirection) {
        // Mirror horizontally for lens direction 1 when the quirk is present
        if (lensDirection == 1) {
            if (serviceRegistry.contains(SamsungBackLensQuirk.class)) {
                // The first value becomes 1 minus itself, so 0.2 becomes 0.8. The second value is
                // kept.
                return new PointF(1 - point.getX(), point.getY());
            }
        }
        return new PointF(point.getX(), point.getY());
    }
}
