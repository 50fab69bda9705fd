/*
 * Moves the quirk's preferred size for a surface role to the front of a size list. With no quirk
 * or no preference, the input list is returned as is.
 */
package app.camera;

import android.util.Size;

import androidx.annotation.VisibleForTesting;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.List;

import camera.quirk.PreviewSizeQuirk;
import camera.quirk.QuirksHolder;

public class SizeListReorderer  {

    private final PreviewSizeQuirk sizeProvider;

    public SizeListReorderer() {
        this(QuirksHolder.getQuirk(PreviewSizeQuirk.class));
    }


    @VisibleForTesting
    SizeListReorderer(PreviewSizeQuirk sizeProvider) {
        this.sizeProvider = sizeProvider;
    }


    public List<Size> reorderSizes(SurfaceConfig.ConfigType sizeRole, List<Size> sizeList) {
        if (sizeProvider == null) return sizeList;
        Size preferredSize = sizeProvider.getPreferredSize(sizeRole);
        if (preferredSize == null) return sizeList;
        // Builds a new list. Example: [A, B, C] with preferred B becomes [B, A, C]. Every entry
        // equal to B is skipped, and a preferred size absent from the input is still placed first.
        List<Size> customizedSizeList = new ArrayList<>();
        customizedSizeList.add(preferredSize);
        for (Size size : sizeList) {
            if (!size.equals(preferredSize)) customizedSizeList.add(size);
        }
        return customizedSizeList;
    }
}
