/*
 * Starts whatever activity the manifest marks as the launcher, found through the package manager's
 * launch intent rather than by a fixed class. TranslateServer listens on base_url's port while the
 * activity runs. The decor view is drawn into an ARGB_8888 bitmap at a fixed 360x640 dp mdpi
 * configuration, using native graphics. The text walk then visits the view tree depth-first. The
 * server is stopped in the finally block even when launching or drawing throws.
 */
package com.torravex.translator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.TranslateServer;

/**
 * Starts the app as the system would: Robolectric creates MyApp and launches the manifest's
 * launcher activity, with the stand-in translation server running. Writes target/screen.png and
 * prints the texts on the screen. Not named like a test, so only `mvn test -Dtest=AppLauncher`
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HttpServer server = TranslateServer.start(URI.create(context.getString(R.string.base_url)).getPort());
        try {
            // The launch intent's component names the launcher class; the class is loaded by name
            // and checked to be an Activity before it is built.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so the decor
            // view has been laid out and has a size to draw.
            View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(launcher.getSimpleName() + " is showing; screenshot: " + png.getAbsolutePath());
            printTexts(screen);
        } finally {
            server.stop(0);
        }
    }

    /**
     * Prints a TextView's text only when it is shown and non-empty; children of a ViewGroup are
     * always visited, and isShown filters out those under a hidden parent.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
