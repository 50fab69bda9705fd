// Stand-in for CameraX's camera characteristics reader (CameraX is not served by any registry).
package p;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads one camera's characteristics.
 */
public class z_2 {
    private final CameraCharacteristics characteristics;

    public z_2(@NonNull CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Returns the value of the key, or null when the camera does not give it.
     */
    @Nullable
    public <T> T a(@NonNull CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
