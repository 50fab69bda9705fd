/*
 * Detects a GOOGLE-brand device with model NEXUS 4 running below API 23, and exposes a fixed
 * priority of 2.
 */
package camera.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 适用于API 23以下的谷歌Nexus 4设备。
 */
public class Nexus4Quirk implements Quirk {
    private final static List<String> nexus4Models = Arrays.asList("NEXUS 4");

    /**
     * 返回当前设备是否是旧的Nexus 4。
     */
    static boolean isNexus4Legacy() {
        // The brand is compared ignoring case and the model is uppercased with a fixed locale, so
        // a model reported as Nexus 4 still matches.
        return ("GOOGLE".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT <
                Build.VERSION_CODES.M &&
                nexus4Models.contains(Build.MODEL.toUpperCase(Locale.US)));
    }

    public int getPriority() {
        return 2;
    }
}
