package app.camera;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.CaptureConfig;

import camera.quirk.QuirksHolder;
import camera.quirk.TonemapQuirk;

import options.CaptureRequestOptions;

/**
 * Adds a high quality tonemap mode to the capture config when the quirk is present.
 */
public class TonemapController  {

    public static void applyTonemap(CaptureConfig.Builder builder) {
        TonemapQuirk quirk = QuirksHolder.getQuirk(TonemapQuirk.class);
        // Without the quirk the builder is left untouched.
        if (quirk == null) return;

        // A fresh options bundle carries only the tonemap mode, so no other option is set by this
        // call.
        CaptureRequestOptions.Builder options = new CaptureRequestOptions.Builder();
        options.setCaptureRequestOption(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
        builder.addImplementationOptions(options.build());
    }

}
