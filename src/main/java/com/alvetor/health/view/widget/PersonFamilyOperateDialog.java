/*
 * A dialog fragment that serves three operations, picked by FamilyOperateType: creating a family,
 * joining one with a key typed in or scanned as a QR code, and changing a family's nickname.
 * setArgs supplies the type, the family and a refresh listener; onViewCreated then sets the title
 * and hint and builds both presenters. The complete button checks the input and calls the matching
 * presenter, which answers through the IFamilyOperate and IFamilyNicknameModify callbacks at the
 * end. On success the dialog toasts, dismisses and asks the listener to refresh; on failure it
 * toasts the error and stays open for another try.
 */
package com.alvetor.health.view.widget;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.presenter.FamilyNicknameModifyPresenter;
import com.alvetor.health.presenter.FamilyOperatePresenter;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.view.IFamilyNicknameModify;
import com.alvetor.health.view.view.IFamilyOperate;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.xys.libzxing.zxing.activity.CaptureActivity;

/**
 * 家人model的操作框
 */
public class PersonFamilyOperateDialog extends BaseDialog implements IFamilyOperate, IFamilyNicknameModify {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tipTV)
    TextView tipTV;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    /**
     * Looked up by hand in onViewCreated. It is read by completeBtn and by the nickname success
     * callback, and filled by a scan result.
     */
    private EditText inputET;

    private FamilyOperateType operateType;
    private FamilyOperatePresenter familyOperatePresenter;
    private FamilyNicknameModifyPresenter familyNicknameModifyPresenter;
    private Family family;
    private RefreshFamilyListener refreshFamilyListener;

    public enum FamilyOperateType {
        Create, Join,NickName
    }

    public interface RefreshFamilyListener {
        void refreshFamily(String familyName);
    }

    /**
     * Must be called before the view is created, because switching on a null operateType throws a
     * NullPointerException. family is read only in NickName mode, and the listener is called on
     * every success.
     */
    public void setArgs(FamilyOperateType operateType, Family family,
                        RefreshFamilyListener refreshFamilyListener) {
        this.operateType = operateType;
        this.family = family;
        this.refreshFamilyListener = refreshFamilyListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only Join mode shows the scan button.
        switch (operateType) {
            case Create:
                titleTV.setText("创建家庭");
                iv_scan.setVisibility(View.GONE);
                tipTV.setText("请输入家庭昵称");
                break;
            case Join:
                titleTV.setText("加入家庭");
                iv_scan.setVisibility(View.VISIBLE);
                tipTV.setText("请扫描家庭秘钥");
                break;
            case NickName:
                iv_scan.setVisibility(View.GONE);
                titleTV.setText("设修改昵称");
                tipTV.setText("设置昵称");
                break;
        }
        // Both presenters are created in every mode. The cast requires the host activity to be an
        // RxAppCompatActivity.
        familyOperatePresenter = new FamilyOperatePresenter(this, (RxAppCompatActivity) getActivity());
        familyNicknameModifyPresenter = new FamilyNicknameModifyPresenter(this,
                (RxAppCompatActivity) getActivity());
        inputET = (EditText) findViewById(R.id.inputET);
    }

    @Override
    protected int contentViewResId() {
        return R.layout.popup_person_family_operate;
    }

    @OnClick(R.id.iv_scan)
    void scanIvClick() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // onActivityResult checks for the same request code to recognise the scan result.
        startActivityForResult(intent, 666);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only data returned for the scan request is used. The scanned text is read from the
        // "result" extra and replaces whatever the field held.
        if (requestCode == 666 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanCodeResult = bundle.getString("result");
                inputET.setText(scanCodeResult);
                inputET.setSelection(scanCodeResult.length());// 将光标移至文字末尾
            }
        }
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable());
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.horizontalWeight = 1.0f;
            attr.gravity = Gravity.FILL_HORIZONTAL;
            // Window width is 0.618 of the screen width, truncated by the cast: 1080 px gives 667.
            attr.width = (int) ((float) getResources().getDisplayMetrics().widthPixels * 0.618f);
            window.setAttributes(attr);
        }
    }

    @OnClick(R.id.leftView)
    void leftView() {
        dismiss();
    }

    @OnClick(R.id.completeBtn)
    void completeBtn() {
        // Each mode rejects blank input with its own toast before any presenter is called.
        switch (operateType) {
            case Create:
                if (StringUtils.isBlank(inputET.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), "请输入家庭昵称");
                } else {
                    familyOperatePresenter.createFamily(inputET.getText().toString());
                }
                break;
            case Join:
                if (StringUtils.isBlank(inputET.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), "请输入家庭秘钥");
                } else {
                    familyOperatePresenter.joinFamily(inputET.getText().toString());
                }
                break;
            case NickName:
                if (StringUtils.isBlank(inputET.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), "请输入昵称");
                } else if (family.getGroupName().equals(inputET.getText().toString())) {
                    ToastUtils.showLongToast(getActivity(), "昵称没有变化");
                } else {
                    // The family to rename is identified by its agId.
                    familyNicknameModifyPresenter.modifyNickname(inputET.getText().toString(), family.getAgId());
                }
                break;
        }
    }

    @Override
    public void createFamilySuccess(String familyCode) {
        Log.i("msg", "=============createFamilySuccess=============" + familyCode);
        ToastUtils.showLongToast(getActivity(), "成功创建家庭");
        dismiss();
        // Create and join pass an empty name to the listener; only the nickname change passes a
        // name.
        refreshFamilyListener.refreshFamily("");
    }

    @Override
    public void createFamilyFailed(String error) {
        // The error text comes from the presenter, and the dialog stays open so the input can be
        // corrected.
        ToastUtils.showLongToast(getActivity(), error);
    }

    @Override
    public void joinFamilySuccess() {
        ToastUtils.showLongToast(getActivity(), "成功加入家庭");
        dismiss();
        refreshFamilyListener.refreshFamily("");
    }

    @Override
    public void joinFamilyFailed(String error) {
        ToastUtils.showLongToast(getActivity(), error);
    }

    @Override
    public void modifyFamilyNickNameSuccess() {
        ToastUtils.showLongToast(getActivity(), "成功修改昵称");
        dismiss();
        // Passes the text the field holds now, which is normally the name just sent.
        refreshFamilyListener.refreshFamily(inputET.getText().toString());
    }

    @Override
    public void modifyFamilyNickNameFailed(String error) {
        ToastUtils.showLongToast(getActivity(), error);
    }
}
