/*
 * Flags the two listed device names under the SoftwareJpegEncodingQuirk type, judged only from the
 * build's device name.
 */
package camera.quirk;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.internal.compat.quirk.SoftwareJpegEncodingQuirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 适用于设备名为heroqltevzw或heroqltetmo的设备。
 **/
public final class HeroDeviceQuirk implements SoftwareJpegEncodingQuirk {

  private static final Set<String> DEVICE_NAMES = new HashSet<>(
      Arrays.asList("heroqltevzw", "heroqltetmo"));

  static boolean isHeroDevice(@NonNull CameraCharacteristicsCompat characteristics) {
    // Lowercasing with Locale.US keeps the match the same under any user language, such as one
    // with a dotless i.
    return DEVICE_NAMES.contains(Build.DEVICE.toLowerCase(Locale.US));
  }
}
