/*
 * Picks an integer priority from the first quirk found. It tries a globally held quirk first, then
 * one from quirks built for the given device name and characteristics.
 */
package app.camera;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import camera.quirk.Level2Api21Quirk;
import camera.quirk.Nexus4Quirk;
import camera.quirk.QuirksFactory;
import camera.quirk.QuirksHolder;

/**
 * Resolves a configuration value from device quirks, falling back to 3.
 */
public class ConfigValueResolver {

    public int resolveValue(String deviceName, CameraCharacteristicsCompat characteristics) {
        Nexus4Quirk quirk = QuirksHolder.getQuirk(Nexus4Quirk.class);
        if (quirk != null) return quirk.getPriority();
        // The quirk set is rebuilt on every call that reaches this point. When neither quirk is
        // present the result is 3.
        Level2Api21Quirk legacyQuirk = QuirksFactory.createQuirks(deviceName, characteristics).get(Level2Api21Quirk.class);
        if (legacyQuirk != null) return legacyQuirk.getPriority();
        return 3;
    }
}
