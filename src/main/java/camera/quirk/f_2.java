package camera.quirk;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

public class f_2 implements Quirk {

    static boolean isAffectedDevice(@NonNull CameraCharacteristicsCompat characteristics) {
        // Nothing in the code names this quirk's device or camera condition, so it matches none.
        return false;
    }
}
