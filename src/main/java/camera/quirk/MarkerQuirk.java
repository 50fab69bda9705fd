package camera.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * 继承Quirk的空标记接口。
 */
public interface MarkerQuirk extends Quirk {
}
