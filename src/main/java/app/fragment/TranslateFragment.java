/*
 * Shared base for the translating tabs. It holds the chosen source and target languages, the
 * translation service client and a text-to-speech engine, and initLanguages sets all of them up;
 * each subclass calls it from onCreateView before using any other helper. Subclasses build a Call
 * from service and pass it to enqueue, which shows the loading dialog and hands a successful body
 * to their onResult. showLanguages keeps the two labels in step with from and to.
 */
package app.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.torravex.translator.R;
import com.torravex.translator.api.TranslateService;
import com.torravex.translator.bean.TextResultBean;
import com.torravex.translator.ui.pop.Language;
import com.torravex.translator.ui.pop.LanguageSelectPop;

import java.util.Map;

import app.ui.binding.LanguageSwitchBinding;
import listener.OnLanguageSelectListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.base.BaseFragment;

/**
 * Base of the tabs that translate: the source and target language of layout_title, the calls to
 * the translation service, copying and reading aloud.
 */
public abstract class TranslateFragment extends BaseFragment {
    /**
     * These defaults hold until the user picks or swaps, and subclasses read them each time they
     * build a request.
     */
    protected Language from = Language.Chinese;
    protected Language to = Language.English;
    protected TranslateService service;
    /**
     * Kept so that showLanguages can refresh the labels after every pick or swap.
     */
    private LanguageSwitchBinding languageSwitch;
    private TextToSpeech textToSpeech;

    /**
     * Shows the two languages; a tap on a label picks that side from languages, iv_pass swaps them.
     */
    protected void initLanguages(View root, LanguageSwitchBinding binding, final Language[] languages) {
        languageSwitch = binding;
        service = TranslateService.create(requireContext());
        textToSpeech = new TextToSpeech(requireContext(), null);
        showLanguages();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all three views and tells them apart by id. For example,
                // with from Chinese and to English, iv_pass makes from English and to Chinese.
                if (v.getId() == R.id.iv_pass) {
                    Language source = from;
                    from = to;
                    to = source;
                    showLanguages();
                } else {
                    // The left label picks the source language; the right label, the only other
                    // view left, picks the target.
                    selectLanguage(languages, v.getId() == R.id.tv_left_language_type);
                }
            }
        };
        binding.leftLanguage.setOnClickListener(listener);
        binding.rightLanguage.setOnClickListener(listener);
        root.findViewById(R.id.iv_pass).setOnClickListener(listener);
    }

    private void selectLanguage(final Language[] languages, final boolean source) {
        final LanguageSelectPop pop = new LanguageSelectPop(getContext(), languages);
        pop.setOnLanguageSelectListener(new OnLanguageSelectListener() {
            @Override
            public void onLanguageSelected(int position) {
                if (source) {
                    // position indexes the same array the popup was built from, so it maps
                    // straight to a Language.
                    from = languages[position];
                } else {
                    to = languages[position];
                }
                showLanguages();
                pop.dismiss();
            }
        });
        pop.showPopupWindow();
    }

    private void showLanguages() {
        languageSwitch.leftLanguage.setText(from.getDisplayName());
        languageSwitch.rightLanguage.setText(to.getDisplayName());
    }

    /**
     * Runs the call behind the loading dialog; the answer goes to onResult, a failure to a toast.
     */
    protected void enqueue(Call<TextResultBean> call) {
        showLoading();
        call.enqueue(new Callback<TextResultBean>() {
            @Override
            public void onResponse(Call<TextResultBean> call, Response<TextResultBean> response) {
                dismissLoading();
                // A successful HTTP status with an empty body still counts as a failure.
                if (response.isSuccessful() && response.body() != null) {
                    onResult(response.body());
                } else {
                    showToast(getString(R.string.translate_failed));
                }
            }

            @Override
            public void onFailure(Call<TextResultBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.translate_failed));
            }
        });
    }

    protected abstract void onResult(TextResultBean result);

    /**
     * The given field (src or dst) of each trans_result item, one per line.
     */
    protected static String join(TextResultBean result, String field) {
        StringBuilder text = new StringBuilder();
        // Each item is cast to a map and read by key. For example, dst values hello and world give
        // hello, a line break, then world; an empty list gives an empty string.
        for (Object item : result.getTrans_result()) {
            // A line break goes before every item except the first, so the text never ends with a
            // newline.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(((Map<?, ?>) item).get(field));
        }
        return text.toString();
    }

    protected void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        showToast(getString(R.string.copy_success));
    }

    protected void speak(String text) {
        // QUEUE_FLUSH drops whatever is still being spoken, so each new request replaces the
        // earlier speech.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            // Releases the engine when the fragment is destroyed. The null check covers a fragment
            // whose initLanguages never ran.
            textToSpeech.shutdown();
        }
    }
}
