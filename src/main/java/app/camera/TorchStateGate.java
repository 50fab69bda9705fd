package app.camera;

import camera.quirk.NoOpQuirk;

import registry.ServiceRegistry;

/**
 * Gate that allows template 0 only while activated and only on devices with the quirk.
 */
public class TorchStateGate  {

    /** Whether the quirk is present for this device */
    private final boolean enabled;

    /** Whether the gate has been activated */
    private boolean active = false;

    /**
     * Creates a new TorchStateGate.
     *
     * @param serviceRegistry registry to check for device quirks
     */
    public TorchStateGate(ServiceRegistry serviceRegistry) {
        // Quirk presence is fixed here. activate() and reset() only toggle the active flag.
        enabled = serviceRegistry.get(NoOpQuirk.class) != null;
    }

    /**
     * Resets the gate to inactive.
     */
    public void reset() {
        active = false;
    }

    /**
     * Activates the gate.
     */
    public void activate() {
        active = true;
    }

    /**
     * @param templateType the capture template type
     * @return true if active, the template type is 0 and the quirk is present
     */
    public boolean isAllowed(int templateType) {
        // All three conditions must hold. Without the quirk this is always false, whatever
        // activate() did.
        return active && templateType == 0 && enabled;
    }
}
