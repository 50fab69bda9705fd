/*
 * Chooses between a default preview size and the quirk's preferred size for the PRIV surface type,
 * keeping whichever covers more pixels.
 */
package app.camera;

import android.util.Size;

import androidx.annotation.VisibleForTesting;
import androidx.camera.core.impl.SurfaceConfig;

import camera.quirk.PreviewSizeQuirk;
import camera.quirk.QuirksHolder;

public class PreviewSizeSelector {

    private final PreviewSizeQuirk sizeProvider;


    /**
     * The public constructor takes the quirk from the global holder; the package-private one lets
     * tests inject a provider.
     */
    public PreviewSizeSelector() {
        this(QuirksHolder.getQuirk(PreviewSizeQuirk.class));
    }


    @VisibleForTesting
    PreviewSizeSelector(PreviewSizeQuirk sizeProvider) {
        this.sizeProvider = sizeProvider;
    }


    public Size selectPreviewSize(Size defaultPreviewSize) {
        if (sizeProvider == null) return defaultPreviewSize;

        Size quirkPreviewSize = sizeProvider.getPreferredSize(SurfaceConfig.ConfigType.PRIV);

        if (quirkPreviewSize == null) return defaultPreviewSize;
        // Example: a quirk size of 1920x1080 has area 2073600, against 921600 for a default of
        // 1280x720, so the quirk size wins. Equal areas keep the default.
        int devicePreviewSizeArea = quirkPreviewSize.getWidth() * quirkPreviewSize.getHeight();
        int defaultPreviewSizeArea = defaultPreviewSize.getWidth() * defaultPreviewSize.getHeight();

        return (devicePreviewSizeArea > defaultPreviewSizeArea) ? quirkPreviewSize : defaultPreviewSize;
    }
}
