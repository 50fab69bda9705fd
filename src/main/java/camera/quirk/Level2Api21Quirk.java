/*
 * Applies to cameras at LEGACY hardware level running exactly API 21, and exposes a fixed priority
 * of 2.
 */
package camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

/**
* 适用于API 21上硬件级别为LEGACY的设备。
*/
public class Level2Api21Quirk implements Quirk {
    static boolean isLevel2Api21Device(@NonNull CameraCharacteristicsCompat characteristics) {
        Integer hwLevel = characteristics.get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

        // Both parts must hold: API 22 or any other level fails the exact equality, and a missing
        // hardware level fails the null test.
        return hwLevel != null &&
                hwLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }

    public int getPriority() {
        return 2;
    }
}
