/*
 * Controls status bar appearance: icon darkness, background color and transparency.
 * setStatusBarDarkMode detects the ROM flavor once, caches it, and branches on it. Flavor 1 sets
 * MIUI window flags by reflection. Flavor 2 sets a Meizu layout-params field on API M and standard
 * visibility flags on later versions. Flavor 3 uses the standard flags, and any other value
 * changes nothing. setStatusBarColor and makeStatusBarTransparent work directly on the window
 * flags.
 */
package ui.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {
    /**
     * -1 means the flavor has not been detected yet. The first setStatusBarDarkMode call fills it
     * in, and later calls reuse the cached value.
     */
    private static int cachedFlavor = -1;

    /**
     * Accepts an Activity or a Window; any other target returns without effect.
     */
    private static void setMiuiDarkIcons(Object target, boolean enabled) {
        Window window = null;

        if (target instanceof Activity) {
            window = ((Activity) target).getWindow();
        } else if (target instanceof Window) {
            window = (Window) target;
        }

        if (window == null) return;

        Class<?> windowClass = window.getClass();

        // Any missing class, field or method, or a failed invoke, ends this method silently and
        // skips the steps that follow.
        try {
            Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Method setExtraFlags = windowClass.getMethod("setExtraFlags", int.class, int.class);

            if (enabled) {
                // Both calls pass the flag as the second argument. The first argument is the flag
                // itself to turn dark icons on, or 0 to turn them off.
                setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                setExtraFlags.invoke(window, 0, darkModeFlag);
            }

            // These calls replace the whole visibility and always include LAYOUT_FULLSCREEN, since
            // this method receives no layoutFullscreen setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomDetector.supportsDarkIcons()) {
                if (enabled) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Replaces the decor view's entire system UI visibility. LIGHT_STATUS_BAR asks for dark icons,
     * and layoutFullscreen also lays content out under the status bar.
     */
    private static void setVisibilityFlags(Object target, boolean darkIcons, boolean layoutFullscreen) {
        View view = null;

        if (target instanceof Activity) {
            Window w = ((Activity) target).getWindow();
            view = w.getDecorView();
        } else if (target instanceof Window) {
            Window w = (Window) target;
            view = w.getDecorView();
        }

        // A target that is neither an Activity nor a Window leaves the view null, and nothing
        // changes.
        if (view == null) return;

        int visibility;

        // For example, darkIcons true with layoutFullscreen false sets only LIGHT_STATUS_BAR. Both
        // false sets only LAYOUT_STABLE.
        if (darkIcons) {
            visibility = layoutFullscreen
                    ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility = layoutFullscreen
                    ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }

        view.setSystemUiVisibility(visibility);
    }

    /**
     * Returns true once the flag has been written back, and false for an unsupported target or any
     * reflection failure.
     */
    private static boolean setMeizuDarkIcons(Object target, boolean darkIcons) {
        Window window = null;

        if (target instanceof Activity) {
            window = ((Activity) target).getWindow();
        } else if (target instanceof Window) {
            window = (Window) target;
        }

        if (window == null) return false;

        try {
            WindowManager.LayoutParams params = window.getAttributes();
            Field darkStatusBarIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");

            // Both fields are made accessible so they can be read and written even when they are
            // not public.
            darkStatusBarIconField.setAccessible(true);
            meizuFlagsField.setAccessible(true);

            // Reading a static field, so no instance is needed.
            int darkStatusBarIconValue = darkStatusBarIconField.getInt(null);
            int flags = meizuFlagsField.getInt(params);

            if (darkIcons) {
                // Only the icon bit changes and other meizuFlags bits are kept. For example, with
                // a bit value of 0x200 and flags 0x1, setting gives 0x201 and clearing gives 0x1
                // again.
                flags |= darkStatusBarIconValue;
            } else {
                flags &= ~darkStatusBarIconValue;
            }

            meizuFlagsField.setInt(params, flags);
            // Writing the params back with setAttributes applies the changed flags to the window.
            window.setAttributes(params);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setStatusBarDarkMode(Activity activity, boolean darkIcons, boolean layoutFullscreen) {
        // Below API M nothing happens, so every branch below runs only on M or later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        if (cachedFlavor == -1) {
            cachedFlavor = RomDetector.detectRom();
        }

        switch (cachedFlavor) {
            case 1:
                // MIUI
                setMiuiDarkIcons(activity, darkIcons);
                break;
            case 2:
                // Meizu
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    setMeizuDarkIcons(activity, darkIcons);
                } else {
                    setVisibilityFlags(activity, darkIcons, layoutFullscreen);
                }
                break;
            case 3:
                setVisibilityFlags(activity, darkIcons, layoutFullscreen);
                break;
            default:
                break;
        }
    }


    /**
     * statusColor is a color resource id resolved through getResources().getColor, not an ARGB
     * value. Below Lollipop the call does nothing.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = activity.getWindow();
            // Translucency is cleared and system-bar backgrounds are enabled so that the color set
            // next is drawn.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(activity.getResources().getColor(statusColor));
        }
    }

    public static void makeStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = activity.getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
            // Lets content extend under the now transparent status bar while keeping a stable
            // layout.
            w.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = activity.getWindow();
            // On KitKat the translucent flag is passed as both value and mask, which turns on just
            // that bit.
            w.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
        }
    }
}
