package camera.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

/**
 * 适用于API 26及以上的谷歌Pixel 2和Pixel 3设备。
 */
public class ZslQuirk implements Quirk {
    private final static List<String> pixelModels =
            Arrays.asList("Pixel 2", "Pixel 2 XL", "Pixel 3", "Pixel 3 XL");

    /**
     * 返回当前设备是否是API 26及以上的Pixel 2或Pixel 3。
     */
    static boolean isPixel2Or3() {
        // The manufacturer and the model are compared exactly as written.
        return "Google".equals(Build.MANUFACTURER) && pixelModels.contains(Build.MODEL)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
