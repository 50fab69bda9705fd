package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import u.z0_2;

/**
 * Holds the quirks of one camera or device.
 */
public class ServiceRegistry {

    private final List<z0_2> quirks;

    public ServiceRegistry(@NonNull List<z0_2> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    /**
     * Returns the quirk whose class is exactly the given one, or null. Subclasses and
     * implementers do not count.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends z0_2> T get(@NonNull Class<T> quirkClass) {
        for (z0_2 quirk : quirks) {
            if (quirk.getClass() == quirkClass) {
                return (T) quirk;
            }
        }
        return null;
    }

    /**
     * Tells whether any quirk is of the given type, implementers of an interface included.
     */
    public boolean contains(@NonNull Class<? extends z0_2> quirkClass) {
        for (z0_2 quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return true;
            }
        }
        return false;
    }
}
