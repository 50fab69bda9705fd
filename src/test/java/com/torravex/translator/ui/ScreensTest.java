/*
 * Robolectric tests for WebActivity, the shared ActivityStack, WordResultActivity's copy action
 * and ToastUtils. ActivityStack.activities is reached statically, so each test starts from an
 * emptied list. The web() helper builds and sets up a WebActivity carrying a title and URL in its
 * intent extras; the tests then check what the screens show, what their back controls do, and how
 * the stack reacts to a second instance of the same class.
 */
package com.torravex.translator.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torravex.translator.R;
import com.torravex.translator.ui.activity.WebActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import constant.WebExtras;
import ui.helper.ActivityStack;
import ui.helper.ToastUtils;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Never fetched: the shadowed WebView only records it as the last URL it was asked to load.
     */
    private static final String URL = "http://127.0.0.1/page";

    @Before
    public void clearStack() {
        // Entries left in the static list by an earlier test would break the stack assertions
        // below.
        ActivityStack.activities.clear();
    }

    private ActivityController<WebActivity> web() {
        Intent intent = new Intent()
                .putExtra(WebExtras.EXTRA_TITLE, "协议")
                .putExtra(WebExtras.EXTRA_URL, URL);
        // setup() moves the activity through create, start and resume, so its views are filled
        // when the helper returns.
        return Robolectric.buildActivity(WebActivity.class, intent).setup();
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void webShowsTitleAndUrlAndGoesBack() {
        WebActivity activity = web().get();
        assertEquals("协议", text(activity.findViewById(R.id.tv_title)));
        assertEquals(URL, shadowOf((WebView) activity.findViewById(R.id.view_web)).getLastLoadedUrl());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stackKeepsOneInstancePerClass() {
        WebActivity first = web().get();
        ActivityController<WebActivity> second = web();
        // Creating a second WebActivity finishes the first instance of the same class.
        assertTrue(first.isFinishing());
        assertEquals(List.of(second.get()), ActivityStack.activities);
        second.destroy();
        // Destroying the remaining activity removes it from the stack, leaving it empty.
        assertTrue(ActivityStack.activities.isEmpty());
    }

    @Test
    public void wordResultCopiesReadOnlyWord() {
        // Spaces around the word show that copying trims while the display does not.
        Intent intent = new Intent().putExtra("word", " hello ");
        WordResultActivity activity = Robolectric.buildActivity(WordResultActivity.class, intent).setup().get();
        EditText word = activity.findViewById(R.id.et_word);
        assertEquals(" hello ", text(word));
        // A null key listener means the field cannot be typed into.
        assertNull(word.getKeyListener());

        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The clip holds the trimmed word: " hello " becomes "hello".
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast uses a custom view, so its text is read from the tv_msg view inside it rather
        // than from the toast itself.
        assertEquals("复制成功", text(ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)));

        ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        // The title bar's first child is its back control; clicking it finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toastIsCentredWithText() {
        ToastUtils.showToast(RuntimeEnvironment.getApplication(), "你好");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        assertEquals("你好", text(toast.getView().findViewById(R.id.tv_msg)));
    }
}
