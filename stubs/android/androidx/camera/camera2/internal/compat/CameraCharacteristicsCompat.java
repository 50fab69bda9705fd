// Stand-in for CameraX's CameraCharacteristicsCompat (CameraX is not served by any registry).
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads one camera's characteristics.
 */
public class CameraCharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsCompat(@NonNull CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Returns the value of the key, or null when the camera does not give it.
     */
    @Nullable
    public <T> T get(@NonNull CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
