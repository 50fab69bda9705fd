package camera.quirk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import u.z0_2;

public class DefaultQuirks {

    @NonNull
    static List<z0_2> loadQuirks() {
        // None of these checks take camera characteristics, so the list is the same for every
        // camera. Matches are added in this fixed order.
        List<z0_2> result = new ArrayList<>();
        if (n_2.a()) {
            result.add(new n_2());
        }
        if (s_2.b()) {
            result.add(new s_2());
        }
        if (Nexus4Quirk.isNexus4Legacy()) {
            result.add(new Nexus4Quirk());
        }
        if (k_2.h()) {
            result.add(new k_2());
        }
        if (h_2.a()) {
            result.add(new h_2());
        }
        if (r_2.a()) {
            result.add(new r_2());
        }
        if (SamsungA71Quirk.isSamsungA71()) {
            result.add(new SamsungA71Quirk());
        }
        if (l_2.g()) {
            result.add(new l_2());
        }
        return result;
    }
}
