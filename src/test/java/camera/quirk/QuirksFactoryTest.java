/*
 * Checks which quirks QuirksFactory.createQuirks puts into the returned ServiceRegistry for camera
 * "0". The inputs are a shadowed hardware level and lens facing, plus the Build brand, device and
 * SDK_INT set by the test. A LEGACY front camera on API 21 is expected to get all five quirks
 * asserted here.
 */
package camera.quirk;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import registry.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class QuirksFactoryTest {

    /**
     * Builds characteristics holding only the hardware level and lens facing, wrapped in the
     * compat type the factory takes.
     */
    private static CameraCharacteristicsCompat camera(int level, int facing) {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cc).set(INFO_SUPPORTED_HARDWARE_LEVEL, level);
        shadowOf(cc).set(LENS_FACING, facing);
        return new CameraCharacteristicsCompat(cc);
    }

    @Test
    public void createQuirksAddsTheQuirksWhoseConditionHolds() {
        // Brand and device are set before createQuirks runs, so any condition reading them sees
        // these values.
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setDevice("heroqltevzw");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 21 and restored in the finally block, so the tests that follow see
        // the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            ServiceRegistry all = QuirksFactory.createQuirks("0",
                    camera(INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY, LENS_FACING_FRONT));
            assertNotNull(all.get(FpsRangeQuirk.class));
            assertNotNull(all.get(CamcorderProfileResolutionQuirk.class));
            assertNotNull(all.get(Level2Api21Quirk.class));
            assertNotNull(all.get(HeroDeviceQuirk.class));
            // SamsungBackLensQuirk is expected here for the front camera, and below it is expected
            // to be absent for the back camera.
            assertNotNull(all.get(SamsungBackLensQuirk.class));

            // A FULL back camera keeps only the device's quirk.
            ServiceRegistry hero = QuirksFactory.createQuirks("0",
                    camera(INFO_SUPPORTED_HARDWARE_LEVEL_FULL, LENS_FACING_BACK));
            assertNull(hero.get(FpsRangeQuirk.class));
            assertNull(hero.get(CamcorderProfileResolutionQuirk.class));
            assertNull(hero.get(Level2Api21Quirk.class));
            assertNull(hero.get(SamsungBackLensQuirk.class));
            assertNotNull(hero.get(HeroDeviceQuirk.class));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
