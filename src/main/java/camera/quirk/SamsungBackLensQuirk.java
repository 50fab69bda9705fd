/*
 * Applies when the brand is Samsung, compared without case, and the camera's lens facing value
 * equals LENS_FACING_FRONT.
 */
package camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

/**
 *适用于三星设备前置镜头的Quirk。
 */
public class SamsungBackLensQuirk implements Quirk {
    //返回是否为三星设备的前置镜头。
    static boolean isSamsungBackLens(@NonNull CameraCharacteristicsCompat characteristics) {
        // The brand is tested first, so on other brands the characteristics are never read.
        return Build.BRAND.equalsIgnoreCase("SAMSUNG") &&
                characteristics.get(CameraCharacteristics.LENS_FACING) ==
                        CameraCharacteristics.LENS_FACING_FRONT;
    }
}
