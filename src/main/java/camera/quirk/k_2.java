package camera.quirk;

import u.z0_2;

public class k_2 implements z0_2 {

    static boolean h() {
        // Nothing in the code names this quirk's device or camera condition, so it matches none.
        return false;
    }
}
