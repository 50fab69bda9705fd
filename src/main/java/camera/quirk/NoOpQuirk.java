package camera.quirk;

import u.z0_2;

/** 一个没有任何成员的Quirk。 */
public class NoOpQuirk implements z0_2 {

}
