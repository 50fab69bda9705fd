// Stand-in for CameraX's SoftwareJpegEncodingQuirk (CameraX is not served by any registry).
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * A quirk kind of its own; it adds nothing to the quirk interface.
 */
public interface SoftwareJpegEncodingQuirk extends Quirk {
}
