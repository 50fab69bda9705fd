package camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;

import p.z_2;

import u.z0_2;

/**
 *适用于三星设备前置镜头的Quirk。
 */
public class SamsungBackLensQuirk implements z0_2 {
    //返回是否为三星设备的前置镜头。
    static boolean isSamsungBackLens(@NonNull z_2 characteristics) {
        // Matches only a front-facing lens whose brand is Samsung, in any letter case.
        return Build.BRAND.equalsIgnoreCase("SAMSUNG") &&
                characteristics.a(CameraCharacteristics.LENS_FACING) ==
                        CameraCharacteristics.LENS_FACING_FRONT;
    }
}
