package camera.quirk;

import androidx.annotation.NonNull;

import p.z_2;

import u.z0_2;

public class v_2 implements z0_2 {

    static boolean d(@NonNull z_2 characteristics) {
        // Nothing in the code names this quirk's device or camera condition, so it matches none.
        return false;
    }
}
