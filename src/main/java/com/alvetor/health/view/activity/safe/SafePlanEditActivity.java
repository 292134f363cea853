/*
 * Shows an existing security plan, passed in as the Serializable "SECURITY" extra, in the sections
 * of a SafePlanRecyclerViewHelper and lets the user change it. reloadData copies the plan into the
 * helper. Device picking goes through SafePlanDeviceActivity and comes back in onActivityResult.
 * onSave validates the helper's values, writes them into the same Security object and sends it to
 * SafePlanAddOrModifyPresenter.modifyPlan. The presenter reports back through the
 * ISafePlanAddOrModify callbacks, and success closes the screen with RESULT_OK.
 */
package com.alvetor.health.view.activity.safe;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.presenter.SafePlanAddOrModifyPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.ISafePlanAddOrModify;

import java.util.ArrayList;
import java.util.List;

public class SafePlanEditActivity extends BaseFragmentActivity implements SafePlanRecyclerViewHelper.Delegate, ISafePlanAddOrModify {

    /**
     * Request code used to start SafePlanDeviceActivity and to recognise its result in
     * onActivityResult.
     */
    private static final int REQUEST_ADD_DEVICE = 0xD001;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private SafePlanRecyclerViewHelper mHelper;
    private SafePlanAddOrModifyPresenter mPresenter;
    /**
     * The plan being shown; onSave writes edits straight into this object, so it changes even when
     * the later modify request fails.
     */
    private Security mSecurity;

    @Override
    public int contentViewResID() {
        return R.layout.activity_safe_plan_edit;
    }

    @Override
    public void initData() {
        // A missing extra stops the screen with an Error rather than showing an empty plan.
        mSecurity = (Security) getIntent().getSerializableExtra("SECURITY");
        if (mSecurity == null) {
            throw new Error("没有传入安全方案详情");
        }
        mHelper = new SafePlanRecyclerViewHelper(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mHelper.adapter);
        mPresenter = new SafePlanAddOrModifyPresenter(this, this);

        // These three sections are marked with require() before reloadData fills them; onSave
        // still checks name, segment and devices itself.
        mHelper.name.require();
        mHelper.segment.require();
        mHelper.repeat.require();

        reloadData();
    }

    private String createTitle(String planName) {
        return planName + getString(R.string.plan);
    }

    /**
     * Copies the fields of mSecurity into their helper sections and then calls recompose once.
     * Devices are appended to mHelper.devices without clearing it, so calling this twice would
     * list each device twice.
     */
    public void reloadData() {
        setTitle(createTitle(mSecurity.getName()));

        //名称
        mHelper.name.setName(mSecurity.getName());

        //数据统计
        mHelper.statistics.setRunningCount(mSecurity.getRunDays());
        mHelper.statistics.setTotal(mSecurity.getTotalDays());
        mHelper.statistics.setWarningCount(mSecurity.getWarnTimes());

        //重复方案
        mHelper.repeat.setValue(mSecurity.getRepeatDays());

        //方案周期部分
        mHelper.segment.setStart(mSecurity.getStartDtStr());
        mHelper.segment.setEnd(mSecurity.getEndDtStr());
        //运行时段
        mHelper.runTimeTitelItem.setData(mSecurity.getSmPlanSecurityTimeVOs());


        // Each warning value is set only when present, and any exception from these setters is
        // swallowed so the device list below is still loaded.
        try {
            //红外报警设置
            if (mSecurity.getWarnLowerLimit() != null) {
                mHelper.infraRedItem.setInfraRedTimes(mSecurity.getWarnLowerLimit());
            }
            //门磁报警
            if (mSecurity.getWarnTime() != null) {
                mHelper.gateMagneticLimitTime.setGateMagnteTime(mSecurity.getWarnTime());
            }
        } catch (Exception e) {
        }

        //设备
        List<DmDevice> dmDeviceVOList = mSecurity.getDmDeviceVOList();
        if (dmDeviceVOList != null) {
            // Only the id and name are carried into each DeviceItem.
            for (DmDevice dmDevice : dmDeviceVOList) {
                mHelper.devices.add(mHelper.createDeviceItem(dmDevice.getId(), dmDevice.getName()));
            }
        }

        //刷新布局
        mHelper.recompose();
    }

    @Override
    public void onAddDeviceClick() {
        Intent intent = new Intent(this, SafePlanDeviceActivity.class);
        startActivityForResult(intent, REQUEST_ADD_DEVICE);
    }

