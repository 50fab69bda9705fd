// Stand-in for CameraX's Logger (CameraX is not served by any registry).
package androidx.camera.core;

import android.util.Log;

/**
 * Writes camera messages to android.util.Log.
 */
public final class Logger {

    /** Logs a debug message. */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Logs a warning. */
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
