/*
 * Returns camera infos for a camera id and lens facing from a quirk fetched once at construction.
 * When no quirk is registered, each call returns a new empty list.
 */
package app.camera;

import androidx.camera.core.impl.CameraInfoInternal;

import java.util.ArrayList;
import java.util.List;

import camera.quirk.CameraInfoQuirk;
import camera.quirk.QuirksHolder;

public class CameraInfoProvider {

    private final CameraInfoQuirk provider;

    public CameraInfoProvider() {
        provider = QuirksHolder.getQuirk(CameraInfoQuirk.class);
    }


    public List<CameraInfoInternal> getCameraInfos(String cameraId, int physicalLensFacing) {
        return (provider == null) ? new ArrayList<>() : provider.getCameraInfos(cameraId, physicalLensFacing);
    }
}
