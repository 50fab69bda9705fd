// Stand-in for CameraX's CaptureConfig (CameraX is not served by any registry).
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

import options.CaptureRequestOptions;

/**
 * A capture config.
 */
public final class CaptureConfig {

    /**
     * Builds a capture config.
     */
    public static final class Builder {
        private final List<CaptureRequestOptions> options = new ArrayList<>();

        /** Adds the options to the capture config being built. */
        public void addImplementationOptions(CaptureRequestOptions options) {
            this.options.add(options);
        }

        /** Returns the options added so far, in the order they were added. */
        public List<CaptureRequestOptions> getOptions() {
            return options;
        }
    }
}
