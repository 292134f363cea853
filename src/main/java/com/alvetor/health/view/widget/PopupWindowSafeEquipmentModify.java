/*
 * Shows one security device's details in a popup and lets the user rename it, flip its on/off
 * switch, save, or delete it through SafeEquipmentManagerPresenter. The constructor copies the
 * DmDeviceUser into the views and sets isSwitch from its status. Tapping the switch changes only
 * that local flag and its icon; nothing reaches the presenter until save or delete. Each of the
 * four ISafeEquipmentManager callbacks shows a toast and dismisses the popup. Successful saves and
 * deletes also notify the optional INotifyEquipmentList.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.DmDeviceUser;
import com.alvetor.health.presenter.SafeEquipmentManagerPresenter;
import com.alvetor.health.view.view.ISafeEquipmentManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * @描述 安防设备修改；
 */

public class PopupWindowSafeEquipmentModify extends BasePopupWindow implements ISafeEquipmentManager {

    @BindView(R.id.modelNameTV)
    TextView modelNameTV;
    @BindView(R.id.modelTV)
    TextView modelTV;
    @BindView(R.id.deviceIV)
    ImageView deviceIV;
    @BindView(R.id.warningET)
    EditText warningET;
    @BindView(R.id.descriptionTV)
    TextView descriptionTV;
    @BindView(R.id.powerTV)
    TextView powerTV;
    @BindView(R.id.keyTV)
    TextView keyTV;
    @BindView(R.id.openIV)
    ImageView openIV;

    @BindView(R.id.deleteLL)
    LinearLayout deleteLL;
    @BindView(R.id.keyLL)
    LinearLayout keyLL;
    @BindView(R.id.powerLL)
    LinearLayout powerLL;
    @BindView(R.id.openLL)
    LinearLayout openLL;

    /**
     * The device being edited. It may be null, in which case the views keep their layout defaults
     * and save and delete only show a toast.
     */
    private DmDeviceUser dmDeviceUserVo;
    /**
     * The local switch state. On save, true maps to status 1 and false to status 4.
     */
    private boolean isSwitch;

    private SafeEquipmentManagerPresenter presenter;

    // 修改设备名字、开关后通知设备列表
    private Integer agId;
    private INotifyEquipmentList notifyEquipmentList;

    /**
     * agId is sent unchanged with each save, and it stays null if this setter is never called.
     */
    public void setAgId(Integer agId) {
        this.agId = agId;
    }

    public void setNotifyEquipmentList(INotifyEquipmentList notifyEquipmentList) {
        this.notifyEquipmentList = notifyEquipmentList;
    }

    public PopupWindowSafeEquipmentModify(Context context, DmDeviceUser dmDeviceUser) {
        super(context);
        this.dmDeviceUserVo = dmDeviceUser;
        if (dmDeviceUser != null) {
            Glide.with(context).load(dmDeviceUser.getDdLogo())
                    .placeholder(R.drawable.equipment_default)
                    .error(R.drawable.equipment_default).into(deviceIV);
            //设备名称
            if (dmDeviceUser.getAliasName() != null) {
                warningET.setText(dmDeviceUser.getAliasName());
                // The cursor is placed after the existing name so that typing appends to it.
                warningET.setSelection(dmDeviceUser.getAliasName().length());
            }
            //描述
            descriptionTV.setText(dmDeviceUser.getDdDesc());
            // 电量
            powerTV.setText(dmDeviceUser.getPowerConsumption() + "%");

            //开关；默认是关
            if (dmDeviceUser.getStatus() == 1) {
                // Status 1 means on and 4 means off. Any other status leaves isSwitch false and
                // the icon as the layout draws it.
                openIV.setBackgroundResource(R.drawable.switch_on);
                isSwitch = true;
            }
            if (dmDeviceUser.getStatus() == 4) {
                openIV.setBackgroundResource(R.drawable.switch_off);
                isSwitch = false;
            }
            //有序列号时显示序列号，否则显示型号、电量和开关
            if (dmDeviceUser.getSerialNo() != null) {
                // A device with a serial number shows that number and its serial id and hides the
                // power and switch rows. Otherwise the model name, power and switch rows are
                // shown. The switch state is still sent on save either way.
                modelNameTV.setText("设备序列号");
                keyLL.setVisibility(View.VISIBLE);
                powerLL.setVisibility(View.GONE);
                openLL.setVisibility(View.GONE);
                modelTV.setText(dmDeviceUser.getSerialNo());
                keyTV.setText(dmDeviceUser.getSerialId());
            } else {
                modelNameTV.setText("设备型号");
                keyLL.setVisibility(View.GONE);
                powerLL.setVisibility(View.VISIBLE);
                openLL.setVisibility(View.VISIBLE);
                modelTV.setText(dmDeviceUser.getDdName());
            }
        }
        // The presenter is built last, and the context must be an RxAppCompatActivity or the cast
        // throws.
        presenter = new SafeEquipmentManagerPresenter(this, (RxAppCompatActivity) context);
    }

