// Stand-in for a CameraX quirk interface that HeroDeviceQuirk implements (CameraX is not served
// by any registry).
package z;

import u.z0_2;

/**
 * A quirk kind of its own; it adds nothing to the quirk interface.
 */
public interface e_2 extends z0_2 {
}
