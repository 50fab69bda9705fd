/*
 * Assembles the quirks for one camera. Each candidate is tested against the camera's
 * characteristics or the build values, and added when its check passes. The list is then wrapped
 * in a ServiceRegistry. Several checks may pass for one camera; for example, a LEGACY camera gets
 * both FpsRangeQuirk and CamcorderProfileResolutionQuirk.
 */
package camera.quirk;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

import registry.ServiceRegistry;

/**
 * QuirksFactory类根据设备的特性创建设备特定的Quirk实例。
 */
public class QuirksFactory {

    /**
     * Returns a new registry on every call, holding an empty list when no check passes.
     */
    @NonNull
    public static ServiceRegistry createQuirks(@NonNull String deviceName,
            @NonNull CameraCharacteristicsCompat characteristicsReader) {
        //在这里添加Quirk
        List<Quirk> quirks = new ArrayList<>();

        if (FpsRangeQuirk.isLimitedHardware(characteristicsReader)) {
            // Only this quirk and CamcorderProfileResolutionQuirk take the characteristics in
            // their constructors, and both read camera data once at creation.
            quirks.add(new FpsRangeQuirk(characteristicsReader));
        }

        if (Level2Api21Quirk.isLevel2Api21Device(characteristicsReader)) {
            quirks.add(new Level2Api21Quirk());
        }

        if (HeroDeviceQuirk.isHeroDevice(characteristicsReader)) {
            quirks.add(new HeroDeviceQuirk());
        }

        if (CamcorderProfileResolutionQuirk.isLimitedHardwareLevel(characteristicsReader)) {
            quirks.add(new CamcorderProfileResolutionQuirk(characteristicsReader));
        }

        if (o_2.isAffectedDevice(characteristicsReader)) {
            quirks.add(new o_2());
        }

        if (f_2.isAffectedDevice(characteristicsReader)) {
            quirks.add(new f_2());
        }

        if (v_2.isAffectedDevice(characteristicsReader)) {
            quirks.add(new v_2());
        }

        if (m.isAffectedDevice(characteristicsReader)) {
            quirks.add(new m());
        }

        if (SamsungBackLensQuirk.isSamsungBackLens(characteristicsReader)) {
            quirks.add(new SamsungBackLensQuirk());
        }

        return new ServiceRegistry(quirks);
    }
}
