/*
 * Unit tests for the camera job classes. Each job runs either against a ServiceRegistry built from
 * hand-picked quirk instances or against the process-wide QuirksHolder. Shadowed
 * CameraCharacteristics supply the hardware level and any other key a job reads. The tests then
 * assert on the option the job writes into a CaptureRequestOptions or CaptureConfig builder, or on
 * the value it returns. The @Before step fixes the Build values that QuirksHolder sees when it
 * first loads. One test rewrites SDK_INT and restores it in a finally block.
 */
package app.camera;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.SurfaceConfig.ConfigType;

import camera.quirk.CamcorderProfileResolutionQuirk;
import camera.quirk.FpsRangeQuirk;
import camera.quirk.MarkerQuirk;
import camera.quirk.NoOpQuirk;
import camera.quirk.PreviewSizeQuirk;
import camera.quirk.QuirksHolder;
import camera.quirk.SamsungA71Quirk;
import camera.quirk.SamsungBackLensQuirk;
import camera.quirk.TonemapQuirk;
import camera.quirk.ZslQuirk;

import java.util.Arrays;
import java.util.List;

import options.CaptureRequestOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import registry.ServiceRegistry;

/**
 * Every job but AeModeChecker; QuirksHolder sees a Google Pixel 3 on device redfin.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    @Before
    public void loadQuirksAsPixel3() {
        // QuirksHolder loads once per sandbox: whichever test runs first must load it as this.
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Pixel 3");
        ShadowBuild.setDevice("redfin");
        // Touching the holder here forces the load while these Build values are in place; the
        // returned quirk itself is ignored.
        QuirksHolder.getQuirk(ZslQuirk.class);
    }

    /**
     * Wraps the given quirks in a registry; called with no arguments it yields an empty registry,
     * which the tests use as the no-quirk case.
     */
    private static ServiceRegistry registry(Quirk... quirks) {
        return new ServiceRegistry(Arrays.asList(quirks));
    }

    /**
     * Returns a blank shadowed characteristics object with only the hardware level set; a test
     * sets any other key it needs on the returned object.
     */
    private static CameraCharacteristics camera(int level) {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cc).set(INFO_SUPPORTED_HARDWARE_LEVEL, level);
        return cc;
    }

    @Test
    public void holderHoldsThisDevicesQuirks() {
        // For the device set in @Before, the holder is expected to hold ZslQuirk and TonemapQuirk
        // but not SamsungA71Quirk.
        assertNotNull(QuirksHolder.getQuirk(ZslQuirk.class));
        assertNotNull(QuirksHolder.getQuirk(TonemapQuirk.class));
        assertNull(QuirksHolder.getQuirk(SamsungA71Quirk.class));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aeFpsRangeApplierSetsTheQuirksThirtyFpsRange() {
        CameraCharacteristics cc = camera(INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        // Two ranges are offered. With the quirk, the applier is expected to write (7, 30) rather
        // than (15000, 30000).
        shadowOf(cc).set(CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[] {new Range<>(15000, 30000), new Range<>(7, 30)});
        CaptureRequestOptions.Builder builder = new CaptureRequestOptions.Builder();
        new AeFpsRangeApplier(registry(new FpsRangeQuirk(new CameraCharacteristicsCompat(cc))))
                .applyFpsRange(builder);
        assertEquals(new Range<>(7, 30), builder.build()
                .getCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE));

        CaptureRequestOptions.Builder untouched = new CaptureRequestOptions.Builder();
        // With an empty registry the applier must leave the option unset, so the built options
        // return null for the key.
        new AeFpsRangeApplier(registry()).applyFpsRange(untouched);
        assertNull(untouched.build()
                .getCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE));
    }

    @Test
    public void cameraInfoProviderGivesAnEmptyListWithoutTheQuirk() {
        // No quirk is supplied anywhere, and the provider is expected to return an empty list for
        // camera id "0" and argument 1.
        assertTrue(new CameraInfoProvider().getCameraInfos("0", 1).isEmpty());
    }

    @Test
    public void configValueIs2ForALegacyCameraOnApi21Else3() {
        ConfigValueResolver resolver = new ConfigValueResolver();
        // SDK_INT is a static field that Robolectric lets the test overwrite. The original value
        // is saved so the finally block can put it back for the tests that follow.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            // On API 21 a LEGACY camera resolves to 2, while a FULL camera resolves to 3.
            assertEquals(2, resolver.resolveValue("0",
                    new CameraCharacteristicsCompat(camera(INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY))));
            assertEquals(3, resolver.resolveValue("0",
                    new CameraCharacteristicsCompat(camera(INFO_SUPPORTED_HARDWARE_LEVEL_FULL))));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void featureFlagIsEnabledByAnyMarkerQuirk() {
        // An empty anonymous MarkerQuirk subclass is enough to enable the flag; a registry holding
        // only a NoOpQuirk leaves it disabled.
        assertTrue(new FeatureFlag(registry(new MarkerQuirk() { })).isEnabled());
        assertFalse(new FeatureFlag(registry(new NoOpQuirk())).isEnabled());
    }

    @Test
    public void focusPointMapperMirrorsXForLensDirection1WithTheQuirk() {
        // With the quirk and lens direction 1, x is mirrored: 1 - 0.25 gives 0.75, while y stays
        // at 0.6. With the empty registry, x stays at 0.25.
        MeteringPoint point = new MeteringPoint(0.25f, 0.6f);
        PointF mirrored = new FocusPointMapper(registry(new SamsungBackLensQuirk()))
                .mapFocusPoint(point, 1);
        assertEquals(0.75f, mirrored.x, 0f);
        assertEquals(0.6f, mirrored.y, 0f);
        assertEquals(0.25f, new FocusPointMapper(registry()).mapFocusPoint(point, 1).x, 0f);
    }

    @Test
    public void previewSizeQuirksSizeWinsWhenLargerAndMovesToTheFront() {
        PreviewSizeQuirk quirk = new PreviewSizeQuirk();
        PreviewSizeSelector selector = new PreviewSizeSelector(quirk);
        // The quirk's 1920x1080 replaces the smaller 1280x720, but not the larger 3840x2160, which
        // is returned unchanged.
        assertEquals(new Size(1920, 1080), selector.selectPreviewSize(new Size(1280, 720)));
        assertEquals(new Size(3840, 2160), selector.selectPreviewSize(new Size(3840, 2160)));

        Size small = new Size(640, 480);
        Size yuv = new Size(1280, 720);
        // For the YUV config type the reorderer is expected to move 1280x720 ahead of 640x480.
        assertEquals(Arrays.asList(yuv, small), new SizeListReorderer(quirk)
                .reorderSizes(ConfigType.YUV, Arrays.asList(small, yuv)));
    }

    @Test
    public void supportedFeatureSetReadsTheQuirksSizesOrNone() {
        // A one-element array lets the anonymous subclass count calls, because a captured local
        // must be effectively final.
        final int[] reads = {0};
        CamcorderProfileResolutionQuirk quirk = new CamcorderProfileResolutionQuirk(
                new CameraCharacteristicsCompat(
                        ShadowCameraCharacteristics.newCameraCharacteristics())) {
            @Override
            public List<Size> getSupportedSizes() {
                reads[0]++;
                return super.getSupportedSizes();
            }
        };
        // Building with the quirk reads its sizes once; building with null must not read anything,
        // so the count stays at 1.
        new SupportedFeatureSet(quirk);
        new SupportedFeatureSet(null);
        assertEquals(1, reads[0]);
    }

    @Test
    public void tonemapControllerAddsHighQualityTonemap() {
        CaptureConfig.Builder config = new CaptureConfig.Builder();
        // The test reads TONEMAP_MODE from the first options entry the controller put on the
        // config.
        TonemapController.applyTonemap(config);
        assertEquals(Integer.valueOf(CaptureRequest.TONEMAP_MODE_HIGH_QUALITY),
                config.getOptions().get(0).getCaptureRequestOption(CaptureRequest.TONEMAP_MODE));
    }

    @Test
    public void torchStateGateAllowsTemplate0OnlyWhenActiveWithTheQuirk() {
        // With the quirk present, template 0 passes only between activate() and reset(), and
        // template 1 is refused even while the gate is active.
        TorchStateGate gate = new TorchStateGate(registry(new NoOpQuirk()));
        gate.activate();
        assertTrue(gate.isAllowed(0));
        assertFalse(gate.isAllowed(1));
        gate.reset();
        assertFalse(gate.isAllowed(0));

        // Without the quirk, the gate refuses template 0 even after activate().
        TorchStateGate withoutQuirk = new TorchStateGate(registry());
        withoutQuirk.activate();
        assertFalse(withoutQuirk.isAllowed(0));
    }

    @Test
    public void zslControllerEnablesZslForMode0AndDisablesItForMode1() {
        ZslController controller = new ZslController();
        CaptureRequestOptions.Builder builder = new CaptureRequestOptions.Builder();
        // The same builder is reused, so the second call must overwrite the TRUE written by the
        // first with FALSE.
        controller.applyZsl(0, builder);
        assertEquals(Boolean.TRUE,
                builder.build().getCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL));
        controller.applyZsl(1, builder);
        assertEquals(Boolean.FALSE,
                builder.build().getCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL));
    }
}
