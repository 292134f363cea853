/*
 * Shows a popup for binding a gateway: the user types or scans a serial number and types a key.
 * completeBtn then sends both, with the stored login's account id and the group id from setAgId,
 * to SafeGateWayPresenter.bingingGateway. Scanning starts CaptureActivity for a result. Text that
 * reaches the static ScanCodeBroadcast receiver in the scanCodeResult extra is written into the
 * static serialNoET, which the constructor sets and an attach-state listener keeps up to date. On
 * success the listener is told to refresh and the popup closes; on failure it stays open.
 */
package com.alvetor.health.view.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.presenter.SafeGateWayPresenter;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.view.ISafeGateWay;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.xys.libzxing.zxing.activity.CaptureActivity;

/**
 * 绑定网关弹窗
 */

public class PopupWindowBindingGateway extends BasePopupWindow implements ISafeGateWay {

    private BindingGatewayListener bindingGatewayListener;
    /**
     * Read from the database once in the constructor, so a login stored later is not seen by this
     * popup.
     */
    private Login loginInfo;
    /**
     * Static so the static ScanCodeBroadcast can write into it; every new popup replaces it with
     * its own field, so scan results go to the most recently built or shown popup until it closes.
     */
    public static EditText serialNoET;
    @BindView(R.id.keyET)
    EditText keyET;
    @BindView(R.id.completeBtn)
    Button completeBtn;

    /**
     * Group id passed as-is to the presenter; it stays null until setAgId runs.
     */
    private Integer agId;
    private SafeGateWayPresenter presenter;

    public interface BindingGatewayListener {
        void notifySafeFragmentData();
    }

    public void setBindingGatewayListener(BindingGatewayListener bindingGatewayListener) {
        this.bindingGatewayListener = bindingGatewayListener;
    }


    public void setAgId(Integer agId) {
        this.agId = agId;
    }

    public PopupWindowBindingGateway(Context context) {
        super(context);
        setAnimationStyle(R.style.popup_window_animation_alpha);

        if (loginInfo == null) {
            loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
        }

        if (presenter == null) {
            presenter = new SafeGateWayPresenter((RxAppCompatActivity) context, this);
        }
        // Looked up directly from contentView because the field is static. contentView must
        // already be set when super(context) returns.
        serialNoET = (EditText) contentView.findViewById(R.id.serialNoET);
        serialNoET.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Attaching makes this popup's field the scan target again, for example when it is
                // shown after another popup replaced the static field.
                serialNoET = (EditText) v;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cleared only if it still points at this view, so an older popup detaching does
                // not wipe a newer popup's field.
                if (serialNoET == v) {
                    serialNoET = null;
                }
            }
        });
    }

    @Override
    protected int contentViewResId() {
        return R.layout.pop_bingding_gateway;
    }

    /**
     * 关闭弹窗
     */
    @OnClick({R.id.closeIV, R.id.bottomView})
    void leftView() {
        dismiss();
    }

    /**
     * 点击扫描
     */
    @OnClick({R.id.scanIv})
    void scanIvClick() {
        ((Activity)context).startActivityForResult(new Intent(context, CaptureActivity.class), 999);
    }


    /**
     * 绑定网关
     */
    @OnClick({R.id.completeBtn})
    void completeBtn() {
        //序列号
        String serialNoStr = serialNoET.getText().toString().trim();
        // The trimmed serial number is checked first, then the key, and each empty one gives its
        // own toast.
        if (StringUtils.isEmpty(serialNoStr)) {
            ToastUtils.showShortToast(context, "请输入序列号");
            return;
        }
        //key
        String keyStr = keyET.getText().toString().trim();
        if (StringUtils.isEmpty(keyStr)) {
            ToastUtils.showShortToast(context, "请输入KEY");
            return;
        }

        // Sends the account id, group id, serial number and key in that order.
        presenter.bingingGateway(loginInfo.getAId(), agId, serialNoStr, keyStr);
    }

    @Override
    public void bingingGateWaySuccess() {
        if (bindingGatewayListener != null) {
            // The listener runs before dismiss so the host can reload its gateway data.
            bindingGatewayListener.notifySafeFragmentData();
        }
        dismiss();
        ToastUtils.showShortToast(context, "绑定成功");
    }

    @Override
    public void bingingGateWayFailed(String error) {
        // The popup stays open with both inputs kept for another try.
        ToastUtils.showShortToast(context, error);
    }

    /**
     * 扫描结果
     */
    public static class ScanCodeBroadcast extends BroadcastReceiver {
        /**
         * Reads the scanCodeResult extra. A missing extra, or no popup currently attached, means
         * the result is dropped.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String scanCodeResult = intent.getStringExtra("scanCodeResult");
            if (scanCodeResult != null && serialNoET != null) {
                serialNoET.setText(scanCodeResult);
                // Puts the cursor after the scanned text, for example at position 12 for a
                // 12-character code.
                serialNoET.setSelection(scanCodeResult.length());
            }
        }
    }
}
