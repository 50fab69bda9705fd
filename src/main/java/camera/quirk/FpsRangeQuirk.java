/*
 * Chooses, once per camera, the auto-exposure target frame rate range whose upper bound is 30 with
 * the lowest lower bound, after rescaling bounds of 1000 or more. The choice is made in the
 * constructor and stays null when no range qualifies. The static check the factory uses accepts
 * only LEGACY hardware level.
 */
package camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

/**
 *为LEGACY硬件级别的设备选择上限为30FPS的AE目标帧率范围。
 */
public class FpsRangeQuirk implements Quirk {

    private final Range<Integer> fpsRange;

    public FpsRangeQuirk(@NonNull CameraCharacteristicsCompat characteristics) {
        Range<Integer>[] fpsRanges =
                characteristics.get(
                        CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

        fpsRange = selectFpsRange(fpsRanges);
    }

    //返回一个范围，其中上下限值都反映FPS。
    private Range<Integer> normalizeRange(Range<Integer> fpsRange) {
        int fpsMax = fpsRange.getUpper();
        int fpsMin = fpsRange.getLower();

        // Each bound is rescaled on its own by integer division. For example, [15000, 30000]
        // becomes [15, 30], [15, 30000] also becomes [15, 30], and 30500 turns into 30.
        if (fpsRange.getUpper() >= 1000) {
            fpsMax = fpsRange.getUpper() / 1000;
        }

        if (fpsRange.getLower() >= 1000) {
            fpsMin = fpsRange.getLower() / 1000;
        }

        return new Range<>(fpsMin, fpsMax);
    }

    //返回硬件级别是否为LEGACY。
    static boolean isLimitedHardware(@NonNull CameraCharacteristicsCompat characteristics) {
        Integer hardwareLevel = characteristics.get(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

        return hardwareLevel != null
                && hardwareLevel ==
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    //从可用的FPS范围中选择一个，没有合适的范围时返回null。
    private Range<Integer> selectFpsRange(@Nullable Range<Integer>[] fpsRanges) {
        Range<Integer> selectedFpsRange = null;

        if (fpsRanges != null && fpsRanges.length != 0) {
            for (Range<Integer> fpsRange : fpsRanges) {
                fpsRange = normalizeRange(fpsRange);
                // 选择具有最小lower值的30FPS上限。
                if (fpsRange.getUpper() == 30) {
                    // For inputs [15,30], [30,30] and [7,30] this keeps [7,30]. On a tie in the
                    // lower bound the earlier range stays, because the comparison is strict.
                    if (selectedFpsRange == null ||
                            fpsRange.getLower() < selectedFpsRange.getLower()) {
                        selectedFpsRange = fpsRange;
                    }
                }
            }
        }

        return selectedFpsRange;
    }

    @Nullable
    public Range<Integer> getFpsRange() {
        return fpsRange;
    }
}
