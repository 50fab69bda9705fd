/*
 * The constructor branches on whether a resolution quirk is given, copying its supported sizes
 * into a HashSet or taking an empty set.
 */
package app.camera;

import java.util.Collections;
import java.util.HashSet;

import camera.quirk.CamcorderProfileResolutionQuirk;

public class SupportedFeatureSet {

    public SupportedFeatureSet(CamcorderProfileResolutionQuirk quirk) {
        if (quirk != null) {
            new HashSet<>(quirk.getSupportedSizes());
        } else {
            Collections.emptySet();
        }
    }
}
