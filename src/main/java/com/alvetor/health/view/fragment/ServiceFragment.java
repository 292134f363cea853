/*
 * Shows the service screen layout; initData is empty, so no data is loaded.
 */
package com.alvetor.health.view.fragment;

import com.alvetor.health.R;

public class ServiceFragment extends BaseFragment {
    @Override
    public int viewResID() {
        return R.layout.fragment_service;
    }

    @Override
    public void initData() {

    }
}
