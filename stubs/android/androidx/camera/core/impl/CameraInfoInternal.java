// Stand-in for CameraX's CameraInfoInternal (CameraX is not served by any registry).
package androidx.camera.core.impl;

/**
 * One entry of the camera infos that CameraInfoProvider lists.
 */
public interface CameraInfoInternal {
}
