package app.camera;

import camera.quirk.MarkerQuirk;

import registry.ServiceRegistry;

/**
 * Flag that is set when the registry contains the marker quirk.
 */
public class FeatureFlag  {

    private final boolean enabled;

    public FeatureFlag(ServiceRegistry serviceRegistry) {
        // Read once, so later registry changes do not affect the flag.
        this.enabled = serviceRegistry.contains(MarkerQuirk.class);
    }

    /**
     * Checks if the marker feature is enabled.
     *
     * @return true if the marker quirk is available for the current device
     */
    public boolean isEnabled() {
        return enabled;
    }
}
