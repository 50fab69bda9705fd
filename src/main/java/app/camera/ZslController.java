/*
 * Sets the zero-shutter-lag request option from a flash mode, but only when the ZSL quirk is in
 * the global holder, which is checked on every call.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import camera.quirk.QuirksHolder;
import camera.quirk.ZslQuirk;

import options.CaptureRequestOptions;

/**
 * Enables ZSL for mode 0 and disables it for mode 1 when the quirk is present.
 */
public class ZslController  {

    @SuppressLint("NewApi")
    public void applyZsl(int flashMode, CaptureRequestOptions.Builder builder) {
        ZslQuirk quirk = QuirksHolder.getQuirk(ZslQuirk.class);
        if (quirk == null) return;

        // Mode 0 enables ZSL and mode 1 disables it. Any other mode leaves the builder without the
        // option, so the request keeps whatever default it has.
        switch (flashMode) {
            case 0:
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, true);
                break;
            case 1:
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, false);
                break;
            default:
                break;
        }
    }
}
