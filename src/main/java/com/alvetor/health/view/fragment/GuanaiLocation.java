/*
 * Fragment that only supplies the fragment_location layout; its initData does nothing.
 */
package com.alvetor.health.view.fragment;

import com.alvetor.health.R;

public class GuanaiLocation extends BaseFragment {

    @Override
    public void initData() {

    }

    @Override
    public int viewResID() {
        return R.layout.fragment_location;
    }

}
