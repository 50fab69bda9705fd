package camera.quirk;

import androidx.camera.core.impl.Quirk;

public class k_2 implements Quirk {

    static boolean isAffectedDevice() {
        // Nothing in the code names this quirk's device or camera condition, so it matches none.
        return false;
    }
}
