/*
 * Displays a word passed in the launching intent in a read-only text field and lets the user copy
 * it to the clipboard; the title bar's left button closes the screen.
 */
package com.torravex.translator.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import app.ui.binding.ActivityWordResultBinding;
import ui.helper.ToastUtils;

public class WordResultActivity extends AppCompatActivity {
    private ActivityWordResultBinding binding;

    /**
     * Replaces the primary clip with a plain-text clip whose label is null.
     */
    public void copyToClipboard(String string) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, string);
        cmb.setPrimaryClip(clipData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(TitleBar titleBar) {

            }

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });
        String word = getIntent().getStringExtra("word");
        binding.inputText.setText(word);
        // Removing the key listener stops typing into the field while its text stays shown; a
        // missing "word" extra gives null, which leaves the field empty.
        binding.inputText.setKeyListener(null);
        binding.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the field's current text with leading and trailing whitespace trimmed,
                // then shows a confirmation toast.
                String input = binding.inputText.getText().toString().trim();
                copyToClipboard(input);
                ToastUtils.showToast(WordResultActivity.this, "复制成功");
            }
        });
    }
}
