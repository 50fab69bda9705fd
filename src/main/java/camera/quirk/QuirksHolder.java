/*
 * Holds one registry of the device-wide quirks, built from DefaultQuirks when the class is first
 * initialised, and looks quirks up by class.
 */
package camera.quirk;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;

import registry.ServiceRegistry;

/**
 *用于获取设备Quirk对象的类。
 */
public class QuirksHolder {
    private static final ServiceRegistry QUIRKS = new ServiceRegistry(DefaultQuirks.loadQuirks());

    public static <T extends Quirk> T getQuirk(@NonNull Class<T> quirkClass) {
        return QUIRKS.get(quirkClass);
    }
}
