/*
 * A popup form that adds a medicine-use plan for a chosen user, with a reminder given as typed
 * text or as a voice recording. The constructor asks the presenter for two category lists, and the
 * two success callbacks turn them into the unit and type spinners. A name search goes through the
 * box presenter and opens a ListViewDialog, whose callbacks setData and setMedicineId fill the
 * form from the chosen drug. Recording, stopping, playback and the final upload all run as tasks
 * on one single-thread executor, so they run in the order they were submitted. The static photoIV
 * and photoFile are shared with addPhoto and with the static broadcast receiver, so a photo can
 * reach whichever popup is open.
 */
package com.alvetor.health.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.model.server.vo.UserDrugPlanItem;
import com.alvetor.health.presenter.HealthMedicineBoxPresenter;
import com.alvetor.health.presenter.HealthMedicinePresenter;
import com.alvetor.health.util.AppUtil;
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.view.IHealthMedicine;
import com.alvetor.health.view.view.IHealthMedicineBox;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.iwf.photopicker.PhotoPicker;

public class PopupWindowMedicineUseAdd extends BasePopupWindow implements IHealthMedicine, ListViewDialog.BackData,IHealthMedicineBox {

    /**
     * Static so the static NotifyPhotoBroadcast can reach the open popup's image view; the
     * constructor sets it and dismiss clears it, and the receiver skips its work while it is null.
     */
    private static ImageView photoIV;

    @BindView(R.id.allCountET)
    EditText allCountET;
    @BindView(R.id.effectiveET)
    EditText effectiveET;
    @BindView(R.id.courseOfTreatmentET)
    EditText courseOfTreatmentET;
    @BindView(R.id.vendorET)
    EditText vendorET;
    @BindView(R.id.attentionET)
    EditText attentionET;

    @BindView(R.id.typeSpinner)
    Spinner typeSpinner;
    @BindView(R.id.unitSpinner)
    Spinner unitSpinner;

