/*
 * Second registration step: shows its layout and turns three button clicks into delegate
 * navigation calls: go to the start page, join a family or create one.
 */
package com.alvetor.health.view.activity.login;

import butterknife.OnClick;

import com.alvetor.health.R;

public class RegisterSecondFragment extends BaseFragment {
    @Override
    protected int contentLayout() {
        return R.layout.fragment_regist_second;
    }

    @OnClick(R.id.skip_step)
    void onSkipStep() {
        mDelegate.gotoStartPage();
    }

    @OnClick(R.id.join_family)
    void onJoinFamily() {
        mDelegate.gotoJoinFamilyPage();
    }

    @OnClick(R.id.create_family)
    void onCreateFamily() {
        mDelegate.gotoCreateFamilyPage();
    }
}
