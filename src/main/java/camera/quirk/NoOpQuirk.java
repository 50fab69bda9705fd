package camera.quirk;

import androidx.camera.core.impl.Quirk;

/** 一个没有任何成员的Quirk。 */
public class NoOpQuirk implements Quirk {

}
