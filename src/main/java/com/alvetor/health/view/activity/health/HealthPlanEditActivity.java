/*
 * Lets the user create a new health plan or view and edit an existing one, using a single
 * RecyclerView whose rows are form entities from MedicineRecyclerViewHelper. A Health passed in
 * the intent extra selects the mode. contentViewResID reads that extra and picks the layout, and
 * initData depends on it to decide whether to fill the entities from the plan. rebuild reassembles
 * the row list whenever edit mode, reminder times or devices change. New plans are checked and
 * sent through the presenter's addHealthPlan from the bottom button, and existing plans are
 * checked in onSave and sent through modifyHealthPlan. The presenter answers through the
 * IHealthAddPlan callbacks, and on success the activity finishes with RESULT_OK.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.Health;
import com.alvetor.health.presenter.HealthPlanAddPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.IHealthAddPlan;

import java.io.File;
import java.util.ArrayList;

public class HealthPlanEditActivity extends BaseFragmentActivity implements IHealthAddPlan,
        MedicineRecyclerViewHelper.OnDeviceAddClick, MedicineRecyclerViewHelper.OnRemindTimeChange,
        MedicineRecyclerViewHelper.OnDeviceChange, MedicineRecyclerViewHelper.OnCheckReportClick {

    /**
     * Matches the device picker's result in onActivityResult.
     */
    private static final int REQUEST_ADD_DEVICE = 53249;
    /**
     * This one helper owns the adapter and creates every entity shown in the list.
     */
    private final MedicineRecyclerViewHelper mHelper = new MedicineRecyclerViewHelper();

    /**
     * Null while creating a new plan; otherwise the loaded plan, which onSave edits in place.
     */
    private Health mHealth;
    private HealthPlanAddPresenter mAddPresenter;
    private MedicineRecyclerViewHelper.TitleContentEntity mName;
    private MedicineRecyclerViewHelper.DateSegment mDateSegment;
    private MedicineRecyclerViewHelper.RepeatEntity mRepeat;
    private MedicineRecyclerViewHelper.MeasureType mMeasureType;
    private MedicineRecyclerViewHelper.RemindEntity mRemind;
    private MedicineRecyclerViewHelper.TimeAddEntity mRemindTime;
    private MedicineRecyclerViewHelper.DeviceAddEntity mDeviceAdd;
    private MedicineRecyclerViewHelper.CheckReportEntity checkReportEntity;

    @BindView(R.id.recycler) RecyclerView mRecyclerView;

    @Override
    public int contentViewResID() {
        // mHealth is assigned here rather than in initData, so initData's mode checks depend on
        // this having run first.
        mHealth = (Health) getIntent().getSerializableExtra("extra_health_plan");
        return mHealth == null ? R.layout.activity_health_plan_add : R.layout.activity_health_plan_edit;
    }

    @Override
    public void initData() {
        // bottomButton picks the save or new button by mode, and only that one gets the listener.
        bottomButton().setOnClickListener(v -> onBottomButtonClick());

        setTitle(mHealth == null ? "新建健康方案" : "修改健康方案");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The helper calls rebuild whenever it asks for the rows to be recomposed.
        mHelper.setOnRecomponet(this::rebuild);
        // The casts are needed because require() hands back a wider type than the concrete entity.
        mName = (MedicineRecyclerViewHelper.TitleContentEntity) mHelper.createTitleContent("方案名称", "请输入方案名称").require();
        mDateSegment = (MedicineRecyclerViewHelper.DateSegment) mHelper.createDateSegment("方案时段").require();
        mRepeat = (MedicineRecyclerViewHelper.RepeatEntity) mHelper.createRepeat("重复设置").require();
        mMeasureType = (MedicineRecyclerViewHelper.MeasureType) mHelper.createMesMeasureType("测量方法").require();
        mRemind = (MedicineRecyclerViewHelper.RemindEntity) mHelper.createRemind("提醒内容", "请输入提醒内容").require();
        mRemindTime = (MedicineRecyclerViewHelper.TimeAddEntity) mHelper.createTimeAdd(this).require();
        // Unlike the other entities, the device entity is not passed through require().
        mDeviceAdd = mHelper.createDeviceAdd(this, this);
        checkReportEntity = (MedicineRecyclerViewHelper.CheckReportEntity) mHelper.createCheckReport(this).require();
        mRecyclerView.setAdapter(mHelper.adapter);

        if (mHealth != null) {
            mName.setValue(mHealth.getName(), false);
            mDateSegment.setStart(mHealth.getStartDtStr());
            mDateSegment.setEnd(mHealth.getEndDtStr());
            mRepeat.setValue(mHealth.getRepeatDays());
            // A stored measure type of 2 means dynamic and any other value means not dynamic; both
            // save paths write 2 or 1 back.
            mMeasureType.setDynamic(2 == mHealth.getMeasureType());
            // A plan with reminder audio shows the audio URL as voice content; otherwise it shows
            // its text content.
            if (mHealth.getRemindAudio() == null) {
                mRemind.setContent(mHealth.getRemindContent(), false);
            } else {
                mRemind.setContent(mHealth.getRemindAudioUrl(), true);
            }
            mRemindTime.addTimes(mHealth.getHealthTimeVOList());
            mDeviceAdd.addDevices(mHealth.getDmDeviceTypeVOList());
        }

        // The entities only reach the adapter through rebuild, so without this call the list would
        // stay empty.
        rebuild();
        mAddPresenter = new HealthPlanAddPresenter(this, this);
    }

    private View bottomButton() {
        Button saveButton = (Button) findViewById(R.id.save_plan);
        Button newButton = (Button) findViewById(R.id.new_plan);
        return mHealth != null ? saveButton : newButton;
    }

    private void onBottomButtonClick() {
        // Builds a fresh Health and checks fields in order; the first failure shows a toast and
        // returns, so nothing reaches the presenter.
        Health add = new Health();
        add.setHaId(App.account().currentUser().getaId());

        if (mName.getValue().isEmpty()) {
            ToastUtils.showShortToast(this, mName.getHint());
            return;
        }
        add.setName(mName.getValue());

        if (mDateSegment.getStart().isEmpty()) {
            ToastUtils.showShortToast(this, "请选择开始时间");
            return;
        }
        if (mDateSegment.getEnd().isEmpty()) {
            ToastUtils.showShortToast(this, "请选择结束时间");
            return;
        }

        // isValid is checked only after both dates are non-empty, so empty dates get their own
        // messages.
        if (!mDateSegment.isValid()) {
            ToastUtils.showShortToast(this, "开始时间必须小于结束时间");
            return;
        }
        add.setStartDtStr(mDateSegment.getStart());
        add.setEndDtStr(mDateSegment.getEnd());

        add.setRepeatDays(mRepeat.getValue());
        add.setMeasureType(mMeasureType.isDynamic() ? 2 : 1);
        // The device list is attached here but tested only after the reminder times, so a form
        // missing both reports the times first.
        add.setDmDeviceTypeVOList(mDeviceAdd.getDeviceTypes());

        if (mRemind.getContent().isEmpty()) {
            ToastUtils.showShortToast(this, "请输入提示内容");
            return;
        }
        add.setHealthTimeVOList(mRemindTime.getRemindTimes());
        if (add.getHealthTimeVOList().isEmpty()) {
            ToastUtils.showShortToast(this, "请添加提醒时间");
            return;
        }
        if (add.getDmDeviceTypeVOList().isEmpty()) {
            ToastUtils.showShortToast(this, "请选择设备");
            return;
        }

        // For voice, the content is a local file path that is sent as a File; for text, the
        // content is stored, the audio cleared and f stays null.
        File f = null;
        if (mRemind.isVoice()) {
            f = new File(mRemind.getContent());
        } else {
            add.setRemindContent(mRemind.getContent());
            add.setRemindAudio(null);
        }
        mAddPresenter.addHealthPlan(add, f);
    }

    @Override
    protected void onEditModeToggle(boolean editMode) {
        super.onEditModeToggle(editMode);
        if (editMode) rebuild();
    }

    @Override
    protected void onSave() {
        super.onSave();
        // Plans that already have a report are refused with a toast and never sent.
        if (mHealth.getReportId() != null) {
            ToastUtils.showShortToast(this, "该方案已存在报告，不能修改");
        } else {
            // add is the same object as mHealth, so setters applied before a failed check stay on
            // the loaded plan.
            Health add = mHealth;
            add.setHaId(App.account().currentUser().getaId());

            if (mName.getValue().isEmpty()) {
                ToastUtils.showShortToast(this, mName.getHint());
                return;
            }
            add.setName(mName.getValue());

            // Unlike the new-plan path, empty dates are not checked separately here; only isValid
            // decides.
            if (!mDateSegment.isValid()) {
                ToastUtils.showShortToast(this, "结束时间必须大于开始时间");
                return;
            }

            add.setStartDtStr(mDateSegment.getStart());
            add.setEndDtStr(mDateSegment.getEnd());

            add.setRepeatDays(mRepeat.getValue());
            add.setMeasureType(mMeasureType.isDynamic() ? 2 : 1);
            add.setDmDeviceTypeVOList(mDeviceAdd.getDeviceTypes());
            if (add.getDmDeviceTypeVOList().isEmpty()) {
                ToastUtils.showShortToast(this, "请添加设备");
                return;
            }
            add.setHealthTimeVOList(mRemindTime.getRemindTimes());
            if (add.getHealthTimeVOList().isEmpty()) {
                ToastUtils.showShortToast(this, "请添加提醒时间");
                return;
            }
            if (TextUtils.isEmpty(mRemind.getContent())) {
                ToastUtils.showShortToast(this, "请输入提醒内容");
                return;
            }

            File f = null;
            if (mRemind.isVoice()) {
                // a remote URL means the existing audio is kept, only a local recording is uploaded
                if (!mRemind.getContent().startsWith("http")) {
                    mHealth.setRemindAudio(null);
                    f = new File(mRemind.getContent());
                }
            } else {
                mHealth.setRemindContent(mRemind.getContent());
                mHealth.setRemindAudio(null);
            }
            mAddPresenter.modifyHealthPlan(add, f);
        }
    }

    private void rebuild() {
        // There are three titles: one for a new plan, one while editing and one for a read-only
        // view.
        setTitle(mHealth == null ? "新建健康方案" : (isEdit() ? "修改健康方案" : "健康方案"));
        MedicineRecyclerViewHelper.Editor e = mHelper.editor();
        // Reminder input can be changed only while creating or editing.
        if (mHealth == null || isEdit()) {
            mRemind.enable();
        } else {
            mRemind.disable();
        }
        // The order of these calls sets the row order; separators are created anew on every
        // rebuild.
        e.addEntity(mName).addEntity(mDateSegment).addEntity(mRepeat)
                .addEntity(mHelper.createSeparator()).addEntity(mMeasureType)
                .addEntity(mHelper.createSeparator()).addEntities(mRemind.entities())
                .addEntities(mRemindTime.entities()).addEntity(mHelper.createSeparator())
                .addEntities(mDeviceAdd.devices());
        // The report row appears only for an existing plan that has a report id.
        if (mHealth != null && mHealth.getReportId() != null) {
            e.addEntity(checkReportEntity);
        }
        // apply receives the same condition that enables the reminder entity.
        e.apply(mHealth == null || isEdit());
    }

    @Override
    public void onDeviceAddClick() {
        Intent i = new Intent(this, HealthDeviceActivity.class);
        ArrayList<Integer> selectedDevice = new ArrayList<>();
        // The ids of the devices already chosen are passed so the picker can start with them
        // selected.
        for (DmDeviceType type : mDeviceAdd.getDeviceTypes()) {
            selectedDevice.add(type.getId());
        }
        i.putExtra("selected_items", selectedDevice);
        startActivityForResult(i, REQUEST_ADD_DEVICE);
    }

    @Override
    public void addHealthPlanSuccess() {
        ToastUtils.showLongToast(this, "新增成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addHealthPlanFailed(String err) {
        // An error starting with "22" is split on commas and only the second part is shown, so
        // "22x,Session ended" shows "Session ended" before returning to the main activity.
        if (err.startsWith("22")) {
            ToastUtils.showShortToast(this, err.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, err);
        }
    }

    @Override
    public void modifyHealthPlanSuccess() {
        ToastUtils.showLongToast(this, "修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void modifyHealthPlanFailed(String err) {
        if (err.startsWith("22")) {
            ToastUtils.showShortToast(this, err.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, err);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and a null data intent is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_DEVICE:
                    if (data != null) {
                        ArrayList<DmDeviceType> types =
                                (ArrayList<DmDeviceType>) data.getSerializableExtra("extra_health_device");
                        //清空所有设备类型再重新添加
                        mDeviceAdd.setDevices(types);
                        // The rows are rebuilt so the list shows the replaced device set.
                        rebuild();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRemindTimeChange() {
        // The list is rebuilt so the reminder time rows reflect the change.
        rebuild();
    }

    @Override
    public void onDeviceChange() {
        // The list is rebuilt so the device rows reflect the change.
        rebuild();
    }

    @Override
    public void OnCheckReportClick() {
        Intent intent = new Intent();
        intent.setClass(this, HealthReportPreviewActivity.class);
        // The report id is sent as a string with an empty name; only the report row calls this,
        // and that row exists only when mHealth has a report id.
        intent.putExtra("extra_id", String.valueOf(mHealth.getReportId()));
        intent.putExtra("extra_name", "");
        startActivity(intent);
    }
}
