package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the quirks of one camera or device.
 */
public class ServiceRegistry {

    private final List<Quirk> quirks;

    public ServiceRegistry(@NonNull List<Quirk> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /**
     * Returns the quirk whose class is exactly the given one, or null. Subclasses and
     * implementers do not count.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Quirk> T get(@NonNull Class<T> quirkClass) {
        for (Quirk quirk : quirks) {
            if (quirk.getClass() == quirkClass) {
                return (T) quirk;
            }
        }
        return null;
    }

    /**
     * Tells whether any quirk is of the given type, implementers of an interface included.
     */
    public boolean contains(@NonNull Class<? extends Quirk> quirkClass) {
        for (Quirk quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return true;
            }
        }
        return false;
    }
}
