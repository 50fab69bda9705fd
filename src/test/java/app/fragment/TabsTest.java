/*
 * Drives MainActivity's four tabs through clicks under Robolectric. A TranslateServer listens on
 * the port of the app's base_url, so the app's network calls reach a local HTTP server. Each test
 * reads and clicks views inside the fragment tagged with the current tab index, idles the main
 * looper after every click, and uses waitFor to poll for results that arrive asynchronously.
 * Shadows stand in for the clipboard, toasts, dialogs, popup windows, text-to-speech, the audio
 * recorder and the content resolver. Each user action is checked by its visible effect or by the
 * intent it starts.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravex.translator.R;
import com.torravex.translator.ui.MainActivity;
import com.torravex.translator.ui.WordResultActivity;
import com.torravex.translator.ui.activity.WebActivity;
import com.torravex.translator.ui.pop.Language;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import dialog.LoadingDialog;
import server.TranslateServer;

/**
 * The four tabs as a user taps them, against the stand-in translation server.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The port is taken from base_url, so requests the app builds from that URL land on this
        // server.
        server = TranslateServer.start(URI.create(context.getString(R.string.base_url)).getPort());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stopping with delay 0 frees the port at once for the next test's server.
        server.stop(0);
        // Dexter keeps a static instance; clearing it stops one test's permission state from
        // carrying into the next.
        ReflectionHelpers.setStaticField(com.karumi.dexter.Dexter.class, "instance", null);
    }

    @Test
    public void textTabTranslatesTheInputBehindTheLoadingDialog() {
        // The text tab starts with Chinese on the left and English on the right.
        assertEquals(Language.Chinese.getDisplayName(), text(R.id.tv_left_language_type));
        assertEquals(Language.English.getDisplayName(), text(R.id.tv_right_language_type));
        this.<TextView>view(R.id.et_text).setText("你好世界");
        click(R.id.tv_translate);
        // The loading dialog is already showing right after the click, before the response
        // arrives. Once the result is in, it must be dismissed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        waitFor(() -> !text(R.id.tv_result).isEmpty());
        assertEquals("hello world", text(R.id.tv_result));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyInputAndFailedCallsToast() {
        // With empty input the click only toasts input_empty and opens no dialog.
        click(R.id.tv_translate);
        assertEquals(context.getString(R.string.input_empty), toast());
        assertNull(ShadowDialog.getLatestDialog());

        // Stopping the server makes the next request fail, which must toast translate_failed and
        // leave the result blank.
        server.stop(0);
        this.<TextView>view(R.id.et_text).setText("你好");
        click(R.id.tv_translate);
        waitFor(() -> context.getString(R.string.translate_failed).equals(toast()));
        assertEquals("", text(R.id.tv_result));
    }

    @Test
    public void languageLabelsArePickedFromThePopAndSwapped() {
        click(R.id.tv_right_language_type);
        // The language picker is the latest popup window, and its list holds one row per main
        // language.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = content.findViewById(R.id.rv_language);
        assertEquals(Language.getMainLanguages().length, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand so its rows exist as children; the row at
        // index 3 is expected to pick Japanese.
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        list.getChildAt(3).performClick();
        assertEquals(Language.Japanese.getDisplayName(), text(R.id.tv_right_language_type));

        // iv_pass swaps the two labels, moving Japanese to the left and Chinese to the right.
        click(R.id.iv_pass);
        assertEquals(Language.Japanese.getDisplayName(), text(R.id.tv_left_language_type));
        assertEquals(Language.Chinese.getDisplayName(), text(R.id.tv_right_language_type));
    }

    @Test
    public void resultIsCopiedReadAloudAndCleared() {
        this.<TextView>view(R.id.et_text).setText("你好");
        this.<TextView>view(R.id.tv_result).setText("hello");
        // Copying puts the result text on the clipboard and shows a confirmation toast.
        click(R.id.iv_copy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        // Each speaker icon speaks its own field, so the last spoken text follows the icon that
        // was clicked.
        click(R.id.iv_translate_result);
        assertEquals("hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        click(R.id.iv_translate_text);
        assertEquals("你好", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // Both reset icons are clicked; after that, the input and the result are both empty.
        click(R.id.iv_reset);
        click(R.id.iv_result_reset);
        assertEquals("", text(R.id.et_text));
        assertEquals("", text(R.id.tv_result));
    }

    @Test
    public void speechTabRecordsAndTranslatesWhatItHears() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final byte[] wav;
        try (InputStream in = getClass().getResourceAsStream("/hello.wav")) {
            wav = in.readAllBytes();
        }
        // The position starts at 44 to skip the header of a canonical WAV file, so only sample
        // bytes reach the recorder.
        final int[] position = {44};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean isBlocking) {
                // Each read hands out at most size bytes and returns 0 once the file is used up;
                // position is a one-element array so the anonymous source can advance it.
                int count = Math.min(size, wav.length - position[0]);
                System.arraycopy(wav, position[0], buffer, offset, count);
                position[0] += count;
                return count;
            }
        });
        click(R.id.rb_speech);
        // The speech tab is index 1.
        assertEquals(1, activity.currentIndex);
        // The pair is swapped before recording; the assertions below expect English recognised
        // text and a Chinese translation.
        click(R.id.iv_pass);
        // The first click starts recording and shows a popup. The test waits until the source has
        // handed out every byte, then the second click stops recording and hides the popup.
        click(R.id.btn_record);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        waitFor(() -> position[0] == wav.length);
        click(R.id.btn_record);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        waitFor(() -> !text(R.id.tv_translate_result).isEmpty());
        // The recording says "hello world"; the recogniser may miss a word, not "world".
        assertTrue(text(R.id.tv_text).contains("world"));
        String translation = text(R.id.tv_translate_result);
        assertTrue(translation.contains("世界"));
        // The copy and read icons of the speech tab both act on the translation.
        click(R.id.iv_video_copy);
        assertEquals("复制成功", toast());
        click(R.id.iv_video_read);
        assertEquals(translation, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void photoTabTranslatesAnAlbumImageIntoTheWordScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The photo tab is index 2. After the swap, the album icon starts a GET_CONTENT intent for
        // any image type.
        click(R.id.rb_photograph);
        assertEquals(2, activity.currentIndex);
        click(R.id.iv_pass);
        click(R.id.iv_album);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The image bytes are registered under a content URI, then handed back as the pick's
        // result, as if the user had chosen that image.
        Uri image = Uri.parse("content://media/morning.png");
        try (InputStream in = getClass().getResourceAsStream("/morning.png")) {
            shadowOf(context.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(in.readAllBytes()));
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // The translated result arrives asynchronously, so the test polls until the next activity
        // has been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent word = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordResultActivity.class.getName(), word.getComponent().getClassName());
        // The word extra holds the recognised text and its translation, separated by a blank line.
        assertEquals("good morning\n\n好早上", word.getStringExtra("word"));
    }

    @Test
    public void agreementTabOpensThePagesShippedInTheAssets() throws Exception {
        click(R.id.rb_practical_language);
        // The agreement tab hides the back arrow and uses the agreement string as its title.
        assertEquals(View.GONE, view(R.id.iv_back).getVisibility());
        assertEquals(context.getString(R.string.agreement), text(R.id.tv_title));
        click(R.id.rl_private);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertEquals("file:///android_asset/privacy.html", page.getStringExtra("url"));
        click(R.id.rl_user);
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals("用户协议", page.getStringExtra("title"));
        // Opening the URL's last path segment from assets shows that the user-agreement page ships
        // with the app; open throws when the file is absent.
        context.getAssets().open(Uri.parse(page.getStringExtra("url")).getLastPathSegment()).close();
    }

    /** The view of the tab shown now. */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // Fragments are tagged with their tab index, so the lookup follows whichever tab
        // currentIndex names; requireView throws if that fragment has no view yet.
        return (T) activity.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(activity.currentIndex)).requireView().findViewById(id);
    }

    private String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    private void click(int id) {
        // The tab buttons belong to the activity, not to a fragment, so they are looked up there;
        // every other id is looked up in the current tab.
        View view = id == R.id.rb_speech || id == R.id.rb_photograph || id == R.id.rb_practical_language
                ? activity.findViewById(id) : view(id);
        view.performClick();
        // Idling runs the work the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // The toast uses a custom layout, so its text is read from the tv_msg view inside it.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** Lets the main looper run until done holds, for up to 20 s. */
    private static void waitFor(BooleanSupplier done) {
        // 400 rounds of a 50 ms sleep give the 20 s limit. The condition is checked before each
        // sleep, so a condition that already holds returns at once.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This final check fails the test when the rounds ran out before the condition held.
        assertTrue(done.getAsBoolean());
    }
}
