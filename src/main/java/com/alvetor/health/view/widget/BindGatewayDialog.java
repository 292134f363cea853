/*
 * Dialog for binding a gateway: the user types or scans a serial, types a key, then confirms. A
 * scan opens the zxing CaptureActivity for a result and copies its "result" extra into the serial
 * field. Confirming with both fields non-empty dismisses the dialog and hands both trimmed values
 * to the listener; otherwise a toast asks for them.
 */
package com.alvetor.health.view.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.xys.libzxing.zxing.activity.CaptureActivity;

/**
 * 描述：绑定网关对输入框
 */

public class BindGatewayDialog extends BaseDialog {
    /**
     * Matched in onActivityResult to pick out the scan's result.
     */
    private static final int REQUEST_CODE = 61712;

    @BindView(R.id.serial)
    EditText mSerial;
    @BindView(R.id.key)
    EditText mKey;
    private OnBindGatewayListener mListener;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public BindGatewayDialog() {

    }

    @Override
    protected int contentViewResId() {
        return R.layout.dialog_bingding_gateway;
    }

    public void setOnBindGatewayListener(OnBindGatewayListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.scan_code)
    void onScanCode(View view) {
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_CODE);
    }

    @OnClick({R.id.btn_ok, R.id.close})
    void onButtonClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            String serial = mSerial.getText().toString().trim();
            String key = mKey.getText().toString().trim();
            if (!serial.isEmpty() && !key.isEmpty()) {
                // The dialog is dismissed before the listener runs. The listener may be null, in
                // which case the values are dropped.
                dismiss();
                if (mListener != null) {
                    mListener.onBindGateway(serial, key);
                }
            } else {
                ToastUtils.showLongToast(getActivity(), R.string.serial_key_isnot_nil);
            }
        } else {
            // Any other bound button, here close, only dismisses.
            dismiss();
        }
    }

    public interface OnBindGatewayListener {
        void onBindGateway(String serial, String key);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // 处理扫描结果（在界面上显示）
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String scanCodeResult = bundle.getString("result");
                    mSerial.setText(scanCodeResult);
                }
            }
        }
    }
}
