/*
 * Screen for creating a family: it reads the typed name, asks the family presenter to create it,
 * and moves to the start page once creation succeeds.
 */
package com.alvetor.health.view.activity.login;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvetor.health.R;

public class CreateFamilyFragment extends BaseFragment {
    @BindView(R.id.family_name) EditText mName;

    @Override protected int contentLayout() {
        return R.layout.fragment_create_family;
    }

    @OnClick(R.id.create_family) void onJoinFamily() {
        String name = mName.getText().toString().trim();
        // A trimmed empty name is rejected, and the field's hint text is reused as the toast
        // message.
        if (name.isEmpty()) {
            showToast(mName.getHint().toString());
        } else {
            mFamilyPresenter.createFamily(name);
        }
    }

    @Override protected void onCreateFamilySuccess(String familyId) {
        super.onCreateFamilySuccess(familyId);
        mDelegate.gotoStartPage();
    }
}
