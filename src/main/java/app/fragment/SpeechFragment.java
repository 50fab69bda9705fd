/*
 * Records speech and shows both its transcription and its translation. btn_record toggles
 * recording, using whether recordPop is null to know the state. The second tap dismisses the popup
 * and sends the WAV file from SpeechRecorder to the speech endpoint. onResult puts the recognised
 * src lines in one box and the dst lines in the other, and the copy and read icons act only on the
 * translation.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torravex.translator.R;
import com.torravex.translator.bean.TextResultBean;
import com.torravex.translator.ui.pop.Language;
import com.torravex.translator.ui.pop.RecordPop;

import java.io.File;
import java.io.IOException;

import app.ui.binding.FragmentSpeechBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import speech.SpeechRecorder;

/**
 * The speech tab: a first tap on btn_record starts recording, a second sends the recording to be
 * recognised and translated.
 */
public class SpeechFragment extends TranslateFragment implements View.OnClickListener {
    private FragmentSpeechBinding binding;
    /**
     * This is non-null exactly while a recording runs, so it also serves as the on/off state of
     * the record button.
     */
    private RecordPop recordPop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSpeechBinding.inflate(inflater, container, false);
        initLanguages(binding.getRoot(), binding.titleLayout, Language.getBasicLanguages());
        binding.recordButton.setOnClickListener(this);
        binding.copyIcon.setOnClickListener(this);
        binding.readIcon.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_record:
                if (recordPop == null) {
                    SpeechRecorder.getInstance().start();
                    recordPop = new RecordPop(getContext());
                    recordPop.showPopupWindow();
                } else {
                    recordPop.dismiss();
                    // recordPop is cleared before send, so the next tap starts a new recording
                    // even if sending fails.
                    recordPop = null;
                    send();
                }
                break;
            case R.id.iv_video_copy:
                copy(binding.translateResultText.getText().toString());
                break;
            case R.id.iv_video_read:
                speak(binding.translateResultText.getText().toString());
                break;
        }
    }

    private void send() {
        try {
            // stop ends the capture and writes the file. If it throws an IOException, the failure
            // toast shows and no request is made.
            File wav = SpeechRecorder.getInstance().stop();
            RequestBody body = RequestBody.create(MediaType.get("audio/wav"), wav);
            enqueue(service.translateSpeech(body, from.getCode(), to.getCode()));
        } catch (IOException e) {
            showToast(getString(R.string.translate_failed));
        }
    }

    @Override
    protected void onResult(TextResultBean result) {
        binding.resultText.setText(join(result, "src"));
        binding.translateResultText.setText(join(result, "dst"));
    }
}
