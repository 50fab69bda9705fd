package camera.quirk;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供相机信息的Quirk。
 */
public class CameraInfoQuirk implements Quirk {

    static boolean isAffectedDevice() {
        // Nothing in the code names this quirk's device or its camera infos, so the check
        // matches none and the list is empty.
        return false;
    }

    public List<CameraInfoInternal> getCameraInfos(String cameraId, int lensFacing) {
        return new ArrayList<>();
    }
}
