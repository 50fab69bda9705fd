/*
 * Captures, once in the constructor, the output sizes a camera reports in its stream configuration
 * map, and hands callers mutable copies of them. Its static check lets the factory create it only
 * for LEGACY hardware level. A missing map or size array gives an empty list, never null.
 */
package camera.quirk;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 记录相机支持的输出分辨率。
 */
public class CamcorderProfileResolutionQuirk implements Quirk {
    private final List<Size> supportedSizes;

    public CamcorderProfileResolutionQuirk(@NonNull CameraCharacteristicsCompat characteristics) {
        StreamConfigurationMap map =
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        if (map == null) {
            Logger.w("CamcorderProfileResolutionQuirk",
                    "StreamConfigurationMap is null");
        }
        Size[] outputs;
        // Before API 23 sizes are read for SurfaceTexture outputs; from API 23 on they are read
        // for the PRIVATE image format.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            outputs = map != null ? map.getOutputSizes(SurfaceTexture.class) : null;
        } else {
            outputs = map != null ? map.getOutputSizes(ImageFormat.PRIVATE) : null;
        }

        // The array is cloned before wrapping, so the fixed-size list does not share storage with
        // the array the map returned.
        this.supportedSizes = outputs != null ? Arrays.asList(outputs.clone()) :
                Collections.emptyList();

        Logger.d("CamcorderProfileResolutionQuirk",
                "mSupportedResolutions = " + supportedSizes);
    }


    //返回硬件级别是否为LEGACY。
    static boolean isLimitedHardwareLevel(@NonNull CameraCharacteristicsCompat characteristics) {
        Integer hwLevel =
                characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

        // A missing hardware level counts as not LEGACY, and the null test runs first, so the
        // unboxing comparison never sees null.
        return hwLevel != null && hwLevel ==
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;

    }

    //返回支持的输出分辨率的副本。
    public List<Size> getSupportedSizes() {
        // Each call builds a new ArrayList, so callers may add or remove entries without changing
        // the stored list.
        return new ArrayList<>(supportedSizes);
    }
}
