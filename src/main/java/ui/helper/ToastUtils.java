/*
 * Shows centered toasts built from a custom layout, reusing one static Toast. Each call
 * re-inflates the layout, puts the text into its message view, and installs that view on the
 * shared toast before showing it with a short duration. Both public entry points pass the
 * application context into the same path, and any failure is swallowed.
 */
package ui.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torravex.translator.R;

/**
 * Utility class for displaying consistent toast messages using a custom layout.
 */
public class ToastUtils {

    /**
     * Replaced on every call, so it holds only the most recently inflated view.
     */
    private static View toastView;
    private static Toast toast;

    private static void prepareToast(Context ctx, CharSequence text) {
        // The toast is created once, with the first context passed in, and later calls reuse it.
        // Since callers pass the application context, that is the context it keeps.
        if (toast == null) {
            toast = new Toast(ctx);
        }

        LayoutInflater inflater = (LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate and locate views
        toastView = inflater.inflate(R.layout.view_toast_custom, null);
        // The layout must contain tv_msg. If it did not, setText would fail and the exception
        // would be swallowed by the caller's catch.
        TextView textView = toastView.findViewById(R.id.tv_msg);

        // Apply text and center position
        textView.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);
    }

    private static void showToastWithDuration(Context ctx, CharSequence text, int duration) {
        // Any exception while preparing or showing the toast is caught, so nothing is shown and
        // nothing is thrown.
        try {
            prepareToast(ctx, text);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            // ignored
        }
    }

    // Display a short toast message
    public static void showToast(Context ctx, CharSequence text) {
        // Passing the application context means the static toast and view never hold a reference
        // to an activity.
        Context appCtx = ctx.getApplicationContext();
        showToastWithDuration(appCtx, text, Toast.LENGTH_SHORT);
    }

    /**
     * Same behavior as showToast, along the same path.
     */
    public static void showToastSafely(Context ctx, CharSequence text) {
        Context appCtx = ctx.getApplicationContext();
        showToastWithDuration(appCtx, text, Toast.LENGTH_SHORT);
    }
}
