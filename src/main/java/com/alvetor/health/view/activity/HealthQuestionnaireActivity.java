package com.alvetor.health.view.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.constant.UrlConstant;

/**
 * 健康问卷: shows the questionnaire page of the "ID" extra (the investigate id) for the current
 * user. The page's form is answered and submitted inside this screen; back returns to the list.
 */
public class HealthQuestionnaireActivity extends BaseFragmentActivity {

    @Override
    public int contentViewResID() {
        return R.layout.activity_mweb_view;
    }

    @Override
    public void initData() {
        setTitle("健康问卷");
        Integer investigateId = (Integer) getIntent().getSerializableExtra("ID");
        WebView webView = (WebView) findViewById(R.id.web_view);
        // The submitted form and its result page stay inside this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(UrlConstant.server() + UrlConstant.URL_HEALTH_REPORT_QUITIONNARE
                + "?id=" + investigateId + "&aId=" + App.account().currentUser().getaId());
    }
}
