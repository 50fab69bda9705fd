package camera.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 适用于设备名为sunfish、bramble或redfin的谷歌设备。
 */
public class TonemapQuirk implements Quirk {
    private final static List<String> devices = Arrays.asList("sunfish", "bramble", "redfin");

    /**
     * 返回当前设备是否是Pixel 4a、Pixel 4a 5G或Pixel 5。
     */
    static boolean isPixel4aOr5() {
        // The manufacturer is compared exactly, the device name after lowercasing.
        return "Google".equals(Build.MANUFACTURER) &&
                devices.contains(Build.DEVICE.toLowerCase(Locale.US));
    }
}
