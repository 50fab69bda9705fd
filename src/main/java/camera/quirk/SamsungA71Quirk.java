/*
 * Matches devices whose uppercased manufacturer is SAMSUNG and whose uppercased model starts with
 * SM-A716, whatever follows.
 */
package camera.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Locale;

public class SamsungA71Quirk implements Quirk {

    static boolean isSamsungA71() {
        // 型号以SM-A716开头的三星设备
        return "SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.US)) &&
                Build.MODEL.toUpperCase(Locale.US).startsWith("SM-A716");
    }
}
