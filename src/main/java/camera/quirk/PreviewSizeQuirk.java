/*
 * Recognises a fixed list of Samsung models and supplies a fixed preferred size for each of three
 * surface configuration types.
 */
package camera.quirk;

import android.os.Build;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 适用于列出的三星型号，给出每种surface类型的首选尺寸。
 */
public class PreviewSizeQuirk implements Quirk {
    /**
     * The model names are stored in upper case because isListedSamsung uppercases Build.MODEL
     * before the lookup.
     */
    private final static List<String> samsungModels = Arrays.asList(
            "SM-T580", "SM-J710MN", "SM-A320FL", "SM-G570M", "SM-G610F", "SM-G610M");

    /**
     * 返回当前设备是否是列出的三星型号。
     */
    static boolean isListedSamsung() {
        // The brand is compared in any case, the model after uppercasing.
        return "SAMSUNG".equalsIgnoreCase(Build.BRAND) &&
                samsungModels.contains(Build.MODEL.toUpperCase(Locale.US));
    }

    /**
     * PRIV gives 1920x1080, YUV 1280x720 and JPEG 3264x1836.
     */
    @Nullable
    public Size getPreferredSize(@NonNull SurfaceConfig.ConfigType type) {
        // Any type other than PRIV, YUV and JPEG gets null.
        switch (type) {
            case PRIV:
                return new Size(1920, 1080);
            case YUV:
                return new Size(1280, 720);
            case JPEG:
                return new Size(3264, 1836);
            default:
                return null;
        }
    }
}
