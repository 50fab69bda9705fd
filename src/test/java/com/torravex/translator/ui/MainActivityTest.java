/*
 * Tests MainActivity's tab switching, permission handling and status bar setup. Permissions are
 * granted on the shadow application before a tab is clicked. The denial path is driven by calling
 * onRequestPermissionsResult directly and reading the latest AlertDialog. Its positive button is
 * expected to start the app's Settings details page for a result.
 */
package com.torravex.translator.ui;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.torravex.translator.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import app.fragment.AgreementFragment;
import ui.helper.RomDetector;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new test object for each test method, so every test gets its own freshly set
     * up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void resetDexter() throws Exception {
        // Dexter keeps a static instance; it is cleared through reflection so that a later test
        // does not reuse it.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns currentIndex after the click; it stays 0 when the tab's permissions are not granted.
     */
    private int tap(int tab, String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        click(activity.findViewById(tab));
        return activity.currentIndex;
    }

    private AlertDialog deny(String... permissions) {
        // Feeds the activity request code 1024 as a denial and returns the dialog it shows in
        // response.
        activity.onRequestPermissionsResult(1024, permissions, new int[]{PERMISSION_DENIED});
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void agreementTabSwitches() {
        // The agreement tab switches with nothing granted.
        assertEquals(3, tap(R.id.rb_practical_language));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("3") instanceof AgreementFragment);
    }

    @Test
    public void speechTabSwitchesWhenGranted() {
        assertEquals(1, tap(R.id.rb_speech, RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void photoTabSwitchesWhenGranted() {
        assertEquals(2, tap(R.id.rb_photograph, CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void photoTabStaysWhenRefused() {
        // With nothing granted, the tab stays at 0 and the next activity started is Dexter's
        // permission activity.
        assertEquals(0, tap(R.id.rb_photograph));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.karumi.dexter.DexterActivity", next.getComponent().getClassName());
    }

    @Test
    public void statusBarIsWhiteWithDarkIcons() {
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // detectRom reads Build on each call, so changing the manufacturer here only affects that
        // call, not the activity already built.
        ShadowBuild.setManufacturer("Xiaomi");
        assertEquals(1, RomDetector.detectRom());
    }

    @Test
    public void deniedDialogOpensSettingsOrCancels() {
        AlertDialog dialog = deny(CAMERA, RECORD_AUDIO);
        String message = shadowOf(dialog).getMessage().toString();
        // The dialog message names each denied permission.
        assertTrue(message.contains(CAMERA) && message.contains(RECORD_AUDIO));
        assertEquals("去授权", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button starts the app's details page in Settings for a result, using
        // request code 1025, one above the permission request code.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1025, started.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), started.intent.getData());

        // A second denial shows a new dialog, whose negative button dismisses it.
        dialog = deny(CAMERA);
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
    }
}
