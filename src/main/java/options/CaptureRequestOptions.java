package options;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * A bundle of capture-request options.
 */
public class CaptureRequestOptions {

    private final Map<CaptureRequest.Key<?>, Object> options;

    private CaptureRequestOptions(Map<CaptureRequest.Key<?>, Object> options) {
        this.options = options;
    }

    /**
     * Returns the value set for the key, or null when none was set.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getCaptureRequestOption(@NonNull CaptureRequest.Key<T> key) {
        return (T) options.get(key);
    }

    /**
     * Builds a {@link CaptureRequestOptions}.
     */
    public static final class Builder {
        private final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        /** Sets the option, replacing an earlier value of the same key. */
        public <T> void setCaptureRequestOption(@NonNull CaptureRequest.Key<T> key,
                @NonNull T value) {
            options.put(key, value);
        }

        /** Builds the options from a copy, so later calls on the builder do not change them. */
        @NonNull
        public CaptureRequestOptions build() {
            return new CaptureRequestOptions(new HashMap<>(options));
        }
    }
}
