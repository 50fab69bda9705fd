/*
 * Builds the device-wide quirk list from device identity alone. Each candidate class is added only
 * when its own static check passes, and the checks run in a fixed order. The returned list is new
 * and mutable, and it is empty when no check matches.
 */
package camera.quirk;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public class DefaultQuirks {

    @NonNull
    static List<Quirk> loadQuirks() {
        List<Quirk> result = new ArrayList<>();
        if (ZslQuirk.isPixel2Or3()) {
            result.add(new ZslQuirk());
        }
        if (PreviewSizeQuirk.isListedSamsung()) {
            result.add(new PreviewSizeQuirk());
        }
        if (Nexus4Quirk.isNexus4Legacy()) {
            result.add(new Nexus4Quirk());
        }
        if (k_2.isAffectedDevice()) {
            result.add(new k_2());
        }
        if (h_2.isAffectedDevice()) {
            result.add(new h_2());
        }
        if (TonemapQuirk.isPixel4aOr5()) {
            result.add(new TonemapQuirk());
        }
        if (SamsungA71Quirk.isSamsungA71()) {
            result.add(new SamsungA71Quirk());
        }
        if (CameraInfoQuirk.isAffectedDevice()) {
            result.add(new CameraInfoQuirk());
        }
        return result;
    }
}
