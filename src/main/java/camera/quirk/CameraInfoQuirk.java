package camera.quirk;

import androidx.camera.core.impl.y_2;

import java.util.ArrayList;
import java.util.List;

import u.z0_2;

/**
 * 提供相机信息的Quirk。
 */
public class CameraInfoQuirk implements z0_2 {

    static boolean isAffectedDevice() {
        // Nothing in the code names this quirk's device or its camera infos, so the check
        // matches none and the list is empty.
        return false;
    }

    public List<y_2> getCameraInfos(String cameraId, int lensFacing) {
        return new ArrayList<>();
    }
}
