package app.camera;

import android.hardware.camera2.CaptureRequest;

import java.util.List;

import camera.quirk.QuirksHolder;
import camera.quirk.SamsungA71Quirk;

/**
 * Checks capture requests for flash auto-exposure modes.
 */
public class AeModeChecker {

    private final boolean enabled;

    public AeModeChecker() {
        // Quirk presence is read once, at construction.
        enabled = QuirksHolder.getQuirk(SamsungA71Quirk.class) != null;
    }

    /**
     * Checks if any request uses a flash auto-exposure mode while the quirk and strict checking are active.
     *
     * @param captureConfigs list of capture requests to examine
     * @param strictMode whether strict checking is enabled
     * @return true if any request uses the auto flash or always flash AE mode
     */
    public boolean hasAutoAeMode(List<CaptureRequest> captureConfigs, boolean strictMode) {
        // If either flag is off, the result is false without reading any request.
        if (enabled && strictMode) {
            // Stops at the first flash AE mode found. An empty list yields false.
            for (CaptureRequest captureConfig : captureConfigs) {
                int aeMode = captureConfig.get(CaptureRequest.CONTROL_AE_MODE);
                if (aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH || aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
                    return true;
                }
            }
        }
        return false;
    }
}
