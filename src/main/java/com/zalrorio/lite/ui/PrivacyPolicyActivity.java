/*
 * Shows either the terms of service or the privacy policy in a WebView, chosen by the boolean
 * isTerms extra, and sets the toolbar text to match. The progress spinner stays visible until the
 * page reports full progress.
 */
package com.zalrorio.lite.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalrorio.lite.R;
import app.ui.TermsOrFinishListener;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public ProgressBar progressBar;

    public WebView webview;

    public ImageView ivBack;

    public AppCompatTextView tvToolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy2);
        ivBack = findViewById(R.id.iv_back);
        tvToolbar = findViewById(R.id.tv_toolbar);
        progressBar = findViewById(R.id.progress_circular);
        webview = findViewById(R.id.webview);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so the up button
        // is set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public final void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. The spinner is hidden only at 100, so it stays
                // visible through partial loads such as 40 or 90.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        Bundle bundle = getIntent().getExtras();
        // If there are no extras, no page is loaded and the toolbar keeps the text from its
        // layout.
        if (bundle != null) {
            // getBoolean returns false when the key is absent, so a bundle without isTerms shows
            // the privacy policy.
            boolean isTerms = bundle.getBoolean("isTerms");
            if (isTerms) {
                webview.loadUrl("https://terms.example/home");
                tvToolbar.setText(getString(R.string.terms_of_service));
            } else {
                tvToolbar.setText(getString(R.string.privacy_policy));
                webview.loadUrl("https://privacy.example/home");
            }
        }
        ivBack.setOnClickListener(new TermsOrFinishListener(this, 1));
    }

}
