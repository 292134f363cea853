/*
 * Edits one saved medication plan in a popup. The form is filled from a UserDrugPlan, and the user
 * can change the drug fields, pick one to four daily dose times, switch reminders on or off,
 * record or type a reminder, attach a photo, and save. The constructor asks the medicine presenter
 * for unit labels, which fill the unit spinner. The search icon asks the box presenter for drugs,
 * and a ListViewDialog reports the chosen name and index back through setData and setMedicineId.
 * Recording, playback, recorder release and the upload step all run on one single-thread executor,
 * so they run in the order they are submitted. A successful save shuts the executor down,
 * dismisses the popup and notifies the NotifyListData listener.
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
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.model.server.vo.UserDrugPlanItem;
import com.alvetor.health.presenter.HealthMedicineBoxPresenter;
import com.alvetor.health.presenter.HealthMedicinePresenter;
import com.alvetor.health.util.DownloadFileUtil;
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

/**
 * Receives three kinds of callbacks: the medicine presenter's results, the box presenter's search
 * results, and the picked entry from ListViewDialog.
 */
public class PopupWindowMedicineUseUpdate extends BasePopupWindow implements IHealthMedicine,
		ListViewDialog.BackData,IHealthMedicineBox {
	@BindView(R.id.medicineNameET) EditText medicineNameET;
	@BindView(R.id.allCountET) EditText allCountET;
	@BindView(R.id.effectiveET) EditText effectiveET;
	@BindView(R.id.courseOfTreatmentET) EditText courseOfTreatmentET;
	@BindView(R.id.vendorET) EditText vendorET;
	@BindView(R.id.attentionET) EditText attentionET;
	@BindView(R.id.oneET) EditText oneET;
	@BindView(R.id.twoET) EditText twoET;
	@BindView(R.id.threeET) EditText threeET;
	@BindView(R.id.fourET) EditText fourET;
	@BindView(R.id.oneTimeTV) TextView oneTimeTV;
	@BindView(R.id.twoTimeTV) TextView twoTimeTV;
	@BindView(R.id.threeTimeTV) TextView threeTimeTV;
	@BindView(R.id.fourTimeTV) TextView fourTimeTV;
	/**
	 * Uses 24-hour hour:minute, so 8:05 pm is shown as "20:05". Save copies this text from the
	 * time views into the plan items as it stands.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
	private TimePickerView timePickerView;
	/**
	 * oneFlag to fourFlag mark which dose-frequency option is selected, and setImageViewUI clears
	 * all four before one is set. remindFlag is saved as 1 when on and 2 when off.
	 */
	private boolean oneFlag=true,twoFlag,threeFlag,fourFlag,remindFlag;
	/**
	 * Number of doses per day, from 1 to 4. It decides how many time rows are visible, which dose
	 * fields must be filled, how many items are saved, and the value saved as dayTimes.
	 */
	private int position=1;
	/**
	 * Volatile because the UI thread sets it and stopPlay clears it from another thread. While it
	 * is true, a second tap does not start a second playback.
	 */
	private volatile boolean isPlaying;
	@BindView(R.id.playVideoLL) LinearLayout playVideoLL;
	/**
	 * Created on the executor thread and released from both the executor and the UI thread, so it
	 * is volatile and only released through the synchronized releaseRecorder.
	 */
	private volatile MediaRecorder mediaRecorder;
	private MediaPlayer mediaPlayer;
	/**
	 * Holds either the downloaded copy of the plan's existing reminder audio or a new recording.
	 * It is written from the download thread, the executor and the UI thread.
	 */
	private File audioFile;
	/**
	 * Static so the static NotifyPhotoBroadcast can set it. It is shared by every instance and is
	 * cleared when a popup is built, so a save attaches only a photo picked since then.
	 */
	private static File photoFile;
	/**
	 * Start and stop times in milliseconds. doStop uses their difference to reject recordings
	 * shorter than one whole second.
	 */
	private long startRecordTime;
	private long stopRecordTime;
	@BindView(R.id.changeIV) ImageView changeIV;
	@BindView(R.id.remindET) EditText remindET;
	@BindView(R.id.speckBtn) Button speckBtn;
	@BindView(R.id.remindIV) ImageView remindIV;
	@BindView(R.id.oneIV) ImageView oneIV;
	@BindView(R.id.twoIV) ImageView twoIV;
	@BindView(R.id.threeIV) ImageView threeIV;
	@BindView(R.id.fourIV) ImageView fourIV;
	/**
	 * changeFlag is true in voice mode, where the speak button shows, and false in text mode.
	 * clickSpeckFlag becomes true once a recording of at least one second has stopped. Without it,
	 * save drops audioFile, so downloaded audio alone is never uploaded.
	 */
	private boolean changeFlag = true,clickSpeckFlag;
	/**
	 * Last search result list. setMedicineId indexes it with the position the dialog reports, so
	 * it must match the order of names shown.
	 */
	private List<UserDrug> userDrugVOList;
	/**
	 * Set from the chosen search result. Save copies hptId into the drug only when it is non-null,
	 * so the drug's existing value stays if nothing was chosen.
	 */
	private Integer hptId,medicineId;
	private ArrayAdapter<String> adapter;
	/**
	 * Static so the static receiver can draw into it. It is set in the constructor and nulled in
	 * dismiss, so a photo picked after closing is not drawn.
	 */
	private static ImageView photoIV;
	@BindView(R.id.oneTimeLL) LinearLayout oneTimeLL;
	@BindView(R.id.twoTimeLL) LinearLayout twoTimeLL;
	@BindView(R.id.threeTimeLL) LinearLayout threeTimeLL;
	@BindView(R.id.fourTimeLL) LinearLayout fourTimeLL;
	@BindView(R.id.moreContentShowLL) LinearLayout moreContentShowLL;
	@BindView(R.id.moreContentLL) LinearLayout moreContentLL;
	@BindView(R.id.unitTV) TextView unitTV;
	@BindView(R.id.unitSpinner) Spinner unitSpinner;
	@BindView(R.id.typeTV) TextView typeTV;
	@BindView(R.id.typeSpinner) Spinner typeSpinner;
	/**
	 * Upload list, cleared and refilled on each save.
	 */
	private List<File> files = new ArrayList<>();
	/**
	 * Unit labels in the order the spinner shows them. Each unit-list success appends to it.
	 */
	private List<String> stringList;
	private User user;
	private HealthMedicinePresenter presenter;
	private HealthMedicineBoxPresenter boxPresenter;
	private ListViewDialog dialog;
	/**
	 * Single thread, so a start, stop or release task queued earlier always finishes before one
	 * queued later begins.
	 */
	private ExecutorService executorService;
	private UserDrugPlan userDrugPlanVo;
	/**
	 * Called only after the server confirms the update, so the caller can reload its list.
	 */
	public interface NotifyListData{
		void notifyList();
	}
	private NotifyListData notifyListData;
	public void setNotifyListData(NotifyListData notifyListData) {
		this.notifyListData = notifyListData;
	}


	/**
	 * context must be an RxAppCompatActivity, because both presenters take it by cast. photoFile
	 * is reset so a photo picked for an earlier popup is not uploaded with this one.
	 */
	public PopupWindowMedicineUseUpdate(Context context,UserDrugPlan item,User user) {
		super(context);
		setAnimationStyle(R.style.popup_window_animation_alpha);
		this.user = user;
		photoIV = (ImageView) f(R.id.photoIV);
		photoFile = null;
		if (presenter==null) {
			presenter = new HealthMedicinePresenter((RxAppCompatActivity) context, this);
		}
		if (boxPresenter==null) {
			boxPresenter = new HealthMedicineBoxPresenter((RxAppCompatActivity) context, this);
		}
		presenter.getMedicineUnitList("2");
		stringList = new ArrayList<>();
		initTimePicker();
		executorService = Executors.newSingleThreadExecutor();

		// With a null item the form stays empty, and saveBtnClick does nothing because
		// userDrugPlanVo stays null.
		if (item!=null) {
			userDrugPlanVo=item;
			initDataUI(item);
		}
	}
	/**
	 * Takes the first path from the "photos" string list extra as the photo to upload, then
	 * decodes it for preview. A missing or empty list changes nothing. If decoding returns null,
	 * the file is still kept but the preview is unchanged.
	 */
	public static class NotifyPhotoBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent!=null) {
				List<String> photos = intent.getStringArrayListExtra("photos");
				if (photos!=null) {
					if (photos.size()>0) {
						photoFile = new File(photos.get(0));
						Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0));
						if (bitmap!=null && photoIV!=null) {
							photoIV.setImageBitmap(bitmap);
						}
					}
				}
			}
		}
	}
	/**
	 * Copies the plan into the form. A remindAudio URL selects voice mode, and otherwise the
	 * remind text is shown in text mode. Items pick the frequency option, and the drug fields are
	 * set only where they are non-null.
	 */
	private void initDataUI(UserDrugPlan item) {
		if (item.getRemindAudio()!=null) {
			changeFlag=true;
			remindET.setText("");
			speckBtn.setVisibility(View.VISIBLE);
			remindET.setVisibility(View.GONE);
			changeIV.setImageResource(R.drawable.health_plan_keyboard);
			String fileUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/kczy/video/";
			// The file is saved under its last path segment, so "a/b/c.mp3" becomes "c.mp3". split
			// returns an empty array only for text made entirely of slashes, and then no download
			// starts.
			String[] names= item.getRemindAudio().split("/");
			if (names.length>0) {
				// Downloads off the UI thread. audioFile is set only when downloadFile reports
				// success, so until then, or after a failure, a playback tap shows the
				// hold-to-speak toast.
				new Thread() {
					@Override
					public void run() {
						boolean flag = DownloadFileUtil.downFile(item.getRemindAudio(), fileUrl,names[names.length-1]);
						if (flag) {
							audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
									"/kczy/video/" + names[names.length-1]);
						}
					}
				}.start();
			}
		}else{
			changeFlag=false;
			audioFile=null;
			speckBtn.setVisibility(View.GONE);
			remindET.setVisibility(View.VISIBLE);
			changeIV.setImageResource(R.drawable.e_radio);
			remindET.setText(item.getRemindContent());
		}
		// The item count chooses the option: 1 to 3 match directly, and 4 or more use only the
		// first four items. An empty list clears every option and leaves position at its current
		// value, so one time row shows. Each shown item's dose must be non-null, because toString
		// is called on it.
		if (item.getItems()!=null) {
			setImageViewUI();
			if (item.getItems().size()==1) {
				position=1;
				oneFlag=true;
				oneIV.setImageResource(R.drawable.health_plan_choice_a);
				oneTimeTV.setText(item.getItems().get(0).getTime());
				oneET.setText(item.getItems().get(0).getDose().toString());
			}
			if (item.getItems().size()==2) {
				position=2;
				twoFlag=true;
				twoIV.setImageResource(R.drawable.health_plan_choice_a);
				oneTimeTV.setText(item.getItems().get(0).getTime());
				oneET.setText(item.getItems().get(0).getDose().toString());
				twoTimeTV.setText(item.getItems().get(1).getTime());
				twoET.setText(item.getItems().get(1).getDose().toString());
			}
			if (item.getItems().size()==3) {
				position=3;
				threeFlag=true;
				threeIV.setImageResource(R.drawable.health_plan_choice_a);
				oneTimeTV.setText(item.getItems().get(0).getTime());
				oneET.setText(item.getItems().get(0).getDose().toString());
				twoTimeTV.setText(item.getItems().get(1).getTime());
				twoET.setText(item.getItems().get(1).getDose().toString());
				threeTimeTV.setText(item.getItems().get(2).getTime());
				threeET.setText(item.getItems().get(2).getDose().toString());
			}
			if (item.getItems().size()>=4) {
				position=4;
				fourFlag=true;
				fourIV.setImageResource(R.drawable.health_plan_choice_a);
				oneTimeTV.setText(item.getItems().get(0).getTime());
				oneET.setText(item.getItems().get(0).getDose().toString());
				twoTimeTV.setText(item.getItems().get(1).getTime());
				twoET.setText(item.getItems().get(1).getDose().toString());
				threeTimeTV.setText(item.getItems().get(2).getTime());
				threeET.setText(item.getItems().get(2).getDose().toString());
				fourTimeTV.setText(item.getItems().get(3).getTime());
				fourET.setText(item.getItems().get(3).getDose().toString());
			}
			initTimeUI(position);
		}
		UserDrug userDrugVO = item.getUserDrugVO();
		if (userDrugVO !=null) {
			if (userDrugVO.getName()!=null) {
				medicineNameET.setText(userDrugVO.getName());
				medicineNameET.setSelection(userDrugVO.getName().length());
				// Stops typing over the existing drug name. A name chosen from search can still
				// replace it through setData.
				medicineNameET.setFocusable(false);
			}
			if (userDrugVO.getNum()!=null) {
				allCountET.setText(userDrugVO.getNum().toString());
				allCountET.setSelection(userDrugVO.getNum().toString().length());
			}
			if (userDrugVO.getEffect()!=null) {
				effectiveET.setText(userDrugVO.getEffect());
				effectiveET.setSelection(userDrugVO.getEffect().length());
			}
			if (userDrugVO.getCourseOfTreatment()!=null) {
				courseOfTreatmentET.setText(userDrugVO.getCourseOfTreatment());
				courseOfTreatmentET.setSelection(userDrugVO.getCourseOfTreatment().length());
			}
			if (userDrugVO.getVendor()!=null) {
				vendorET.setText(userDrugVO.getVendor());
				vendorET.setSelection(userDrugVO.getVendor().length());
			}
			if (userDrugVO.getAttention()!=null) {
				attentionET.setText(userDrugVO.getAttention());
				attentionET.setSelection(userDrugVO.getAttention().length());
			}
			// Only 1 means on. Null or any other value shows the switch as off.
			if (userDrugVO.getRemindInd()!=null && userDrugVO.getRemindInd()==1) {
				remindFlag = true;
				remindIV.setImageResource(R.drawable.switch_on);
			}else{
				remindFlag = false;
				remindIV.setImageResource(R.drawable.switch_off);
			}

			if (userDrugVO.getAvatar()!=null) {
				Glide.with(context).load(userDrugVO.getAvatar())
						.placeholder(R.drawable.heal_icon14).into(photoIV);
			}
			// Only the label is set here. The spinner selection follows in
			// getMedicineUnitListSuccess once the labels arrive.
			if (userDrugVO.getUnit()!=null) {
				unitTV.setText(userDrugVO.getUnit());
			}
			if (userDrugVO.getHptName()!=null) {
				typeTV.setText(userDrugVO.getHptName());
			}
		}
	}

	@Override
	protected int contentViewResId() {
		return R.layout.popup_medicine_use_update;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		photoIV = null;
	}
	private void initTimePicker() {
		// The picker hands back the view given to show(view), so each time row receives its own
		// choice. That view must be a TextView, which timeClick ensures.
		timePickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				TextView timeTV = (TextView) v;
				timeTV.setText(timeFormat.format(date));
			}
		}).setType(TimePickerView.Type.HOURS_MINS).isDialog(true).build();
		// Reaches the picker superclass's private mDialog through reflection to make its window
		// half the screen width, so a 1080 px screen gives 540. If the field is missing or the
		// dialog is null, the exception is printed and the default width stays.
		try {
			Field field = timePickerView.getClass().getSuperclass().getDeclaredField("mDialog");
			field.setAccessible(true);
			Dialog dialog= (Dialog) field.get(timePickerView);
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = (int) (ScreenUtils.getScreenWidth(context)/2.0);
			dialogWindow.setAttributes(lp);
			field.set(timePickerView,dialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@OnClick(R.id.leftView)
	void leftView(View view){
		// shutdownNow drops queued tasks and interrupts a running one. The release here covers a
		// recorder left open, and a start task already running releases its own recorder when it
		// sees the shutdown.
		executorService.shutdownNow();
		releaseRecorder();
		dismiss();
	}
	@OnClick(R.id.searchIv)
	void searchIvClick(){
		String medicineName = getTextStr(medicineNameET);
		// The results arrive in searchMedicineNameSuccess(List) or searchMedicineNameFailed.
		boxPresenter.getUserMedicineBoxList(1, user.getaId(), medicineName);
	}

	@OnClick({R.id.fourLL, R.id.twoLL, R.id.threeLL, R.id.oneLL})
	void imageViewClick(View view) {
		// Clears all four options first, so exactly one stays selected.
		setImageViewUI();
		switch (view.getId()) {
			case R.id.oneLL:
				oneFlag = true;
				oneIV.setImageResource(R.drawable.health_plan_choice_a);
				position=1;
				break;
			case R.id.twoLL:
				twoFlag = true;
				twoIV.setImageResource(R.drawable.health_plan_choice_a);
				position=2;
				break;
			case R.id.threeLL:
				threeFlag = true;
				threeIV.setImageResource(R.drawable.health_plan_choice_a);
				position=3;
				break;
			case R.id.fourLL:
				fourFlag = true;
				fourIV.setImageResource(R.drawable.health_plan_choice_a);
				position=4;
				break;
			default:break;
		}
		initTimeUI(position);
	}
	/**
	 * Shows rows one through position and hides the rest. Values outside 1 to 4 leave visibility
	 * as it was.
	 */
	private void initTimeUI(int position){
		switch (position) {
			case 1:
				oneTimeLL.setVisibility(View.VISIBLE);
				twoTimeLL.setVisibility(View.GONE);
				threeTimeLL.setVisibility(View.GONE);
				fourTimeLL.setVisibility(View.GONE);
				break;
			case 2:
				oneTimeLL.setVisibility(View.VISIBLE);
				twoTimeLL.setVisibility(View.VISIBLE);
				threeTimeLL.setVisibility(View.GONE);
				fourTimeLL.setVisibility(View.GONE);
				break;
			case 3:
				oneTimeLL.setVisibility(View.VISIBLE);
				twoTimeLL.setVisibility(View.VISIBLE);
				threeTimeLL.setVisibility(View.VISIBLE);
				fourTimeLL.setVisibility(View.GONE);
				break;
			case 4:
				oneTimeLL.setVisibility(View.VISIBLE);
				twoTimeLL.setVisibility(View.VISIBLE);
				threeTimeLL.setVisibility(View.VISIBLE);
				fourTimeLL.setVisibility(View.VISIBLE);
				break;
			default:break;
		}
	}

	private void setImageViewUI(){
		oneFlag = false;
		twoFlag = false;
		threeFlag = false;
		fourFlag = false;
		oneIV.setImageResource(R.drawable.health_plan_choice_c);
		twoIV.setImageResource(R.drawable.health_plan_choice_c);
		threeIV.setImageResource(R.drawable.health_plan_choice_c);
		fourIV.setImageResource(R.drawable.health_plan_choice_c);
	}


	@OnClick ({R.id.fourTimeTV, R.id.twoTimeTV, R.id.threeTimeTV, R.id.oneTimeTV})
	void timeClick(View view) {
		timePickerView.show(view);
	}
	@OnClick(R.id.remindTV)
	void remindClick(){
		// Only flips the local flag and icon. The value reaches the server on save as 1 or 2.
		if (!remindFlag) {
			remindFlag=true;
			remindIV.setImageResource(R.drawable.switch_on);
		}else{
			remindFlag=false;
			remindIV.setImageResource(R.drawable.switch_off);
		}
	}
	@OnClick(R.id.playVideoLL)
	void radioClick() {
		// In voice mode, plays audioFile on the executor so it waits behind any queued recording
		// task. The toast shows when there is no file and also while audio is already playing.
		if (changeFlag) {
			if (audioFile!=null && !isPlaying) {
				isPlaying = true;
				executorService.submit(new Runnable() {
					@Override
					public void run() {
						doPlay(audioFile);
					}
				});
			}else{
				ToastUtils.showShortToast(context,"请按住说话");
			}
		}else {
			// In text mode, speaks the trimmed reminder text, then the current user's name
			// followed by that text. Any exception, for example from looking up the current user,
			// is printed and ignored.
			String remindStr = remindET.getText().toString().trim();
			if (StringUtils.isEmpty(remindStr)) {
				ToastUtils.showShortToast(context,"请输入提醒内容");
			}else{
				try {
					String RemindWord = App.account().currentUser().getName() + remindStr;
					TTSUtils.getInstance().speak(remindStr);
					TTSUtils.getInstance().speak(RemindWord);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	// 拍照
	@OnClick(R.id.intoPhotoTV)
	void photoClick(){
		// Opens a one-photo picker with camera and preview and no GIFs, started from the hosting
		// activity with request code 998.
		PhotoPicker.builder()
				.setPhotoCount(1)
				.setShowCamera(true)
				.setShowGif(false)
				.setPreviewEnabled(true)
				.start((Activity) context,998);
	}

	@OnClick(R.id.changeIV)
	void changeTypeClick() {
		// Switching to voice mode clears typed text. Switching to text mode drops audioFile, so
		// neither a recording nor the downloaded audio is played or uploaded.
		if (!changeFlag) {
			changeFlag=true;
			remindET.setText("");
			speckBtn.setVisibility(View.VISIBLE);
			remindET.setVisibility(View.GONE);
			changeIV.setImageResource(R.drawable.health_plan_keyboard);
		}else{
			changeFlag=false;
			audioFile=null;
			speckBtn.setVisibility(View.GONE);
			remindET.setVisibility(View.VISIBLE);
			changeIV.setImageResource(R.drawable.e_radio);
		}
	}


	@OnTouch(R.id.speckBtn)
	public boolean speckClick(MotionEvent event) {
		// ACTION_DOWN starts recording and ACTION_UP or ACTION_CANCEL stops it. Returning true
		// claims the gesture, so the button still receives the matching up or cancel event.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startRecord();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				stopRecord();
				break;
			default:break;
		}
		return true;
	}


	@OnClick(R.id.moreContentTV)
	void moreContentTvClick(){
		// Reveals the optional drug fields by swapping the two containers.
		moreContentShowLL.setVisibility(View.GONE);
		moreContentLL.setVisibility(View.VISIBLE);
	}
	@OnClick(R.id.saveBtn)
	void saveBtnClick(){
		// Name, total amount, and the dose fields for the first position rows must be non-empty.
		// The total and doses are later parsed with Double.valueOf, which throws on text that is
		// not a number.
		String medicineName = getTextStr(medicineNameET);
		String allCount = getTextStr(allCountET);
		String effective = getTextStr(effectiveET);
		String courseOfTreatment = getTextStr(courseOfTreatmentET);
		String vendor = getTextStr(vendorET);
		String attention = getTextStr(attentionET);

		if (StringUtils.isEmpty(medicineName)) {
			ToastUtils.showShortToast(context,"请填写药品名称");
			return;
		}
		if (StringUtils.isEmpty(allCount)) {
			ToastUtils.showShortToast(context,"请填写总剂量");
			return;
		}
		String oneStr = oneET.getText().toString().trim();
		String twoStr = twoET.getText().toString().trim();
		String threeStr = threeET.getText().toString().trim();
		String fourStr = fourET.getText().toString().trim();
		switch (position) {
			case 1:
				if (StringUtils.isEmpty(oneStr)) {
					ToastUtils.showShortToast(context,"请填写剂量");
					return;
				}
				break;
			case 2:
				if (StringUtils.isEmpty(oneStr) || StringUtils.isEmpty(twoStr)){
					ToastUtils.showShortToast(context,"请填写剂量");
					return;
				}
				break;
			case 3:
				if (StringUtils.isEmpty(oneStr) || StringUtils.isEmpty(twoStr)
						||StringUtils.isEmpty(threeStr)) {
					ToastUtils.showShortToast(context,"请填写剂量");
					return;
				}
				break;
			case 4:
				if (StringUtils.isEmpty(oneStr) || StringUtils.isEmpty(twoStr)
						||StringUtils.isEmpty(threeStr) || StringUtils.isEmpty(fourStr)) {
					ToastUtils.showShortToast(context,"请填写剂量");
					return;
				}
				break;
			default:break;
		}
		// An empty reminder text keeps the plan's existing remindContent rather than clearing it.
		String remindStr = remindET.getText().toString().trim();
		if (userDrugPlanVo != null) {
			userDrugPlanVo.setaId(user.getaId());
			if (!StringUtils.isEmpty(remindStr)) {
				userDrugPlanVo.setRemindContent(remindStr);
			}
			if (remindFlag){
				userDrugPlanVo.setRemindInd(1);
			}else {
				userDrugPlanVo.setRemindInd(2);
			}

			userDrugPlanVo.setDayTimes(position);
			UserDrug userDrugVO = userDrugPlanVo.getUserDrugVO();
			if (userDrugVO!=null) {
				userDrugVO.setaId(user.getaId());
				userDrugVO.setName(medicineName);
				userDrugVO.setNum(Double.valueOf(allCount));
				userDrugVO.setEffect(effective);
				userDrugVO.setCourseOfTreatment(courseOfTreatment);
				userDrugVO.setVendor(vendor);
				userDrugVO.setAttention(attention);
				if (hptId!=null) {
					userDrugVO.setHptId(hptId);
				}
				// Takes the unit from the spinner, not from unitTV. getSelectedItem gives null
				// while the spinner has no labels yet.
				String unit = (String) unitSpinner.getSelectedItem();
				userDrugVO.setUnit(unit);
				if (remindFlag){
					userDrugVO.setRemindInd(1);
				}else {
					userDrugVO.setRemindInd(2);
				}
			}
			// Items are rebuilt only when the plan already had a list. All four are built but only
			// the first position are kept, so with position 2 the list is [one, two] even if rows
			// three and four hold values.
			List<UserDrugPlanItem> items = userDrugPlanVo.getItems();
			List<UserDrugPlanItem> itemVOList = new ArrayList<>();
			if (items!=null) {
				UserDrugPlanItem oneItem = new UserDrugPlanItem();
				oneItem.setTime(oneTimeTV.getText().toString().trim());
				if (!StringUtils.isEmpty(oneStr)) {
					oneItem.setDose(Double.valueOf(oneStr));
				}
				UserDrugPlanItem twoItem = new UserDrugPlanItem();
				twoItem.setTime(twoTimeTV.getText().toString().trim());
				if (!StringUtils.isEmpty(twoStr)) {
					twoItem.setDose(Double.valueOf(twoET.getText().toString().trim()));
				}
				UserDrugPlanItem threeItem = new UserDrugPlanItem();
				threeItem.setTime(threeTimeTV.getText().toString().trim());
				if (!StringUtils.isEmpty(threeStr)) {
					threeItem.setDose(Double.valueOf(threeET.getText().toString().trim()));
				}
				UserDrugPlanItem fourItem = new UserDrugPlanItem();
				fourItem.setTime(fourTimeTV.getText().toString().trim());
				if (!StringUtils.isEmpty(fourStr)) {
					fourItem.setDose(Double.valueOf(fourET.getText().toString().trim()));
				}
				switch (position) {
					case 1:
						itemVOList.add(oneItem);
						break;
					case 2:
						itemVOList.add(oneItem);
						itemVOList.add(twoItem);
						break;
					case 3:
						itemVOList.add(oneItem);
						itemVOList.add(twoItem);
						itemVOList.add(threeItem);
						break;
					case 4:
						itemVOList.add(oneItem);
						itemVOList.add(twoItem);
						itemVOList.add(threeItem);
						itemVOList.add(fourItem);
						break;
					default:break;
				}
				userDrugPlanVo.setUserDrugVO(userDrugVO);
				userDrugPlanVo.setItems(itemVOList);
			}

			// A queued stop runs first; the recorder is then released on the worker before upload.
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					releaseRecorder();
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Runs after the release on the UI thread. It attaches the photo
							// picked since this popup was built, and the audio only if a recording
							// of at least one second was made.
							files.clear();
							if (photoFile!=null) {
								files.add(photoFile);
							}
							if (!clickSpeckFlag) {
								audioFile = null;
							}
							if (audioFile!=null) {
								files.add(audioFile);
							}
							presenter.modifyMedicinePlay(userDrugPlanVo,files);
						}
					});
				}
			});
		}
	}
	/**
	 * Trimmed text, so input made only of spaces counts as empty.
	 */
	private String getTextStr(TextView textView){
		return textView.getText().toString().trim();
	}



	@Override
	public void getMedicinePlanDetailSuccess(UserDrugPlan plan) {

	}

	@Override
	public void getMedicinePlanDetailFailed(String error) {

	}

	@Override
	public void getMedicinePlanListSuccess(List<UserDrugPlan> userDrugPlanVOList) {

	}

	@Override
	public void getMedicinePlanListFailed(String error) {

	}

	/**
	 * shutdown lets already queued tasks finish but refuses new ones, so further taps on record or
	 * play fail to submit.
	 */
	@Override
	public void addMedicineSuccess() {
		executorService.shutdown();
		dismiss();
		if (notifyListData!=null) {
			notifyListData.notifyList();
		}
		ToastUtils.showShortToast(context,"修改成功");
	}

	@Override
	public void addMedicineFailed(String error) {
		ToastUtils.showShortToast(context,error);
	}

	@Override
	public void searchMedicineNameSuccess() {

	}

	@Override
	public void searchMedicineNameSuccess(List<UserDrug> userDrugVOList) {
		// The names are listed in the same order as this list, so the index the dialog returns
		// maps back to the same drug.
		this.userDrugVOList=userDrugVOList;
		List<String> strList= new ArrayList<>();
		if (userDrugVOList!=null && userDrugVOList.size()>0) {
			for (UserDrug userDrugVO : userDrugVOList) {
				strList.add(userDrugVO.getName());
			}
			dialog = new ListViewDialog(context, strList);
			dialog.setBackData(this);
			dialog.show();
		}else{
			ToastUtils.showShortToast(context,"没有获取到药品信息");
		}
	}

	@Override
	public void searchMedicineNameFailed(String error) {
		ToastUtils.showShortToast(context,error);
	}

	/**
	 * Appends each label and binds the spinner. If the plan has a unit, the spinner selects the
	 * matching label, and the last match wins if labels repeat. For example, labels [tablet,
	 * capsule] and unit "capsule" select index 1.
	 */
	@Override
	public void getMedicineUnitListSuccess(List<Category> categoryVOList) {
		if (categoryVOList!=null) {
			if (categoryVOList.size() > 0) {
				for (Category categoryVO : categoryVOList) {
					stringList.add(categoryVO.getLabel());
				}
				adapter = new ArrayAdapter<>(context,
						android.R.layout.simple_spinner_item, stringList);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				unitSpinner.setAdapter(adapter);
				if (userDrugPlanVo != null && userDrugPlanVo.getUserDrugVO() != null
						&& userDrugPlanVo.getUserDrugVO().getUnit() != null && stringList.size()>0) {
					for (int i = 0; i < stringList.size(); i++) {
						if (userDrugPlanVo.getUserDrugVO().getUnit().equals(stringList.get(i))) {
							unitSpinner.setSelection(i);
						}
					}
				}
			}
		}
	}

	@Override
	public void getMedicineUnitListFailed(String error) {
		ToastUtils.showShortToast(context,error);
	}

	@Override
	public void getMedicineTypeListSuccess(List<Category> categoryVOList) {

	}

	@Override
	public void getMedicineTypeListFailed(String error) {

	}

	@Override
	public void getUserMedicinePlanSuccess(List<UserDrugPlan> userDrugPlanVOList) {

	}

	@Override
	public void getUserMedicinePlanFailed(String error) {

	}

	@Override
	public void setData(String str) {
		if (str!=null) {
			medicineNameET.setText(str);
			medicineNameET.setSelection(str.length());
		}
	}

	@Override
	public void setMedicineId(int position) {
		medicineId = userDrugVOList.get(position).getId();
		hptId = userDrugVOList.get(position).getHptId();
	}


	// 开始录音
	private void startRecord() {
		speckBtn.setText("正在说话");
		// The label changes at once on the UI thread, while the recorder work queues behind any
		// earlier stop or playback. Any earlier recorder is released first, so only one holds the
		// microphone.
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				releaseRecorder();
				if (!doStart()) {
					recordFail();
				}
				// A recorder started after the popup was closed or saved is released here.
				if (executorService.isShutdown()) {
					releaseRecorder();
				}
			}
		});
	}

	private void stopRecord() {
		speckBtn.setText("按住说话");
		// Queued after its start task, so it stops the recorder that task created. The release
		// afterwards runs whether the stop succeeded or not.
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				if (!doStop()) {
					recordFail();
				}
				releaseRecorder();
			}
		});
	}
	// 开始录音
	private boolean doStart() {
		// Records from the microphone into a new file named by the current milliseconds, using AAC
		// at 44.1 kHz and 96 kbps. Any exception returns false, and the half-built recorder stays
		// assigned until the next release.
		try {
			mediaRecorder = new MediaRecorder();
			audioFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
					"/kczy/video/" + System.currentTimeMillis()+".mp3");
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
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// 停止录音
	private boolean doStop() {
		try {
			// stop throws if the recorder never started or received no data, and a null recorder
			// throws as well. Both cases return false and lead to recordFail.
			mediaRecorder.stop();
			stopRecordTime = System.currentTimeMillis();
			// Whole seconds are truncated, so 1.9 s counts as 1 and is kept, while 0.8 s counts as
			// 0 and only shows the too-short toast.
			int second = (int) ((stopRecordTime - startRecordTime) / 1000);
			if (second > 0) {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						clickSpeckFlag=true;
						playVideoLL.setVisibility(View.VISIBLE);
					}
				});
			}else {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.showShortToast(context, "录音时长过短");
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// 录音失败
	private void recordFail() {
		// Clearing the file keeps a failed recording from being played or uploaded. The toast is
		// posted because this runs on the executor thread.
		audioFile = null;
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showShortToast(context, "录音失败");
			}
		});
	}

	// 释放录音器
	private synchronized void releaseRecorder() {
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}

	// 一键播放音频文件;
	private void doPlay(File audioFile) {
		// Runs on the executor, so prepare blocks only that thread. That thread has no Looper, so
		// the completion and error callbacks are delivered on the main Looper.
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
			mediaPlayer.setVolume(1,1);
			mediaPlayer.setLooping(false);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			playFail();
			stopPlay();
		}
	}

	// 停止播放
	private void stopPlay() {
		// The flag is cleared first so the next tap can play again. Listeners are detached before
		// stop and release so no callback reaches a released player.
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
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
