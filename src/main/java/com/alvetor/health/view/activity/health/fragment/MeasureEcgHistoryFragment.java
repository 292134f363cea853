/*
 * ECG history page that only supplies its layout. initData does nothing, and resultValidator
 * accepts every result.
 */
package com.alvetor.health.view.activity.health.fragment;

import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.HmMeasureResultHistory;

public class MeasureEcgHistoryFragment extends BaseHistoryFragment {

    @Override
    public int viewResID() {
        return R.layout.fragment_health_history_common;
    }

    @Override
    public void initData() {

    }

    private boolean resultValidator(HmMeasureResultHistory measureResultVo) {
        return true;
    }

}
