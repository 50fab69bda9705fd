/*
 * Robolectric tests for two popups shown over a set-up WordResultActivity: a language picker whose
 * list is laid out by hand so its rows can be clicked, and a recording popup whose background
 * animation is checked before showing and after dismissal. After each show or dismiss, the main
 * looper is idled so posted work runs before the assertions.
 */
package com.torravex.translator.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravex.translator.R;
import com.torravex.translator.ui.pop.Language;
import com.torravex.translator.ui.pop.LanguageSelectPop;
import com.torravex.translator.ui.pop.RecordPop;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private final WordResultActivity activity = Robolectric.buildActivity(WordResultActivity.class).setup().get();

    @Test
    public void languagePopListsAndReportsPosition() {
        LanguageSelectPop pop = new LanguageSelectPop(activity, Language.getBasicLanguages());
        List<Integer> selected = new ArrayList<>();
        // Each position the popup reports is appended, so the final check also proves exactly one
        // report.
        pop.setOnLanguageSelectListener(selected::add);
        pop.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rv = pop.findViewById(R.id.rv_language);
        // A RecyclerView binds no view holders until it is measured and laid out, so an exact 800
        // by 800 pass is forced; without it, findViewHolderForAdapterPosition(2) would give null.
        int spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        rv.measure(spec, spec);
        rv.layout(0, 0, 800, 800);
        assertEquals(4, rv.getAdapter().getItemCount());
        View item = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Cantonese", ((TextView) item.findViewById(R.id.tv_language)).getText().toString());
        item.performClick();
        // A click on the third row reports its adapter index, 2, not the language name.
        assertEquals(List.of(2), selected);
    }

    @Test
    public void recordPopAnimatesUntilDismissed() {
        RecordPop pop = new RecordPop(activity);
        AnimationDrawable animation = (AnimationDrawable) pop.findViewById(R.id.iv_record_bg).getBackground();
        // The animation is already running after construction alone, before the popup is shown.
        assertTrue(animation.isRunning());
        pop.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        pop.dismiss();
        // Idling after dismiss lets any posted dismissal work run before the animation is checked
        // as stopped.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(animation.isRunning());
    }
}
