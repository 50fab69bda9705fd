package camera.quirk;

import u.z0_2;

/**
 * 继承Quirk的空标记接口。
 */
public interface MarkerQuirk extends z0_2 {
}