    @BindView(R.id.changeIV)
    ImageView changeIV;
    @BindView(R.id.remindIV)
    ImageView remindIV;
    @BindView(R.id.speckBtn)
    Button speckBtn;
    @BindView(R.id.remindET)
    EditText remindET;
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.yong_yao_times)
    Spinner yongYaoTimes;
    @BindView(R.id.medicineNameET)
    EditText medicineNameET;
    @BindView(R.id.playVideoLL)
    LinearLayout playVideoLL;

    /**
     * Id of the drug picked from the search results and sent as the UserDrug id; it stays null
     * when the name was typed by hand.
     */
    private Integer medicineId;

    /**
     * Static and shared across popups. It is set by addPhoto or by the broadcast, and it is
     * cleared when a popup is built.
     */
    private static File photoFile;

    /**
     * Recorded reminder file; doStart creates it on the worker thread, and recordFail or a switch
     * to text mode clears it. Save and playback read it on the UI thread.
     */
    private File audioFile;
    private TimePickerView timePickerView;
    /**
     * Time-picker results are shown in 24-hour form, so 2:05 pm becomes "14:05".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private boolean oneFlag = true;
    private boolean twoFlag;
    private boolean threeFlag;
    private boolean fourFlag;
    /**
     * Reminder switch state, false (off) at start; it is sent as remindInd 1 when on and 2 when
     * off, on both the plan and the drug.
     */
    private boolean remindFlag;
    /**
     * Sent as the plan's dayTimes on save; it starts at 1.
     */
    private int position =1;
    /**
     * True means voice mode: the speak button shows and a recording is required to save. False
     * means text mode: remindET shows and typed text is required.
     */
    private boolean changeFlag = true;
    /**
     * Rebuilt on the UI thread at every save: the photo first if there is one, then the audio.
     */
    private List<File> files = new ArrayList<>();
    private User choiceUser;

    /**
     * Created on the worker thread by doStart, but releaseRecorder can also run on the UI thread
     * from leftView, so the field is volatile and the release is synchronized.
     */
    private volatile MediaRecorder mediaRecorder;
    private long startRecordTime;
    private long stopRecordTime;
    private HealthMedicinePresenter presenter;
    private HealthMedicineBoxPresenter boxPresenter;
    private Category categoryVo;
    private List<UserDrug> userDrugVOList;
    private List<Category> categoryVOList;
    private ListViewDialog dialog;
    private ArrayAdapter<String> unitAdapter;
    private ArrayAdapter<String> typeAdapter;
    private List<String> unitStringList;
    private List<String> typeStringList;
    /**
     * A single worker thread, so start, stop, release and upload tasks never overlap and keep the
     * order in which they were submitted.
     */
    private ExecutorService executorService;
    /**
     * Set on the UI thread before a playback task is queued and cleared by stopPlay, so a second
     * tap while audio plays is ignored.
     */
    private volatile boolean isPlaying;
    private MediaPlayer mediaPlayer;
    private NotifyListData notifyListData;

    public void setNotifyListData(NotifyListData notifyListData) {
        this.notifyListData = notifyListData;
    }

    /**
     * Context must be an RxAppCompatActivity for the presenters, and an Activity for runOnUiThread
     * and the photo picker. titleTv is used right after super, so the views must already be bound
     * by then.
     */
    public PopupWindowMedicineUseAdd(Context context, User choiceUser) {
        super(context);
        titleTv.setText("新增用药");
        setAnimationStyle(R.style.popup_window_animation_alpha);
        this.choiceUser = choiceUser;
        photoIV = f(R.id.photoIV);
        // The photo is static and may be left over from an earlier popup, so each new form starts
        // without one.
        photoFile = null;
        if (presenter == null) {
            presenter = new HealthMedicinePresenter((RxAppCompatActivity) context, this);
        }
        if (boxPresenter==null){
            boxPresenter = new HealthMedicineBoxPresenter((RxAppCompatActivity) context,this);
        }
        // The two category requests answer through getMedicineUnitListSuccess and
        // getMedicineTypeListSuccess, which fill the spinners.
        presenter.getMedicineUnitList("2");
        presenter.getMedicineUnitList("3");
        unitStringList = new ArrayList<>();
        typeStringList = new ArrayList<>();
        // The spinner index maps straight onto categoryVOList, because typeStringList is built
        // from that list in the same order; picking row 2 selects categoryVOList.get(2).
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                categoryVo = categoryVOList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        initTimePicker();
        // Created last; every recording, playback and save task goes through this executor.
        executorService = Executors.newSingleThreadExecutor();
    }

    @Override
    protected int contentViewResId() {
        return R.layout.popup_medicine_use_add;
    }

    /**
     * Clears the shared image view so the broadcast receiver and the static field stop pointing at
     * a closed popup.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        photoIV = null;
    }


    /**
     * Builds an hour-and-minute picker shown as a dialog; on selection, the formatted time is
     * written into the view handed to the callback, which must be a TextView.
     */
    private void initTimePicker() {
        // 时间选择器
        timePickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(timeFormat.format(date));
            }
        }).setType(TimePickerView.Type.HOURS_MINS)
                .isDialog(true)
                .build();
        // Narrow the picker's private dialog to half the screen width
        try {
            // Reads the private mDialog field of the picker's superclass. Any failure, such as a
            // missing field or a null dialog, is caught and printed, and the dialog keeps its
            // default width.
            Field field = timePickerView.getClass().getSuperclass().getDeclaredField("mDialog");
            field.setAccessible(true);
            Dialog dialog = (Dialog) field.get(timePickerView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Half the screen width, truncated: on a 1080-pixel-wide screen the dialog becomes 540
            // pixels wide.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) / 2d);
            dialogWindow.setAttributes(lp);
            field.set(timePickerView, dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * shutdownNow drops queued tasks and interrupts a running one, then the recorder is released
     * here on the UI thread in case no queued stop task will run.
     */
    @OnClick(R.id.leftView)
    void leftView() {
        executorService.shutdownNow();
        releaseRecorder();
        dismiss();
    }

    /**
     * Sends 1, the chosen user's aId and the trimmed name; results arrive in
     * searchMedicineNameSuccess or searchMedicineNameFailed.
     */
    @OnClick(R.id.searchIv)
    void searchIvClick(){
        String medicineName = getTextStr(medicineNameET);
        boxPresenter.getUserMedicineBoxList(1,choiceUser.getaId(),medicineName);
    }

    private void initTimeUI(int position) {
    }

    private void setImageViewUI() {
        oneFlag = false;
        twoFlag = false;
        threeFlag = false;
        fourFlag = false;
    }

    /**
     * Flips the reminder switch and its image; saveBtnClick reads the flag.
     */
    @OnClick(R.id.remindClick)
    void remindClick() {

        if (!remindFlag) {
            remindFlag = true;
            remindIV.setImageResource(R.drawable.switch_on);
        } else {
            remindFlag = false;
            remindIV.setImageResource(R.drawable.switch_off);
        }
    }

    /**
     * In voice mode it plays the current recording on the worker thread, after any recorder tasks
     * already queued; it does nothing without a recording or while one is playing. In text mode it
     * reads the typed reminder aloud with TTSUtils.
     */
    @OnClick(R.id.test)
    void radioClick() {
        if (changeFlag) {
            if (audioFile != null) {
                if (isPlaying) {
                    return;
                }
                isPlaying = true;
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        doPlay(audioFile);
                    }
                });
            }
        } else {
            String remindStr = remindET.getText().toString().trim();
            if (StringUtils.isEmpty(remindStr)) {
                ToastUtils.showShortToast(context, "请输入提醒内容");
            } else {
                TTSUtils.getInstance().speak(remindStr);
            }
        }
    }

    /**
     * Opens the picker for one image, with the camera allowed, GIFs hidden and preview on; the
     * result goes to the hosting Activity under request code 233.
     */
    @OnClick(R.id.photoClick)
    void photoClick() {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start((Activity) context, 233);
    }

    /**
     * Switching to voice clears the typed text; switching to text drops the recording reference.
     * Both directions hide the playback row until a new recording succeeds.
     */
    @OnClick(R.id.changeTypeClick)
    void changeTypeClick() {
        if (!changeFlag) {
            changeFlag = true;
            remindET.setText("");
            speckBtn.setVisibility(View.VISIBLE);
            remindET.setVisibility(View.GONE);
            changeIV.setImageResource(R.drawable.health_plan_keyboard);
            playVideoLL.setVisibility(View.GONE);
        } else {
            changeFlag = false;
            audioFile = null;
            speckBtn.setVisibility(View.GONE);
            remindET.setVisibility(View.VISIBLE);
            changeIV.setImageResource(R.drawable.e_radio);
            playVideoLL.setVisibility(View.GONE);
        }
    }

    /**
     * Press starts recording; release or cancel stops it. Returning true consumes the press, so
     * this button keeps receiving the later up or cancel event.
     */
    @OnTouch(R.id.speckBtn)
    public boolean speckClick(MotionEvent event) {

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

    /**
     * Checks in this order, each failure showing a toast and stopping: user present, name filled,
     * total amount filled, then a recording in voice mode or text in text mode.
     */
    @OnClick(R.id.saveBtn)
    void saveBtnClick() {
        String medicineName = getTextStr(medicineNameET);
        String allCount = getTextStr(allCountET);
        String effective = getTextStr(effectiveET);
        String courseOfTreatment = getTextStr(courseOfTreatmentET);
        String vendor = getTextStr(vendorET);
        String attention = getTextStr(attentionET);


        if (choiceUser == null) {
            ToastUtils.showShortToast(context, "没有获取到用户信息");
        } else {
            if (StringUtils.isEmpty(medicineName)) {
                ToastUtils.showShortToast(context, "请填写药品名称");
            } else {
                if (StringUtils.isEmpty(allCount)) {
                    ToastUtils.showShortToast(context, "请填写总剂量");
                } else {
                    final String remindStr = remindET.getText().toString().trim();
                    if (changeFlag) {
                        if (audioFile == null) {
                            ToastUtils.showShortToast(context, "请按住说话");
                            return;
                        }
                    } else {
                        if (StringUtils.isEmpty(remindStr)) {
                            ToastUtils.showShortToast(context, "请输入提醒内容");
                            return;
                        }
                    }

                    final UserDrugPlan userDrugPlanVo = new UserDrugPlan();
                    userDrugPlanVo.setaId(choiceUser.getaId());
                    // Reminder text is set only when text was entered; in voice mode the audio
                    // file carries the reminder instead.
                    if (!StringUtils.isEmpty(remindStr)) {
                        userDrugPlanVo.setRemindContent(remindStr);
                    }
                    if (remindFlag) {
                        userDrugPlanVo.setRemindInd(1);
                    } else {
                        userDrugPlanVo.setRemindInd(2);
                    }
                    userDrugPlanVo.setDayTimes(position);

                    UserDrug userDrugVO = new UserDrug();
                    //如果不是选择的，那么ID为null
                    userDrugVO.setId(medicineId);
                    userDrugVO.setaId(choiceUser.getaId());
                    userDrugVO.setName(medicineName);
                    // The total amount from the text field is parsed as a double and sent as the
                    // drug's num.
                    userDrugVO.setNum(Double.valueOf(allCount));
                    userDrugVO.setEffect(effective);
                    userDrugVO.setCourseOfTreatment(courseOfTreatment);
                    userDrugVO.setVendor(vendor);
                    userDrugVO.setAttention(attention);
                    // The unit label shown in the spinner is itself the value sent.
                    String unit = (String) unitSpinner.getSelectedItem();
                    userDrugVO.setUnit(unit);
                    // hptId is set only when a type row has been selected; otherwise it stays
                    // unset.
                    if (categoryVo != null) {
                        userDrugVO.setHptId(categoryVo.getId());
                    }
                    if (remindFlag) {
                        userDrugVO.setRemindInd(1);
                    } else {
                        userDrugVO.setRemindInd(2);
                    }
                    // The plan is sent with an empty item list.
                    List<UserDrugPlanItem> items = new ArrayList<>();
                    UserDrugPlanItem analysisUserDrugPlanVO = new UserDrugPlanItem();
                    userDrugPlanVo.setUserDrugVO(userDrugVO);
                    userDrugPlanVo.setItems(items);
                    // Recorder tasks already queued, such as a pending stop, run first and the
                    // recorder is then released on the worker thread before upload. This way the
                    // audio file is no longer being written when it is added to files.
                    executorService.submit(new Runnable() {
                        @Override
                        public void run() {
                            releaseRecorder();
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    files.clear();
                                    if (photoFile != null) {
                                        files.add(photoFile);
                                    }
                                    if (audioFile != null) {
                                        files.add(audioFile);
                                    }
                                    presenter.addMedicinePlay(userDrugPlanVo, files);
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    private String getTextStr(TextView textView) {
        return textView.getText().toString().trim();
    }

    @Override
    public void getMedicinePlanDetailSuccess(UserDrugPlan medicinePlanDetailVO) {

    }

    @Override
    public void getMedicinePlanDetailFailed(String error) {

    }

    @Override
    public void getMedicinePlanListSuccess(List<UserDrugPlan> medicinePlayListVOList) {

    }

    @Override
    public void getMedicinePlanListFailed(String error) {

    }

    /**
     * shutdown, unlike shutdownNow, lets already queued tasks finish; then the form closes, the
     * listener refreshes its list and a success toast shows.
     */
    @Override
    public void addMedicineSuccess() {//添加用药成功
        executorService.shutdown();
        dismiss();
        if (notifyListData != null) {
            notifyListData.notifyList();
        }
        ToastUtils.showShortToast(context, "新增成功");
    }

    @Override
    public void addMedicineFailed(String error) {
        //添加用药失败
        ToastUtils.showShortToast(context, error);
    }

    @Override
    public void searchMedicineNameSuccess() {

    }

    /**
     * Keeps the list so setMedicineId can index it; the dialog rows are the names in the same
     * order. A null or empty result only shows a toast.
     */
    @Override
    public void searchMedicineNameSuccess(List<UserDrug> userDrugVOList) {
        this.userDrugVOList = userDrugVOList;
        List<String> strList = new ArrayList<>();
        if (userDrugVOList != null && userDrugVOList.size() > 0) {
            for (UserDrug userDrugVO : userDrugVOList) {
                strList.add(userDrugVO.getName());
            }
            dialog = new ListViewDialog(context, strList);
            dialog.setBackData(this);
            dialog.show();
        } else {
            ToastUtils.showShortToast(context, "没有获取到药品信息");
        }
    }

    @Override
    public void searchMedicineNameFailed(String error) {
        ToastUtils.showShortToast(context, error);
    }

    /**
     * Labels are appended to unitStringList, which is never cleared, and the spinner gets a new
     * adapter each time a non-empty list arrives.
     */
    @Override
    public void getMedicineUnitListSuccess(List<Category> categoryVOList) {
        if (categoryVOList != null && categoryVOList.size() > 0) {
            for (Category categoryVO : categoryVOList) {
                unitStringList.add(categoryVO.getLabel());
            }
            unitAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, unitStringList);
            unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            unitSpinner.setAdapter(unitAdapter);
        }
    }

    /**
     * Keeps the category list for the type spinner's selection listener; an empty or null list
     * leaves the spinner without an adapter.
     */
    @Override
    public void getMedicineTypeListSuccess(List<Category> categoryVOList) {
        this.categoryVOList = categoryVOList;
        if (categoryVOList != null && categoryVOList.size() > 0) {
            for (Category categoryVO : categoryVOList) {
                typeStringList.add(categoryVO.getLabel());
            }
            typeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, typeStringList);
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(typeAdapter);
        }
    }

    @Override
    public void getMedicineTypeListFailed(String error) {

        ToastUtils.showShortToast(context, error);
    }


    @Override
    public void getMedicineUnitListFailed(String error) {

        ToastUtils.showShortToast(context, error);
    }

    @Override
    public void getUserMedicinePlanSuccess(List<UserDrugPlan> userDrugPlanVOList) {

    }

    @Override
    public void getUserMedicinePlanFailed(String error) {

    }

    /**
     * Called by the dialog with the chosen name; the cursor is placed after the last character.
     */
    @Override
    public void setData(String str) {
        if (str!=null){
            medicineNameET.setText(str);
            medicineNameET.setSelection(str.length());
        }
    }

    /**
     * position is a row index in userDrugVOList from the last search. Each field is overwritten
     * only when the drug has a value, so anything typed earlier stays; the reminder switch is
     * always reset from remindInd, with 1 meaning on.
     */
    @Override
    public void setMedicineId(int position) {//点击的那一项的下标

        medicineId = userDrugVOList.get(position).getId();
        UserDrug vo = userDrugVOList.get(position);
        if (vo!=null){
            if (vo.getNum()!=null){
                allCountET.setText(vo.getNum().toString());
            }

            if (vo.getRemindInd()!=null && vo.getRemindInd()==1){
                remindFlag = true;
               remindIV.setImageResource(R.drawable.switch_on);
            }else {
                remindFlag = false;
                remindIV.setImageResource(R.drawable.switch_off);
            }
            // The drug's image is only shown; photoFile is not changed, so the upload still
            // carries only a photo picked in this form.
            if (vo.getAvatar()!=null){
                Glide.with(context)
                        .load(vo.getAvatar())
                        .placeholder(R.drawable.heal_icon14)
                        .into(photoIV);
            }
            if (vo.getEffect()!=null){
                effectiveET.setText(vo.getEffect());
            }
            if (vo.getCourseOfTreatment()!=null){
                courseOfTreatmentET.setText(vo.getCourseOfTreatment());
            }
            if (vo.getVendor()!=null){
                vendorET.setText(vo.getVendor());
            }
            if (vo.getAttention()!=null){
                attentionET.setText(vo.getAttention());
            }
        }
    }

    /**
     * Updates the button label at once; on the worker thread the task releases any old recorder
     * before starting a new one. If the popup was closed meanwhile, the new recorder is released
     * right away.
     */
    private void startRecord() {

        speckBtn.setText("正在说话");
        executorService.submit(new Runnable() {
                                   @Override
                                   public void run() {
                                       releaseRecorder();
                                       if (!doStart()) {
                                           recordFail();
                                       }
                                       // A recorder started after the popup was closed is released here.
                                       if (executorService.isShutdown()) {
                                           releaseRecorder();
                                       }
                                   }
                               }
        );

    }

    /**
     * Stop runs on the worker thread after the matching start task, and the recorder is always
     * released afterward, whether stopping succeeded or not.
     */
    private void stopRecord() {
        speckBtn.setText("按住说话");
        executorService.submit(new Runnable() {
                                   @Override
                                   public void run() {
                                       if (!doStop()) {
                                           recordFail();
                                       }
                                       releaseRecorder();
                                   }
                               }
        );

    }

    /**
     * Each recording gets a new file named by the current time in milliseconds under the external
     * storage directory. The data is AAC in an MPEG-4 container at 44.1 kHz and 96 kbit/s, despite
     * the .mp3 extension. Any exception returns false, and the caller then runs recordFail.
     */
    private boolean doStart() {
        try {
            mediaRecorder = new MediaRecorder();
            audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/kczy/video/" + System.currentTimeMillis() + ".mp3");
            audioFile.getParentFile().mkdirs();
            audioFile.createNewFile();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioEncodingBitRate(96000);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            startRecordTime = System.currentTimeMillis();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Length is counted in whole seconds: 1,800 ms gives 1 and shows the playback row, while 900
     * ms gives 0 and shows the "too short" toast. Both still return true, so audioFile is kept.
     * stop throwing, as when nothing was started, returns false.
     */
    private boolean doStop() {
        try {
            mediaRecorder.stop();
            stopRecordTime = System.currentTimeMillis();
            final int second = (int) ((stopRecordTime - startRecordTime) / 1000);
            if (second > 0) {
                ((Activity) context).runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {

                                playVideoLL.setVisibility(View.VISIBLE);
                            }
                        }
                );
            } else {
                ((Activity) context).runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {

                                ToastUtils.showShortToast(context, "录音时长过短");
                            }
                        }
                );
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clearing audioFile means saving in voice mode needs a new recording.
     */
    private void recordFail() {
        audioFile = null;
        ((Activity) context).runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        ToastUtils.showShortToast(context,"录音失败");
                    }
                }
        );
    }

    /**
     * Synchronized so the UI thread in leftView and the worker thread cannot release the same
     * recorder at once; the null check makes repeated calls harmless.
     */
    private synchronized void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Runs on the worker thread. Completion or an error leads to stopPlay, which clears isPlaying;
     * a setup exception also shows the failure toast and cleans up the same way.
     */
    private void doPlay(File audioFile) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioFile.getAbsolutePath());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playFail();
                    stopPlay();
                    return true;
                }
            });
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            playFail();
            stopPlay();
        }
    }

    /**
     * Listeners are removed before stopping so the stop and release do not call back into this
     * method; the field is nulled so a new doPlay starts fresh.
     */
    private void stopPlay() {
        isPlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void playFail() {
        ((Activity) context).runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Only the first path is used. photoFile is set even when decoding fails, while the preview
     * changes only when a bitmap was decoded.
     */
    public void addPhoto(ArrayList<String> result) {
        if (result != null && result.size() > 0) {
            photoFile = new File(result.get(0));
            Bitmap bitmap = BitmapFactory.decodeFile(result.get(0));
            if (bitmap != null) {
                photoIV.setImageBitmap(bitmap);
            }
        }
    }


    /**
     * Called after a plan has been added, so the owner can reload its list.
     */
    public interface NotifyListData {
        void notifyList();
    }

    /**
     * Takes the bitmap from the intent's "bitmap" extra, shows it in the open popup and stores it
     * as the upload photo through AppUtil.bitmapToFile; with no popup open, photoIV is null and
     * nothing happens.
     */
    public static  class NotifyPhotoBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent!=null){
              Bitmap bitmap = (Bitmap) intent.getExtras().get("bitmap");
                if (bitmap!=null && photoIV!=null){
                    photoIV.setImageBitmap(bitmap);
                    photoFile = AppUtil.bitmapToFile(bitmap);
                }
            }
        }
    }
}
