package camera.quirk;

import u.z0_2;

public class h_2 implements z0_2 {

    static boolean a() {
        // Nothing in the code names this quirk's device or camera condition, so it matches none.
        return false;
    }
}
