/*
 * Reads a target frame-rate range once, at construction, from a quirk held in the service
 * registry. Later calls copy that range into capture request options as the auto-exposure target
 * FPS range.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import camera.quirk.FpsRangeQuirk;

import options.CaptureRequestOptions;

import registry.ServiceRegistry;

public class AeFpsRangeApplier {

    private final Range<Integer> range;

    public AeFpsRangeApplier(ServiceRegistry serviceRegistry) {
        FpsRangeQuirk quirk = serviceRegistry.get(FpsRangeQuirk.class);
        // With no quirk, or a quirk that returns no range, range stays null and applyFpsRange
        // leaves the builder untouched.
        range = (quirk == null) ? null : quirk.getFpsRange();
    }

    public void applyFpsRange(CaptureRequestOptions.Builder builder) {
        if (range != null) {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range);
        }
    }
}
