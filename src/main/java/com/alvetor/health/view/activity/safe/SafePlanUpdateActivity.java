/*
 * Lets the user create or edit a security plan for a family group. The intent's "Security" and
 * "family" extras seed a Security object that holds the form's state, and each picker or popup
 * writes its choice straight back into that object. initData reads securityVO, and only
 * setTitleName assigns it, so setTitleName must run first. Saving checks the fields in a fixed
 * order, copies the name, devices and account ids into the object and passes it to the presenter.
 * The presenter's callbacks report the outcome with a result code and close the screen.
 */
package com.alvetor.health.view.activity.safe;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.presenter.SafePlanAddOrModifyPresenter;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.activity.BaseActivity;
import com.alvetor.health.view.adapter.SafePlanDeviceGrayAdapter;
import com.alvetor.health.view.view.ISafePlanAddOrModify;
import com.alvetor.health.view.widget.PopupWindowDeviceUpdate;
import com.alvetor.health.view.widget.PopupWindowSafeRepeatDay;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SafePlanUpdateActivity extends BaseActivity implements ISafePlanAddOrModify {

    @BindView(R.id.planNameET)         EditText planNameET;
    @BindView(R.id.dateStartTV)        TextView dateStartTV;
    @BindView(R.id.dateEndTV)          TextView dateEndTV;
    @BindView(R.id.repeatTV)           TextView repeatTV;

    @BindView(R.id.addDateIV)          ImageView addDateIV;
    @BindView(R.id.dateRecyclerView)   RecyclerView dateRecyclerView;

    @BindView(R.id.addDeviceIV)        ImageView addDeviceIV;
    @BindView(R.id.deviceRV)          RecyclerView deviceRV;

    private SafePlanDeviceGrayAdapter safePlanDeviceAdapter;
    private SafePlanAddOrModifyPresenter addOrModifyPresenter;
    /**
     * Current device selection handed to the device popup; it is replaced together with
     * securityVO's list and the adapter data whenever the popup returns.
     */
    private List<DmDevice> dmDeviceVOList;

    /**
     * Format for the start and end texts, for example a pick of 09:05 on 3 March 2021 becomes
     * "2021-03-03 09:05", and that text is stored in the plan unchanged.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private Family family;
    private Security securityVO;
    private Login loginInfo;

    /**
     * Picked start and end times, used only to bound the other picker's range; both stay null
     * until a pick is made in this screen, even when editing.
     */
    private Date startDate, endDate;
    @Override
    public int contentViewResID() {
        return R.layout.activity_safe_plan_add;
    }

    @Override
    public String setTitleName() {
        // Cached login supplies the account id for a new plan.
        if(loginInfo==null)
            loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
        String title;
        Serializable serializable = getIntent().getSerializableExtra("Security");
        family = (Family) getIntent().getSerializableExtra("family");

        // A missing "Security" extra means add mode, with a fresh plan tied to the family's group
        // id and the account id; otherwise edit mode fills the name and date texts from the passed
        // plan.
        if(serializable==null){
            securityVO = new Security();
            securityVO.setAgId(family.getAgId());
            securityVO.setaId(loginInfo.getAId());
            title = "新增安全方案";
        }else{
            securityVO = (Security)serializable;
            if(securityVO.getName()!=null) {
                planNameET.setText(securityVO.getName());
                // Puts the cursor after the existing name.
                planNameET.setSelection(securityVO.getName().length());
            }
            dateStartTV.setText(securityVO.getStartDtStr());
            dateEndTV.setText(securityVO.getEndDtStr());
            title = "编辑安全方案";
        }
        return title;
    }

    @Override
    public void initData() {
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setText("保存");
        rightTV.setTextColor(getResources().getColor(R.color.color_theme));

        // Reads family again through the extras bundle, replacing what setTitleName stored.
        family = (Family) getIntent().getExtras().getSerializable("family");

        addOrModifyPresenter = new SafePlanAddOrModifyPresenter(this,this);
        safePlanDeviceAdapter = new SafePlanDeviceGrayAdapter(this,true);
        deviceRV.setLayoutManager(new LinearLayoutManager(this));
        deviceRV.setAdapter(safePlanDeviceAdapter);

        // The list field and the adapter start from the plan's devices; in add mode these come
        // from the fresh Security.
        dmDeviceVOList = securityVO.getDmDeviceVOList();
        safePlanDeviceAdapter.setNewData(securityVO.getDmDeviceVOList());
        showChoiceDay(securityVO.getRepeatDays());
    }

    /**
     * Turns a comma-separated list of day codes into the repeat label, and blank input leaves the
     * label unchanged. Exactly seven entries show the every-day label whatever their values.
     * Otherwise codes "1" to "7" each add a weekday label plus two spaces and unknown codes are
     * skipped, so "1,3,5" yields three labels.
     */
    private void showChoiceDay(String repeatDays) {
        if (!StringUtils.isBlank(repeatDays)) {
            String repeatInfo = "";
            String[] days = repeatDays.split(",");
            if(days.length==7){
                repeatTV.setText("每天");
            }else{
                for (String day : days) {
                    if ("1".equals(day)) repeatInfo = repeatInfo + "周一  ";
                    else if ("2".equals(day)) repeatInfo = repeatInfo + "周二  ";
                    else if ("3".equals(day)) repeatInfo = repeatInfo + "周三  ";
                    else if ("4".equals(day)) repeatInfo = repeatInfo + "周四  ";
                    else if ("5".equals(day)) repeatInfo = repeatInfo + "周五  ";
                    else if ("6".equals(day)) repeatInfo = repeatInfo + "周六  ";
                    else if ("7".equals(day)) repeatInfo = repeatInfo + "周日  ";
                }
                repeatTV.setText(repeatInfo);
            }
        }
    }

    @OnClick(R.id.rightTV)
    void rightTV(){
        // Checks run in order and stop at the first failure with a toast: name, start text, end
        // text, repeat days, then a non-empty device list. Dates and repeat days are read from
        // securityVO, so a picker or the passed plan must have set them.
        if(StringUtils.isBlank(planNameET.getText().toString())){
            ToastUtils.showLongToast(this,"请输入方案名称");
        } else if (StringUtils.isBlank(securityVO.getStartDtStr())) {
            ToastUtils.showLongToast(this,"请选择开始时间");
        } else if (StringUtils.isBlank(securityVO.getEndDtStr())) {
            ToastUtils.showLongToast(this,"请选择结束时间");
        } else if (StringUtils.isBlank(securityVO.getRepeatDays())) {
            ToastUtils.showLongToast(this,"请选择重复的日期");
        } else if(securityVO.getDmDeviceVOList()==null || securityVO.getDmDeviceVOList().size()==0){
            ToastUtils.showLongToast(this,"请添加设备");
        }else{
            //设置接口参数
            Login loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
            securityVO.setName(planNameET.getText().toString());
            // Device list comes from the adapter, which the device popup keeps equal to
            // securityVO's list.
            securityVO.setDmDeviceVOList(safePlanDeviceAdapter.getData());
            securityVO.setaId(loginInfo.getAId());
            // Without a family no request is sent; a null plan id chooses add, and any id chooses
            // modify.
            if(family!=null) {
                securityVO.setAgId(family.getAgId());
                if(securityVO.getId()==null){
                    addOrModifyPresenter.addPlan(securityVO);
                }else{
                    addOrModifyPresenter.modifyPlan(securityVO);
                }
            }else{
                ToastUtils.showShortToast(this,"没有获取到家庭分组信息");
            }
        }
    }

    @OnClick(R.id.dateStartTV)
    void dateStartTV(){
        choiceDate(true);
    }

    @OnClick(R.id.dateEndTV)
    void dateEndTV(){
        choiceDate(false);
    }

    @OnClick(R.id.repeatTV)
    void repeatTV(View view){
        // The popup opens with the current repeat days; its result is stored in the plan and shown
        // through showChoiceDay.
        PopupWindowSafeRepeatDay safeRepeatDay = new PopupWindowSafeRepeatDay(this, securityVO.getRepeatDays(), new PopupWindowSafeRepeatDay.SafeRepeatDayListener() {
            @Override
            public void choiceDays(String repeatDays) {
                securityVO.setRepeatDays(repeatDays);
                showChoiceDay(repeatDays);
            }
        });
        safeRepeatDay.show(view);
    }

    @OnClick(R.id.addDateIV)
    void addDateIV(){
        choiceTime();


    }

    @OnClick(R.id.addDeviceIV)
    void addDeviceIV(View view){
        // The popup is seeded with the family's group id and the current device list; a confirmed
        // choice replaces the list in the field, the plan and the adapter together.
        PopupWindowDeviceUpdate popupWindowDeviceUpdate = new PopupWindowDeviceUpdate(this, false, family.getAgId(), dmDeviceVOList, new PopupWindowDeviceUpdate.SafeDeviceAddListener() {
            @Override
            public void choiceSafeDevice(List<DmDevice> list) {
                dmDeviceVOList = list;
                securityVO.setDmDeviceVOList(dmDeviceVOList);
                safePlanDeviceAdapter.setNewData(dmDeviceVOList);
            }

            @Override
            public void notifyEquipmentList() {

            }
        });
        popupWindowDeviceUpdate.show(view);
    }



    /**
     *  选择日期
     */
    private void choiceDate(final boolean isStart) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Default upper bound is 31 December of the current year, or of 2020 if that is later; for
        // example, in 2019 it is 2020-12-31.
        endCalendar.set(Math.max(2020, endCalendar.get(Calendar.YEAR)), Calendar.DECEMBER, 31);
        if (isStart) {
            if (endDate != null) {
                endCalendar.setTime(endDate);
            }
        } else if (startDate != null){
            startCalendar.setTime(startDate);
        }

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted once, and that same text goes into both the label
                // and the plan, so they stay identical.
                if (isStart) {
                    startDate = date;
                    dateStartTV.setText(dateFormat.format(date));
                    securityVO.setStartDtStr(dateStartTV.getText().toString());
                } else {
                    endDate = date;
                    dateEndTV.setText(dateFormat.format(date));
                    securityVO.setEndDtStr( dateEndTV.getText().toString());
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setRangDate(startCalendar, endCalendar)
                .isDialog(true)
                .build();

        try {
            // Reads the picker's private mDialog from its superclass by reflection and stretches
            // the dialog window to the full screen width. If the field is missing or access fails,
            // the stack trace is printed and the picker shows at its default width.
            Field field = pvTime.getClass().getSuperclass().getDeclaredField("mDialog");
            field.setAccessible(true);
            Dialog dialog = (Dialog) field.get(pvTime);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(this); // 宽度
            dialogWindow.setAttributes(lp);

            // Stores the same dialog object back; the width change was already made on its window
            // attributes.
            field.set(pvTime, dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pvTime.show();
    }

    /**
     * Opens an hour-and-minute picker as a dialog, with no range limit.
     */
    private void choiceTime() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // TODO 处理选择日期
            }

        }).setType(TimePickerView.Type.HOURS_MINS)
                .isDialog(true)
                .build();

        pvTime.show();
    }

    @Override
    public void addPlanSuccess() {
        ToastUtils.showLongToast(this,"成功添加方案");
        // Result code 2 tells the caller a plan was added; modifyPlanSuccess uses 3 for an edit.
        setResult(2);
        finish();
    }

    @Override
    public void addPlanFailed(String error) {
        // On failure the screen stays open with the form intact, so the user can save again.
        ToastUtils.showLongToast(this,error);
    }

    @Override
    public void modifyPlanSuccess() {
        ToastUtils.showLongToast(this,"成功修改方案");
        setResult(3);
        finish();
    }

    @Override
    public void modifyPlanFailed(String error) {
        ToastUtils.showLongToast(this,error);
    }
}
