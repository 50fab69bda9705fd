/*
 * Checks AeModeChecker's strict and lenient answers against capture requests that carry chosen
 * CONTROL_AE_MODE values, with the Build manufacturer and model set at the start of the test. In
 * strict mode, a list holding an auto-flash or an always-flash request counts, while a list
 * holding only CONTROL_AE_MODE_ON does not. In lenient mode, even the auto-flash list does not
 * count.
 */
package app.camera;

import static org.junit.Assert.*;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraMetadataNative;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * AeModeChecker on a Samsung SM-A716B. The instrumented package (which holds no class) gives this
 * class a sandbox of its own, so QuirksHolder loads there as this device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.samsunga71")
public class SamsungA71QuirksTest {

    @Test
    public void aeModeCheckerFindsFlashAeModesOnlyInStrictMode() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-A716B");
        AeModeChecker checker = new AeModeChecker();
        List<CaptureRequest> autoFlash = Arrays.asList(
                request(CaptureRequest.CONTROL_AE_MODE_ON),
                request(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH));
        assertTrue(checker.hasAutoAeMode(autoFlash, true));
        assertFalse(checker.hasAutoAeMode(autoFlash, false));
        assertTrue(checker.hasAutoAeMode(Collections.singletonList(
                request(CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH)), true));
        assertFalse(checker.hasAutoAeMode(Collections.singletonList(
                request(CaptureRequest.CONTROL_AE_MODE_ON)), true));
    }

    /**
     * Builds a real CaptureRequest around empty native metadata for camera id "0", so the AE mode
     * is the only key set on it.
     */
    private static CaptureRequest request(int aeMode) {
        CaptureRequest.Builder builder =
                new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", null);
        builder.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
        return builder.build();
    }
}
