/*
 * Screen for creating or editing a health plan. It collects a name, start and end times, repeat
 * days, reminder times, devices, and a reminder that is either recorded audio or text, then passes
 * a Health object to HealthPlanAddPresenter. initData reads the optional healthVO extra; when it
 * is present, its fields fill the views, its audio is downloaded on a background thread, and save
 * calls modify instead of add. Recording, stopping and playback run as tasks on one single-thread
 * executor, so they run in submission order while sharing mediaRecorder, mediaPlayer and
 * audioFile. Adapters, popups and the presenter report back through the implemented listener and
 * view interfaces.
 */
package com.alvetor.health.view.activity.health;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.Health;
import com.alvetor.health.model.server.vo.HealthTime;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.HealthPlanAddPresenter;
import com.alvetor.health.util.DownloadFileUtil;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.adapter.HealthAddDeviceAdapter;
import com.alvetor.health.view.adapter.HealthPlanAddTimeAdapter;
import com.alvetor.health.view.view.IHealthAddPlan;
import com.alvetor.health.view.widget.PopupWindowHealthDeviceAdd;
import com.alvetor.health.view.widget.PopupWindowSafeRepeatDay;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 健康方案增加
 */

public class HealthPlanAddActivity extends BaseFragmentActivity
        implements HealthPlanAddTimeAdapter.DeleteTimPickerListener,
        PopupWindowHealthDeviceAdd.AddDeviceListener, HealthAddDeviceAdapter.DeleteDmDeviceVoListener,
        IHealthAddPlan {


    @BindView(R.id.planNameET)
    EditText planNameET;
    @BindView(R.id.dateStartTV)
    TextView dateStartTV;
    @BindView(R.id.dateEndTV)
    TextView dateEndTV;
    @BindView(R.id.repeatTV)
    TextView repeatTV;
    @BindView(R.id.timeRV)
    RecyclerView timeRV;
    @BindView(R.id.changeIV)
    ImageView changeIV;
    @BindView(R.id.radioIV)
    ImageView radioIV;
    @BindView(R.id.speckBtn)
    Button speckBtn;
    @BindView(R.id.inputET)
    EditText inputET;
    @BindView(R.id.deviceRV)
    RecyclerView deviceRV;

    /**
     * Formats picked start and end moments as year-month-day hour:minute; this text is shown and
     * later sent unchanged as the plan's start and end strings.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Gives the hour:minute default for a newly added reminder time, for example 09:30.
     */
    private SimpleDateFormat timeSortFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private TimePickerView timePickerView;
    /**
     * Reminder times shown by the time adapter; for an edited plan this points at the plan's own
     * list.
     */
    private List<HealthTime> healthTimeVOList;
    /**
     * Current device selection passed to the device popup; it stays null for a new plan until
     * addDevice replaces it.
     */
    private List<DmDeviceType> dmDeviceTypeVOList;
    private HealthPlanAddTimeAdapter healthPlanAddTimeAdapter;
    private Integer measureType;
    private HealthAddDeviceAdapter healthAddDeviceAdapter;
    private User choiceUser;
    /**
     * True means voice reminder mode and false means text mode; it starts in voice mode unless the
     * loaded plan has no audio.
     */
    private boolean changeFlag = true;
    private long startRecordTime;
    private long stopRecordTime;

    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    /**
     * Reminder audio file, set by the download thread or doStart and cleared by recordFail or by
     * saving in text mode. Voice mode save refuses to continue while it is null.
     */
    private File audioFile;
    private Health healthVO;
    /**
     * Single worker thread, so record start, record stop, playback and final cleanup never overlap
     * and run in submission order.
     */
    private ExecutorService executorService;
    /**
     * Comma-separated day codes; this value, not repeatTV's text, is what save sends.
     */
    private String repeatStr;   // 选择的重复
    private HealthPlanAddPresenter presenter;
    /**
     * Non-null only when a plan was passed in, which makes saveClick call modify instead of add.
     */
    private String edit;

    /**
     * Volatile because the UI thread sets it, while the executor thread and player callbacks clear
     * it.
     */
    private volatile boolean isPlaying;

    @Override
    public int contentViewResID() {
        return R.layout.activity_health_plan_add_2;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("TITLE");
        setTitle(title);

        // Used by saveClick for the plan's haId, with no null check there, so callers must supply
        // this extra.
        choiceUser = (User) getIntent().getSerializableExtra("choiceUser");

        // Built before any click, since both date views share this one picker.
        initTimePicker();

        // Starts empty for a new plan; addDeviceClick appends to this same list and then refreshes
        // the adapter.
        healthTimeVOList = new ArrayList<>();
        healthPlanAddTimeAdapter = new HealthPlanAddTimeAdapter(healthTimeVOList);
        healthPlanAddTimeAdapter.setDeleteTimPickerListener(this);
        timeRV.setLayoutManager(new LinearLayoutManager(this));
        timeRV.setAdapter(healthPlanAddTimeAdapter);

        healthAddDeviceAdapter = new HealthAddDeviceAdapter();
        healthAddDeviceAdapter.setType("新增");
        healthAddDeviceAdapter.setDeleteDmDeviceVoListener(this);
        deviceRV.setLayoutManager(new LinearLayoutManager(this));
        deviceRV.setAdapter(healthAddDeviceAdapter);

        healthVO = (Health) getIntent().getSerializableExtra("healthVO");
        // Derived only from whether a plan was passed in; any non-null value selects modify in
        // saveClick.
        edit = healthVO == null ? null : "xxxxx";
        // No view here picks the measurement method: a plan keeps its own, a new one is static (1).
        measureType = healthVO == null ? 1 : healthVO.getMeasureType();
        if (healthVO != null) {
            if (healthVO.getName() != null) {
                planNameET.setText(healthVO.getName());
                planNameET.setSelection(healthVO.getName().length());
            }
            dateStartTV.setText(healthVO.getStartDtStr());
            dateEndTV.setText(healthVO.getEndDtStr());

            // 重复
            repeatStr = healthVO.getRepeatDays();
            showChoiceDay(healthVO.getRepeatDays());

            // A plan without audio opens in text mode showing its stored reminder content.
            if (healthVO.getRemindAudio() == null) {
                changeFlag = false;
                speckBtn.setVisibility(View.GONE);
                inputET.setVisibility(View.VISIBLE);
                changeIV.setImageResource(R.drawable.e_radio);
                inputET.setText(healthVO.getRemindContent());
            } else {
                changeFlag = true;
                speckBtn.setVisibility(View.VISIBLE);
                inputET.setVisibility(View.GONE);

                final String fileUrl = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/kczy/video/";
                // The local file name is the last '/' segment of the audio path, for example
                // "x/y/rec.mp3" gives "rec.mp3".
                final String[] names = healthVO.getRemindAudio().split("/");
                // split drops trailing empty strings, so a path made only of slashes yields an
                // empty array; this check avoids indexing it.
                if (names.length > 0) {
                    // 下载文件
                    new Thread() {
                        @Override
                        public void run() {
                            // audioFile is set only after a successful download; until then,
                            // playback and voice mode save see null.
                            boolean flag = DownloadFileUtil.downFile(healthVO.getRemindAudio(),
                                    fileUrl, names[names.length - 1]);
                            if (flag) {
                                audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/kczy/video/" + names[names.length - 1]);
                            }
                        }
                    }.start();
                }
            }
            // Later additions in addDeviceClick and removals in notifyUI act on the plan's own
            // time list.
            healthTimeVOList = healthVO.getHealthTimeVOList();
            healthPlanAddTimeAdapter.setNewData(healthTimeVOList);
            dmDeviceTypeVOList = healthVO.getDmDeviceTypeVOList();
            healthAddDeviceAdapter.setNewData(dmDeviceTypeVOList);
        }
        // Created last; radioClick, startRecord, stopRecord and onDestroy all submit work to it.
        executorService = Executors.newSingleThreadExecutor();
    }

    private void initTimePicker() {
        // The select callback writes into whatever view was passed to show, so one picker fills
        // either date view.
        timePickerView = new TimePickerView
                .Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(timeFormat.format(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isDialog(true)
                .build();
        try {
            // The dialog is read by reflection from a field declared on the picker's superclass,
            // and its window width is then changed.
            Field field = timePickerView.getClass().getSuperclass().getDeclaredField("mDialog");
            field.setAccessible(true);
            Dialog dialog = (Dialog) field.get(timePickerView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is screen width times 8 divided by 5 in integer math, for example 720 gives
            // 1152.
            lp.width = ScreenUtils.getScreenWidth(this) * 8 / 5;
            dialogWindow.setAttributes(lp);
            field.set(timePickerView, dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.dateStartTV)
    void dateStartClick(View view) {
        // The clicked TextView becomes the v argument of onTimeSelect, so the picked time lands in
        // it.
        timePickerView.show(view);
    }

    @OnClick(R.id.dateEndTV)
    void dateEndClick(View view) {
        timePickerView.show(view);
    }

    @OnClick(R.id.repeatTV)
    void repeatTV(View view) {
        // The popup receives the current repeatStr, so a reopened popup can start from the earlier
        // choice.
        PopupWindowSafeRepeatDay safeRepeatDay = new PopupWindowSafeRepeatDay(this, repeatStr,
                new PopupWindowSafeRepeatDay.SafeRepeatDayListener() {
            @Override
            public void choiceDays(String repeatDays) {
                showChoiceDay(repeatDays);
                repeatStr = repeatDays;
            }
        });
        safeRepeatDay.show(view);
    }

    private void showChoiceDay(String repeatDays) {
        // Blank input leaves repeatTV's existing text untouched.
        if (!StringUtils.isBlank(repeatDays)) {
            String repeatInfo = "";
            String[] days = repeatDays.split(",");
            // Exactly seven entries show 每天, for example "1,2,3,4,5,6,7".
            if (days.length == 7) {
                repeatTV.setText("每天");
            } else {
                // Code 1 maps to Sunday and codes 2 to 7 map to Monday to Saturday, while unknown
                // codes are skipped. For example, "2,4" gives "周一  周三  ".
                for (String day : days) {
                    if ("2".equals(day)) {
                        repeatInfo += "周一  ";
                    } else if ("3".equals(day)) {
                        repeatInfo += "周二  ";

                    } else if ("4".equals(day)) {
                        repeatInfo += "周三  ";

                    } else if ("5".equals(day)) {
                        repeatInfo += "周四  ";

                    } else if ("6".equals(day)) {
                        repeatInfo += "周五  ";

                    } else if ("7".equals(day)) {
                        repeatInfo += "周六  ";

                    } else if ("1".equals(day)) {
                        repeatInfo += "周日  ";
                    }
                }
                repeatTV.setText(repeatInfo);
            }
        }
    }

    @OnClick(R.id.addDeviceIV)
    void addDeviceClick() {
        // A new reminder time defaults to the current hour and minute with remind indicator 1.
        HealthTime healthTimeVO = new HealthTime();
        healthTimeVO.setRemindTimeStr(timeSortFormat.format(System.currentTimeMillis()));
        healthTimeVO.setRemindInd(1);
        healthTimeVOList.add(healthTimeVO);
        healthPlanAddTimeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.changeIV)
    void changeTypeClick() {
        // 默认是语音
        if (!changeFlag) {
            // 改成语音输入
            changeFlag = true;
            speckBtn.setVisibility(View.VISIBLE);
            inputET.setVisibility(View.GONE);
            changeIV.setImageResource(R.drawable.health_plan_keyboard);
        } else {
            // 改成文字输入
            changeFlag = false;
            speckBtn.setVisibility(View.GONE);
            inputET.setVisibility(View.VISIBLE);
            changeIV.setImageResource(R.drawable.e_radio);
        }
    }

    @OnTouch(R.id.speckBtn)
    public boolean speckClick(MotionEvent event) {
        // Press starts recording and release or cancel stops it; returning true consumes the touch
        // so the button keeps receiving the gesture through release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecord();
                break;
        }
        return true;
    }

    @OnClick(R.id.radioIV)
    void radioClick() {
        if (changeFlag) {
            // 语音播放
            if (audioFile != null && !isPlaying) {
                // Set before submitting, so a second tap while the task waits does not queue
                // another playback.
                isPlaying = true;
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        doPlay(audioFile);
                    }
                });
            } else {
                ToastUtils.showShortToast(this, "请按住说话");
            }
        } else {
            // 文字转成语音
            String remindStr = inputET.getText().toString().trim();
            if (StringUtils.isEmpty(remindStr)) {
                ToastUtils.showShortToast(this, "请输入提醒内容");
            } else {
                // In text mode, the typed reminder is spoken through text-to-speech instead of
                // played from a file.
                TTSUtils.getInstance().speak(remindStr);
            }
        }
    }

    @OnClick(R.id.chooceDeviceTV)
    void deviceClick(View view) {
        if (healthVO != null) {
            // 修改的时候该使用的设备不是全部的，而是所有的设备——已绑定设备
        }
        // The popup gets the current selection, and the chosen list comes back through addDevice.
        PopupWindowHealthDeviceAdd popupWindowHealthDeviceAdd = new PopupWindowHealthDeviceAdd(this, dmDeviceTypeVOList);
        popupWindowHealthDeviceAdd.setAddDeviceListener(this);
        popupWindowHealthDeviceAdd.show(view);
    }

    @OnClick(R.id.saveBtn)
    void saveClick() {
        // Checks run in this order, and the first failing one shows a toast and stops the save.
        String planNameStr = planNameET.getText().toString().trim();
        if (StringUtils.isEmpty(planNameStr)) {
            ToastUtils.showShortToast(this, "请输入方案名称");
            return;
        }

        String dateStartStr = dateStartTV.getText().toString().trim();
        // The date and repeat views are considered unset while they still show their placeholder
        // texts.
        if ("请选择开始时间".equals(dateStartStr)) {
            ToastUtils.showShortToast(this, "请选择开始时间");
            return;
        }

        String dateEndStr = dateEndTV.getText().toString().trim();
        if ("请选择结束时间".equals(dateEndStr)) {
            ToastUtils.showShortToast(this, "请选择结束时间");
            return;
        }

        String repeatTimeStr = repeatTV.getText().toString().trim();
        if ("请选择".equals(repeatTimeStr)) {
            ToastUtils.showShortToast(this, "请选择重复设置");
            return;
        }

        // Null here only when a loaded plan carries no measure type.
        if (measureType == null) {
            ToastUtils.showShortToast(this, "请选择测量方法");
            return;
        }

        String inputStr = inputET.getText().toString().trim();
        // Voice mode discards the typed text, and text mode discards the file, so the presenter
        // receives a null file for text reminders.
        if (changeFlag) {
            // 语音
            inputStr = null;
            if (audioFile == null) {
                ToastUtils.showShortToast(this, "请输入提醒内容");
                return;
            }
        } else {
            // 文字
            audioFile = null;
            if (StringUtils.isEmpty(inputStr)) {
                ToastUtils.showShortToast(this, "请输入提醒内容");
                return;
            }
        }

        // Every reminder time must have a time string before saving.
        List<HealthTime> healthTimeVOs = healthPlanAddTimeAdapter.getData();
        if (healthTimeVOs == null || healthTimeVOs.size() <= 0) {
            ToastUtils.showShortToast(this, "请添加提醒时间");
            return;
        } else {
            // 过滤时间
            for (HealthTime healthTimeVO : healthTimeVOs) {
                if (healthTimeVO.getRemindTimeStr() == null) {
                    ToastUtils.showShortToast(this,"请选择提醒时间");
                    return;
                }
            }
        }

        List<DmDeviceType> dmDeviceVOList = healthAddDeviceAdapter.getData();
        if (dmDeviceVOList == null || dmDeviceVOList.size() == 0) {
            ToastUtils.showShortToast(this, "请添加设备");
            return;
        }
        // Adding builds a fresh Health, while editing overwrites the fields of the object passed
        // in.
        if (healthVO == null) {
            healthVO = new Health();
        }
        healthVO.setName(planNameStr);
        healthVO.setStartDtStr(dateStartStr);
        healthVO.setEndDtStr(dateEndStr);
        healthVO.setRepeatDays(repeatStr);
        healthVO.setMeasureType(measureType);
        // In voice mode, content becomes null and the loaded remind audio is left as is; in text
        // mode, remind audio is cleared.
        if (changeFlag) {
            healthVO.setRemindContent(inputStr);
        } else {
            healthVO.setRemindAudio(null);
            healthVO.setRemindContent(inputStr);
        }
        // aId comes from the stored login record, and haId comes from the chosen user.
        healthVO.setaId(LoginDBHelper.getInstance().queryLoginInfo().getAId());
        healthVO.setHaId(choiceUser.getaId());
        healthVO.setHealthTimeVOList(healthTimeVOs);
        healthVO.setDmDeviceTypeVOList(dmDeviceVOList);
        // Created once on first save and reused on later attempts.
        if (presenter == null) {
            presenter = new HealthPlanAddPresenter(this, this);
        }
        if (edit != null) {
            presenter.modifyHealthPlan(healthVO, audioFile);
        } else {
            presenter.addHealthPlan(healthVO, audioFile);
        }
    }

    @Override
    public void notifyUI(HealthTime healthTimeVO) {
        // Removes the first element equal to the given time from the adapter's data, then redraws
        // the whole list.
        if (healthTimeVOList != null && healthTimeVOList.size() > 0) {
            healthPlanAddTimeAdapter.getData().remove(healthTimeVO);
            healthPlanAddTimeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addDevice(List<DmDeviceType> dmDeviceVOList) {
        // Replaces the whole selection with the popup's list, so the next popup opens with it.
        dmDeviceTypeVOList = dmDeviceVOList;
        healthAddDeviceAdapter.setNewData(dmDeviceVOList);
    }

    @Override
    public void notifyUI(DmDeviceType dmDeviceTypeVO) {
        // Same pattern for devices: the first equal entry is removed and the list is redrawn.
        if (healthAddDeviceAdapter.getData() != null
                && healthAddDeviceAdapter.getData().size() > 0) {
            healthAddDeviceAdapter.getData().remove(dmDeviceTypeVO);
            healthAddDeviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addHealthPlanSuccess() {
        ToastUtils.showShortToast(this, "新增健康方案成功");
        // Result code 2 tells the caller that a plan was saved before this screen closes.
        setResult(2);
        finish();
    }

    @Override
    public void addHealthPlanFailed(String error) {
        // An error starting with "22" is treated as "code,message": the part after the first comma
        // is shown, and the app returns to its main activity.
        if (error.startsWith("22")) {
            // 需要提示并且重新登录
            ToastUtils.showShortToast(this, error.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, error);
        }
    }

    @Override
    public void modifyHealthPlanSuccess() {
        ToastUtils.showShortToast(this, "修改健康方案成功");
        setResult(2);
        finish();
    }

    @Override
    public void modifyHealthPlanFailed(String error) {
        // Same handling as addHealthPlanFailed, for the modify request.
        if (error.startsWith("22")) {
            // 需要提示并且重新登录
            ToastUtils.showShortToast(this, error.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, error);
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // The label changes at once on the UI thread, while the recorder work waits its turn on
        // the executor.
        speckBtn.setText("正在说话");
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // 确保上次资源已经释放
                releaseRecorder();
                // On failure, audioFile is cleared and a toast is posted to the UI thread.
                if (!doStart()) {
                    recordFail();
                }
            }
        });
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        // This task is queued behind the start task, so stop always runs after start has finished.
        speckBtn.setText("按住说话");
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                if (!doStop()) {
                    recordFail();
                }
                // The recorder is released even when stop failed.
                releaseRecorder();
            }
        });
    }

    /**
     * 开始录音
     */
    private boolean doStart() {
        boolean success = true;
        try {
            mediaRecorder = new MediaRecorder();
            // Each recording gets a new millisecond-named file, replacing any earlier recorded or
            // downloaded file reference.
            audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/kczy/video/" + System.currentTimeMillis() +  ".mp3");
            audioFile.getParentFile().mkdirs();
            audioFile.createNewFile();
            // 配置 mediaRecorder
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 设置麦克风
            // AAC in an MPEG-4 container at 44100 Hz and 96000 bits per second comes to about
            // 12000 bytes per second of speech.
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioSamplingRate(44100); // 44.1k的采样率
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioEncodingBitRate(96000);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            // 开始
            mediaRecorder.start();
            // 获取开始时间
            startRecordTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * 停止记录
     */
    private boolean doStop() {
        boolean success = true;
        try {
            // MediaRecorder.stop throws when the recorder has received no valid data, and a null
            // recorder after a failed start throws too; both return false.
            mediaRecorder.stop();
            stopRecordTime = System.currentTimeMillis();
            // 时间戳转换成时间差
            final long recordTime = (stopRecordTime - startRecordTime) / 1000L;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * 清空录音，通知主线程
     */
    private void recordFail() {
        // Clearing the file keeps save and playback from using a failed recording.
        audioFile = null;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShortToast(HealthPlanAddActivity.this, "录音失败");
            }
        });
    }

    /**
     * 释放Recorder资源
     */
    private void releaseRecorder() {
        // The null check lets this run both before every start and after every stop without harm.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued tasks still run in order. The last one releases the player and the recorder on
        // the executor thread.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                stopPlay();
                releaseRecorder();
            }
        });
        // shutdown accepts no new tasks but still runs the queued ones, including the cleanup task
        // above.
        executorService.shutdown();
    }

    /**
     * 开始播放
     */
    private void doPlay(File audioFile) {
        // Runs on the executor thread, and the new player replaces the field that stopPlay
        // releases.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioFile.getAbsolutePath());
            // Natural completion releases the player and clears isPlaying, allowing the next tap
            // to play.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    playFail();
                    stopPlay();
                    return true;
                }
            });
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            // prepare is synchronous, which is acceptable here because this runs on the worker
            // thread, not the UI thread.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Any setup failure shows a toast and releases the player, which also clears
            // isPlaying.
            e.printStackTrace();
            playFail();
            stopPlay();
        }
    }

    /**
     * 释放播放资源
     */
    private void stopPlay() {
        // Cleared first, so another tap can play even when no player exists.
        isPlaying = false;
        if (mediaPlayer != null) {
            // Listeners are detached before stop and release, so no callback fires into a released
            // player.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 播放失败，并且通知主线程
     */
    private void playFail() {
        // Posted to the UI thread because this is called from the executor or player callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(HealthPlanAddActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
