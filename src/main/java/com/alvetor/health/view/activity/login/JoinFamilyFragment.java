/*
 * Screen for joining an existing family with a secret, either typed or scanned. The scan button
 * opens CaptureActivity for a result, and a successful scan's "result" extra is written into the
 * secret field. The join button sends the trimmed secret to the family presenter and moves to the
 * start page on success.
 */
package com.alvetor.health.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvetor.health.R;
import com.xys.libzxing.zxing.activity.CaptureActivity;

public class JoinFamilyFragment extends BaseFragment {
    /**
     * Request code that matches the scanner's result to this fragment in onActivityResult.
     */
    private static final int REQUEST_SCAN_CODE = 0x8001;
    @BindView(R.id.family_secret) EditText mSecret;

    @Override protected int contentLayout() {
        return R.layout.fragment_join_family;
    }

    @OnClick(R.id.join_family) void onJoinFamily() {
        String secret = mSecret.getText().toString().trim();
        // Secrets of two characters or fewer are rejected locally: "ab" shows the toast, while
        // "abc" is sent to the presenter.
        if (secret.length() <= 2) {
            showToast("家庭密钥不正确，请重新输入");
        } else {
            mFamilyPresenter.joinFamily(secret);
        }
    }

    @OnClick(R.id.scan_code) void onScanCode() {
        {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, REQUEST_SCAN_CODE);
        }
    }

    @Override protected void onJoinFamilySuccess() {
        super.onJoinFamilySuccess();
        mDelegate.gotoStartPage();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_SCAN_CODE) {
            // A cancelled scan or another request code leaves the field untouched. A missing
            // intent or extras bundle also returns early.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String result = bundle.getString("result");
                mSecret.setText(result);
                // Puts the cursor at the end of the inserted text so the user can keep editing.
                mSecret.setSelection(result.length());
            }
        }
    }
}
