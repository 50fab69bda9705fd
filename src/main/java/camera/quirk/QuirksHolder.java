package camera.quirk;

import androidx.annotation.NonNull;

import u.a1_2;
import u.z0_2;

/**
 *用于获取设备Quirk对象的类。
 */
public class QuirksHolder {
    /**
     * Built once when the class loads and shared by every lookup.
     */
    private static final a1_2 QUIRKS = new a1_2(DefaultQuirks.loadQuirks());

    public static <T extends z0_2> T getQuirk(@NonNull Class<T> quirkClass) {
        return QUIRKS.b(quirkClass);
    }
}
