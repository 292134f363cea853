/*
 * Shows a user's health report, identified by the "extra_id" intent extra, in a WebView with
 * JavaScript enabled. The screen finishes at once when no id is given.
 */
package com.alvetor.health.view.activity.health;

import android.net.Uri;
import android.webkit.WebView;

import butterknife.BindView;

import com.alvetor.health.R;
import com.alvetor.health.view.activity.BaseFragmentActivity;

public class CheckReportActivity extends BaseFragmentActivity {
    @BindView(R.id.report_detial)
    WebView mReport_detial;

    private String reportId = null;

    @Override
    public int contentViewResID() {
        reportId = getIntent().getStringExtra("extra_id");
        if (reportId == null) {
            // Finishing does not stop this method from returning the layout, so setup can continue
            // after it.
            finish();
        }
        return R.layout.activity_check_report;
    }

    @Override
    public void initData() {
        setTitle("报告查看");
        mReport_detial.getSettings().setJavaScriptEnabled(true);
        // Uri.encode escapes the id so it stays a single query parameter value.
        mReport_detial.loadUrl("http://app.health.example/device/device/h5/get-user-health-report?id=" + Uri.encode(reportId));
    }
}
