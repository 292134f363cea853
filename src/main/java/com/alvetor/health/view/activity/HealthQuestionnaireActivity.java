package com.alvetor.health.view.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.constant.UrlConstant;

/**
 * Shows the questionnaire page (h5) for the "ID" extra, filled in for the current member. Going
 * back returns to the self-test list, which reloads.
 */
public class HealthQuestionnaireActivity extends BaseFragmentActivity {

    @Override
    public int contentViewResID() {
        return R.layout.activity_mweb_view;
    }

    @Override
    public void initData() {
        setTitle("问卷调查");
        WebView webView = (WebView) findViewById(R.id.web_view);
        // The form's submit page opens inside this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(UrlConstant.server() + UrlConstant.URL_HEALTH_REPORT_QUITIONNARE + "?id=" + getIntent().getIntExtra("ID", 0)
                + "&aId=" + App.account().currentUser().getaId());
    }
}
