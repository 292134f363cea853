package com.alvetor.health.view.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvetor.health.R;

/**
 * Shows the web page at the "url" extra, titled with the "title" extra.
 */
public class MWebViewActivity extends BaseFragmentActivity {

    @Override
    public int contentViewResID() {
        return R.layout.activity_mweb_view;
    }

    @Override
    public void initData() {
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
