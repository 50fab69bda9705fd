package ui.helper;

import android.os.Build;

import java.util.Locale;

/**
 * Tells which ROM flavour sets the status bar icons: 1 MIUI, 2 Flyme, 3 other Android 6+, else 0.
 */
public class RomDetector {

    public static int detectRom() {
        if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.US))) {
            return 1;
        }
        if (Build.DISPLAY.toLowerCase(Locale.US).contains("flyme")) {
            return 2;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 0;
    }

    /**
     * Dark status bar icons through the standard light-status-bar flag came with Android 6.
     */
    public static boolean supportsDarkIcons() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
