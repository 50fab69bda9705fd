/*
 * Translates typed text. The translate button sends the trimmed input and the chosen languages
 * through the inherited enqueue, and onResult writes the dst lines into the result box. The other
 * icons clear either box, copy the result, or read the input or the result aloud through the base
 * class helpers. The binding field is set in onCreateView and is read later by the click and
 * result handlers.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torravex.translator.R;
import com.torravex.translator.bean.TextResultBean;
import com.torravex.translator.ui.pop.Language;

import app.ui.binding.FragmentHomeBinding;

/**
 * The text tab: translates the typed text.
 */
public class HomeFragment extends TranslateFragment implements View.OnClickListener {
    private FragmentHomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // initLanguages creates the service and the text-to-speech engine that onClick uses, so it
        // has to run before the listeners below can fire.
        initLanguages(binding.getRoot(), binding.titleLayout, Language.getMainLanguages());
        binding.translateButton.setOnClickListener(this);
        binding.copyIcon.setOnClickListener(this);
        binding.resetIcon.setOnClickListener(this);
        binding.resultResetIcon.setOnClickListener(this);
        binding.translateTextIcon.setOnClickListener(this);
        binding.translateResultIcon.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Both texts are read on every click, whichever view was tapped. The input is trimmed, so
        // input made only of whitespace counts as empty.
        String input = binding.inputText.getText().toString().trim();
        String result = binding.resultText.getText().toString();
        switch (v.getId()) {
            case R.id.tv_translate:
                if (input.isEmpty()) {
                    showToast(getString(R.string.input_empty));
                } else {
                    enqueue(service.translateText(input, from.getCode(), to.getCode()));
                }
                break;
            case R.id.iv_copy:
                copy(result);
                break;
            case R.id.iv_reset:
                binding.inputText.setText("");
                break;
            case R.id.iv_result_reset:
                binding.resultText.setText("");
                break;
            case R.id.iv_translate_text:
                speak(input);
                break;
            case R.id.iv_translate_result:
                speak(result);
                break;
        }
    }

    @Override
    protected void onResult(TextResultBean result) {
        // Each trans_result item adds one line to the result box.
        binding.resultText.setText(join(result, "dst"));
    }
}
