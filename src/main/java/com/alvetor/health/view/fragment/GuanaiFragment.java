package com.alvetor.health.view.fragment;

import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.alvetor.health.R;

/**
 * "关爱" tab page: only its tab bar is bound. initData loads nothing.
 */
public class GuanaiFragment extends BaseFragment {

    @BindView(R.id.tab_bar)
    TabLayout mTabLayout;

    @Override
    public void initData() {

    }

    @Override
    public int viewResID() {
        return R.layout.fragment_guanai;
    }

}
