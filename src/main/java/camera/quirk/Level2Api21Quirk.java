package camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;

import p.z_2;

import u.z0_2;

/**
* 适用于API 21上硬件级别为LEGACY的设备。
*/
public class Level2Api21Quirk implements z0_2 {
    static boolean isLevel2Api21Device(@NonNull z_2 characteristics) {
        Integer hwLevel = characteristics.a(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

        // Requires both the LEGACY level and exactly API 21. A missing hardware level never
        // matches.
        return hwLevel != null &&
                hwLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                && Build.VERSION.SDK_INT == 21;
    }

    public int getPriority() {
        return 2;
    }
}