    @Override
    protected int contentViewResId() {
        return R.layout.popup_safe_device_manage;
    }

    @OnClick(R.id.closeIV)
    void leftView() {
        dismiss();
    }

    /**
     * 开关设备
     */
    @OnClick(R.id.openIV)
    public void openIV() {
        // Only flips the local flag and icon; the device is unchanged until save sends the new
        // status.
        if (isSwitch) {
            isSwitch = false;
            openIV.setBackgroundResource(R.drawable.switch_off);
        } else {
            isSwitch = true;
            openIV.setBackgroundResource(R.drawable.switch_on);
        }
    }

    /**
     * 删除设备
     */
    @OnClick(R.id.deleteLL)
    void deleteLL() {
        // Asks for confirmation first. The delete request goes out only from the positive button,
        // after that dialog is closed.
        new AppDialog(context)
                .message("是否删除该设备")
                .positiveBtn("确定", new AppDialog.OnClickListener() {
                    @Override
                    public void onClick(AppDialog appDialog) {
                        appDialog.dismiss();
                        if (dmDeviceUserVo != null) {
                            presenter.deleteEquipment(dmDeviceUserVo.getId());
                        } else {
                            ToastUtils.showShortToast(context, "没有获取到设备信息");
                        }
                    }
                }).negativeBtn("取消", new AppDialog.OnClickListener() {
            @Override
            public void onClick(AppDialog appDialog) {
                appDialog.dismiss();
            }
        }).show();
    }

    /**
     * 保存开关状态和设备名称
     */
    @OnClick(R.id.saveLL)
    public void save() {
        // The name is trimmed, so input of only spaces counts as empty.
        String warningStr = warningET.getText().toString().trim();
        if (com.blankj.utilcode.utils.StringUtils.isEmpty(warningStr)) {
            ToastUtils.showShortToast(context, "请输入设备名称");
        } else {
            if (dmDeviceUserVo != null) {
                // Maps the switch to the status codes read in the constructor: on becomes 1 and
                // off becomes 4.
                Integer status = 1;
                if (isSwitch) {
                    status = 1;
                } else {
                    status = 4;
                }
                // The serial number and serial id are passed back as loaded, together with the new
                // name, status and agId.
                presenter.modifySaveEquipment(dmDeviceUserVo.getId(), dmDeviceUserVo.getSerialNo(), dmDeviceUserVo.getSerialId(),
                        warningStr, status, agId);
            } else {
                ToastUtils.showShortToast(context, "没有获取到设备信息");
            }
        }
    }

    @Override
    public void saveSuccess(String msg) {
        // The listener gets the DmDeviceUser passed to the constructor, which this class never
        // modifies, and null to mark an edit rather than a delete.
        if (notifyEquipmentList != null) {
            notifyEquipmentList.notifyData(dmDeviceUserVo, null);
        }
        ToastUtils.showShortToast(context, msg);
        dismiss();
    }

    @Override
    public void saveFailed(String error) {
        ToastUtils.showShortToast(context, error);
        // A failed save also closes the popup, so the user must reopen it to retry.
        dismiss();
    }

    @Override
    public void deleteSuccess(String msg) {
        ToastUtils.showShortToast(context, msg);
        // Here the popup is dismissed before the listener is told, the reverse of saveSuccess. The
        // marker string tells the listener this was a delete.
        dismiss();
        if (notifyEquipmentList != null) {
            notifyEquipmentList.notifyData(dmDeviceUserVo, "删除");
        }
    }

    @Override
    public void deleteFailed(String error) {
        ToastUtils.showShortToast(context, error);
        dismiss();
    }

    public interface INotifyEquipmentList {

        /**
         * 设备修改或删除后回调
         *
         * @param dmDeviceUserVo 当前设备
         * @param deleteString   删除时为"删除"，修改时为null
         */
        void notifyData(DmDeviceUser dmDeviceUserVo, String deleteString);
    }
}
