/*
 * Loads a web page whose URL and title come from the launching intent's extras, and shows the
 * title in the action bar with a back icon that closes the activity.
 */
package com.torravex.translator.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.torravex.translator.R;

import ui.base.BaseActivity;
import constant.WebExtras;
import app.ui.binding.ActivityWebBinding;

public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;
    ImageView backButton;
    WebView webView;
    private String url, title;

    private void initViews(){
        title = getIntent().getStringExtra(WebExtras.EXTRA_TITLE);
        setupActionBar(title, "");
        backButton.setImageResource(R.mipmap.black_back_icon);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        webView = binding.webView;
        backButton = binding.action.backIcon;

        // Runs only after backButton is assigned from the binding, since initViews sets its image
        // and click handler.
        initViews();

        url = getIntent().getStringExtra(WebExtras.EXTRA_URL);
        Log.i("url", "load url = " + url);

        // JavaScript is enabled before loadUrl so it applies from the first page load; a missing
        // URL extra leaves url null.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
