/*
 * Builds a new security plan from a form whose rows and adapter belong to
 * SafePlanRecyclerViewHelper. The helper calls back through its Delegate methods to pick devices,
 * confirm a device removal and refresh the RecyclerView, and every change made here to
 * mHelper.devices is followed by recompose(). Saving validates the form, copies the helper's
 * values into a Security and sends it through SafePlanAddOrModifyPresenter. On success the
 * activity finishes with RESULT_OK, which makes SafePlanActivity reload its list.
 */
package com.alvetor.health.view.activity.safe;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.presenter.SafePlanAddOrModifyPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.ISafePlanAddOrModify;

import java.util.ArrayList;

public class SafePlanAddActivity extends BaseFragmentActivity
        implements SafePlanRecyclerViewHelper.Delegate, ISafePlanAddOrModify {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private static final int REQUEST_ADD_DEVICE = 0xd001;

    private SafePlanAddOrModifyPresenter mPresenter;
    private SafePlanRecyclerViewHelper mHelper;

    @Override
    public int contentViewResID() {
        return R.layout.activity_safe_plan_add;
    }

    @Override
    public void initData() {
        setTitle("新增安全方案");
        mPresenter = new SafePlanAddOrModifyPresenter(
                this
                , this);
        mHelper = new SafePlanRecyclerViewHelper(this, this, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mHelper.adapter);

        // The name, time segment and repeat rows are marked required before the first recompose().
        mHelper.name.require();
        mHelper.segment.require();
        mHelper.repeat.require();
        mHelper.recompose();
    }

    @OnClick(R.id.text_save)
    void onSavePlan() {
        String name = mHelper.name.getName();
        // Checks run in order and stop at the first failure: empty name, then an invalid time
        // segment, then no devices; only a form that passes all three is sent.
        if (name.isEmpty()) {
            ToastUtils.showShortToast(SafePlanAddActivity.this, "请输入方案名称");
        } else if (!mHelper.segment.isValid()) {
            ToastUtils.showShortToast(SafePlanAddActivity.this, "结束时间大于开始时间");
        } else if (mHelper.devices.isEmpty()) {
            ToastUtils.showShortToast(SafePlanAddActivity.this, "请添加设备");
        } else {
            Security security = new Security();
            // If the account lookup throws, agId and aId stay unset and the plan is still sent.
            try {
                security.setAgId(App.account().currentFamily().getAgId());
                security.setaId(App.account().loginUser().getaId());
            } catch (Exception ignore) {

            }
            security.setName(name);
            security.setStartDtStr(mHelper.segment.getStart());
            security.setEndDtStr(mHelper.segment.getEnd());
            security.setRepeatDays(mHelper.repeat.getValue());

            // The infrared and gate rows are optional and read only if present; an exception from
            // any read here skips the rest of this block while the save goes on.
            try {
                if (mHelper.infraRedItem != null) {
                    security.setWarnLowerLimit(mHelper.infraRedItem.getInfraRedTimes());
                }
                if (mHelper.gateMagneticLimitTime != null) {
                    security.setWarnTime(mHelper.gateMagneticLimitTime.getGateMagnteTime());
                }
                security.setSmPlanSecurityTimeVOs(mHelper.runTimeTitelItem.getPlanSecurityTimeList());
            } catch (Exception ignore) {

            }

            ArrayList<DmDevice> dmDevices = new ArrayList<>();
            for (SafePlanRecyclerViewHelper.DeviceItem item : mHelper.devices) {
                // Each device is sent with only its id and a sort value of 1.
                DmDevice dmDevice = new DmDevice();
                dmDevice.setId(item.id);
                dmDevice.setSort(1);
                dmDevices.add(dmDevice);
            }

            security.setDmDeviceVOList(dmDevices);
            mPresenter.addPlan(security);
        }
    }

    @Override
    public void onAddDeviceClick() {
        Intent intent = new Intent(this, SafePlanDeviceActivity.class);
        startActivityForResult(intent, REQUEST_ADD_DEVICE);
    }

    @Override
    public void onDeleteDeviceClick(SafePlanRecyclerViewHelper.DeviceItem deviceItem) {
        new AlertDialog.Builder(SafePlanAddActivity.this)
                .setTitle("是否删除安全设备 " + deviceItem.getName() + " ?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // The device is removed only on confirm, then recompose() rebuilds the rows.
                    mHelper.devices.remove(deviceItem);
                    mHelper.recompose();
                })
                .show()
                .setCanceledOnTouchOutside(false);
    }

    @Override
    public void onNotifyRecyclerChange() {
        // Delegate hook: redraws every row rather than a single changed item.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_ADD_DEVICE && resultCode == RESULT_OK && data != null) {
            // Returned devices are merged by id: with ids 3 and 5 already listed and 5 and 7
            // returned, only 7 is added.
            ArrayList<DmDevice> dmDeviceTypes = (ArrayList<DmDevice>) data.getSerializableExtra("extra_safe_device");
            ArrayList<Integer> exists = new ArrayList<>();
            for (SafePlanRecyclerViewHelper.DeviceItem item : mHelper.devices) {
                exists.add(item.id);
            }
            for (DmDevice dmDevice : dmDeviceTypes) {
                if (!exists.contains(dmDevice.getId())) {
                    mHelper.devices.add(mHelper.createDeviceItem(dmDevice.getId(),dmDevice.getName()));
                }
            }

            mHelper.recompose();
        }
    }

    @Override
    public void addPlanSuccess() {
        // RESULT_OK is what makes SafePlanActivity reload its list after the add request.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addPlanFailed(String errorMessage) {
        // An error text starting with "22" shows only the part between the first and second comma
        // and returns the app to the main activity; any other text is shown whole.
        if (errorMessage.startsWith("22")) {
            ToastUtils.showShortToast(this,errorMessage.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, errorMessage);
        }
    }

    @Override
    public void modifyPlanSuccess() {

    }

    @Override
    public void modifyPlanFailed(String errorMessage) {
        // Same "22" handling as addPlanFailed.
        if (errorMessage.startsWith("22")) {
            ToastUtils.showShortToast(this,errorMessage.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, errorMessage);
        }
    }
}
