/*
 * Shows a screen with a fixed title and its own layout; initData is empty, so nothing is loaded
 * here.
 */
package com.alvetor.health.view.activity.safe;

import com.alvetor.health.R;
import com.alvetor.health.view.activity.BaseActivity;

public class SafeVideoActivity extends BaseActivity {

    @Override
    public int contentViewResID() {
        return R.layout.activity_safe_vedio;
    }

    @Override
    public String setTitleName() {
        return "监控视频";
    }

    @Override
    public void initData() {

    }
}