    /**
     * Removal happens only on the positive button; taps outside the dialog do not dismiss it.
     */
    @Override
    public void onDeleteDeviceClick(SafePlanRecyclerViewHelper.DeviceItem deviceItem) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("是否删除安全设备 " + deviceItem.getName() + " ?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, (dialog1, which) -> {
                    mHelper.devices.remove(deviceItem);
                    mHelper.recompose();
                })
                .show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onNotifyRecyclerChange() {
        // Delegate callback from the helper; it redraws every row rather than a changed range.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onEditModeToggle(boolean isEdit) {
        super.onEditModeToggle(isEdit);
        // Switches the helper between EDIT and NORMAL mode and retitles the screen to match.
        mHelper.setMode(isEdit ? SafePlanRecyclerViewHelper.Mode.EDIT : SafePlanRecyclerViewHelper.Mode.NORMAL);
        setTitle(isEdit ? "修改安全方案" : "安全方案");
    }

    @Override
    protected void onSave() {
        super.onSave();
        // Checks run in the order name, segment, devices; the first failure shows its toast and
        // returns before mSecurity is touched.
        String name = mHelper.name.getName();
        if (name.isEmpty()) {
            ToastUtils.showShortToast(this, "请输入方案名称");
            return;
        }
        if (!mHelper.segment.isValid()) {
            ToastUtils.showShortToast(this, "结束时间大于开始时间");
            return;
        }

        if (mHelper.devices.isEmpty()) {
            ToastUtils.showShortToast(this, "请添加设备");
            return;
        }

        // model is mSecurity itself, so the setters below change the plan held by this screen.
        Security model = mSecurity;
        model.setAgId(App.account().currentFamily().getAgId());
        model.setaId(App.account().loginUser().getaId());
        model.setName(name);
        model.setStartDtStr(mHelper.segment.getStart());
        model.setEndDtStr(mHelper.segment.getEnd());
        model.setRepeatDays(mHelper.repeat.getValue());
        model.setSmPlanSecurityTimeVOs(mHelper.runTimeTitelItem.getPlanSecurityTimeList());
        // Warning limits are copied only when their sections exist, and a failure here is ignored
        // so the save still goes out with the plan's earlier warning values.
        try {
            if (mHelper.infraRedItem != null) {
                mSecurity.setWarnLowerLimit(mHelper.infraRedItem.getInfraRedTimes());
            }
            if (mHelper.gateMagneticLimitTime != null) {
                mSecurity.setWarnTime(mHelper.gateMagneticLimitTime.getGateMagnteTime());
            }
        } catch (Exception ignore) {
        }

        // Rebuilds the device list with only an id and a sort of 1 per device; e.g. two devices
        // with ids 7 and 9 become two DmDevice objects holding 7 and 9, both with sort 1 and no
        // name.
        ArrayList<DmDevice> list = new ArrayList<>();
        for (SafePlanRecyclerViewHelper.DeviceItem device : mHelper.devices) {
            DmDevice dmDevicePo = new DmDevice();
            dmDevicePo.setId(device.id);
            dmDevicePo.setSort(1);
            list.add(dmDevicePo);
        }
        model.setDmDeviceVOList(list);
        // The outcome arrives through modifyPlanSuccess or modifyPlanFailed.
        this.mPresenter.modifyPlan(model);
    }

    @Override
    protected boolean isEdit() {
        // Resets the helper to NORMAL mode and always reports false.
        mHelper.setMode(SafePlanRecyclerViewHelper.Mode.NORMAL);
        return false;
    }

    @Override
    public void addPlanSuccess() {

    }

    @Override
    public void addPlanFailed(String error) {
        // An error starting with "22" shows only the text after its first comma and returns to the
        // main activity; e.g. "22,abc" shows "abc". Any other error is shown whole.
        if (error.startsWith("22")) {
            ToastUtils.showShortToast(this, error.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, error);
        }
    }

    @Override
    public void modifyPlanSuccess() {
        // Reports success to the caller without result data and closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void modifyPlanFailed(String error) {
        // Same handling as addPlanFailed.
        if (error.startsWith("22")) {
            ToastUtils.showShortToast(this, error.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a RESULT_OK from the device picker that carries data.
        if (requestCode == REQUEST_ADD_DEVICE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Replaces the device list with the picked devices rather than adding to it; e.g. a
            // plan listing A and B becomes just C if only C was checked in the picker.
            mHelper.devices.clear();
            ArrayList<DmDevice> dmDeviceTypes = (ArrayList<DmDevice>) (data.getSerializableExtra("extra_safe_device"));
            for (DmDevice deviceType : dmDeviceTypes) {
                mHelper.devices.add(mHelper.createDeviceItem(deviceType.getId(), deviceType.getName()));
            }
            mHelper.recompose();
        }
    }
}
