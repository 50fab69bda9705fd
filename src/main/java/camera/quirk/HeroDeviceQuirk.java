package camera.quirk;

import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import p.z_2;

import z.e_2;

/**
 * 适用于设备名为heroqltevzw或heroqltetmo的设备。
 **/
public final class HeroDeviceQuirk implements e_2 {

  private static final Set<String> DEVICE_NAMES = new HashSet<>(
      Arrays.asList("heroqltevzw", "heroqltetmo"));

  static boolean isHeroDevice(@NonNull z_2 characteristics) {
    // Lowercased with Locale.US so matching does not depend on the default locale. The
    // characteristics are not consulted.
    return DEVICE_NAMES.contains(Build.DEVICE.toLowerCase(Locale.US));
  }
}
