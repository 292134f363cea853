/*
 * Lets the signed-in user view and edit their profile, including avatar, birthday, sex, body data,
 * contacts and a home address picked through four cascading area spinners. initData asks
 * UserInfoGetPresenter for the profile and UserInfoModifyPresenter for the top-level area list.
 * getUserInfoSuccess keeps the returned User and fills the form, while each spinner selection sets
 * loadPlaceState and requests the next level, which getPlacesSuccess routes back by that state. An
 * avatar comes from the camera or PhotoPicker and is held as avatarPath. saveBtn copies the form
 * into the kept User and submits it with the optional avatar file once an area id has been chosen.
 */
package com.alvetor.health.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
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

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.AppSysAreaBean;
import com.alvetor.health.model.server.vo.SysAreaBean;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.UserInfoGetPresenter;
import com.alvetor.health.presenter.UserInfoModifyPresenter;
import com.alvetor.health.util.CircleBitmapTrans;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.view.IUserInfoGet;
import com.alvetor.health.view.view.IUserInfoModify;
import com.alvetor.health.view.widget.TakePhotoPopWin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;

public class UserInfoActivity extends BaseFragmentActivity implements IUserInfoModify, IUserInfoGet {
    /**
     * Request code given to PhotoPicker; onActivityResult reads a result carrying this code and
     * extras as a picked photo, and any other RESULT_OK result as a camera capture.
     */
    private static final int FINAL_FLAG_CODE = 233;

    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.birthdayET)
    TextView birthdayET;
    @BindView(R.id.sexIV)
    ImageView sexIV;
    @BindView(R.id.highET)
    EditText highET;
    @BindView(R.id.weightET)
    EditText weightET;
    @BindView(R.id.idCardET)
    EditText idCardET;
    @BindView(R.id.accountET)
    EditText accountET;
    @BindView(R.id.nickNameET)
    EditText nickNameET;
    @BindView(R.id.addressET)
    EditText addressET;
    @BindView(R.id.emergency_contact)
    EditText emergency_contact;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.main_view)
    LinearLayout main_view;
    @BindView(R.id.province)
    Spinner province;
    @BindView(R.id.city)
    Spinner city;
    @BindView(R.id.city2)
    Spinner city2;
    @BindView(R.id.city3)
    Spinner city3;
    @BindView(R.id.address_spinner_area)
    LinearLayout addressSpinnerArea;
    /**
     * Latest area lists for each level, kept so a spinner position maps back to an AppSysAreaBean
     * id and name; row i of each adapter is item i here because the adapters are built from these
     * lists in order.
     */
    private List<AppSysAreaBean> provinceList, cityList, areaList, streeList;
    private TakePhotoPopWin takePhotoPopWin;
    /**
     * Tells getPlacesSuccess which spinner the next area list fills: 0 province, 1 city, 2 city2,
     * 3 city3; each listener sets it just before calling getPlaceList.
     */
    private int loadPlaceState = 0;

    /**
     * Stays 0 until city2 or city3 is selected, and saveBtn will not submit while it is 0; city2
     * sets it to the district id and a later city3 selection replaces it with the street id.
     */
    private long areaId;     // 选中的最末级地址id
    /**
     * Names of the selected levels, joined in front of the typed address on save; lower-level
     * names are reset to "" when a higher level changes.
     */
    private String provinceName, cityName, areaName, streetName;
    ImageView photoRoundedIV;
    private String avatarPath;          //选中照片的地址

    /**
     * 6 shows the man icon and 7 the woman icon; it starts at 6 and is sent as the user's sex on
     * save.
     */
    private int sexIndex = 6;           //记录性别变化值
    @OnClick(R.id.photoRoundedIV)
    public void takePhoto() {
        // A new popup is built on each tap and anchored at the bottom of main_view; its buttons
        // are handled by onClickListener, which also dismisses it.
        takePhotoPopWin = new TakePhotoPopWin(
                this, onClickListener);
        takePhotoPopWin.showAtLocation((View) findViewById(R.id.main_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.birthdayET)
    void birthdayET() {
        choiceBirthday();
    }

    @OnClick(R.id.sexIV)
    void sexIV() {
        // Toggles between the two codes: 6 becomes 7 and anything else becomes 6.
        if (sexIndex == 6) {
            sexIndex = 7;
            sexIV.setImageResource(R.drawable.person_woman);
        } else {
            sexIndex = 6;
            sexIV.setImageResource(R.drawable.person_man);
        }
    }

    @OnClick(R.id.saveBtn)
    void saveBtn() {
        // Until the profile has loaded there is no user to save into, so the tap does nothing.
        if (user == null) {
            return;
        }
        // Each field is copied into the loaded User, with empty text stored as "" so the value is
        // cleared rather than left unchanged.
        if (TextUtils.isEmpty(nameET.getText().toString())) {
            user.setName("");
        } else {
            user.setName(nameET.getText().toString());
        }
        String str = birthdayET.getText().toString();
        // An empty birthday is sent as null instead of "".
        if (str.isEmpty()) {
            str = null;
        }
        user.setBirthDay(str);
        user.setSex(sexIndex);

        if (TextUtils.isEmpty(highET.getText().toString())) {
            user.setHeight("");
        } else {
            user.setHeight(highET.getText().toString());
        }
        if (TextUtils.isEmpty(weightET.getText().toString())) {
            user.setWeight("");
        } else {
            user.setWeight(weightET.getText().toString());
        }
        if (TextUtils.isEmpty(idCardET.getText().toString())) {
            user.setIdNo("");
        } else {
            user.setIdNo(idCardET.getText().toString());
        }
        if (TextUtils.isEmpty(accountET.getText().toString())) {
            user.setLoginId("");
        } else {
            user.setLoginId(accountET.getText().toString());
        }
        if (TextUtils.isEmpty(nickNameET.getText().toString())) {
            user.setNickname("");
        } else {
            user.setNickname(nickNameET.getText().toString());
        }
        if (TextUtils.isEmpty(addressET.getText().toString())) {
            user.setAddress("");
        } else {
            // The saved address is the four level names followed by the typed text, e.g. names
            // "A", "B", "C", "" and text "No. 5" give "ABCNo. 5".
            user.setAddress(provinceName + cityName + areaName + streetName + addressET.getText().toString());
        }
        String emergency_contact_phone = emergency_contact.getText().toString();
        if (emergency_contact_phone.isEmpty()) {
            user.setEmergencyContactPhone("");
        } else {
            user.setEmergencyContactPhone(emergency_contact_phone);
        }
        // Without a chosen area a toast asks for the home address and nothing is sent.
        if (areaId == 0) {
            ToastUtils.showShortToast(this, "请完善家庭地址");
        } else {
            user.setParentId(areaId);
            Log.i("msg", "===============avatarPath=============" + avatarPath);
            // A null file means no new avatar was chosen in this session.
            userInfoModifyPresenter.modifyUserInfo(user, avatarPath == null ? null : new File(avatarPath));
        }
    }

    @Override
    public void modifyUserInfoSuccess() {
        // On success the screen closes, so the user returns to the previous page.
        ToastUtils.showLongToast(this, "修改成功");
        finish();
    }

    @Override
    public void modifyUserInfoFailed(String msg) {
        ToastUtils.showLongToast(this, msg);
    }

    /**
     * 选择出生日期
     */
    private void choiceBirthday() {
        Calendar calendar = Calendar.getInstance();
        // currctBirthday is expected as year-month-day split by "-"; Calendar months are
        // zero-based, so "1990-03-15" sets year 1990, month index 2, day 15.
        if (!StringUtils.isEmpty(currctBirthday)) {
            String dateStrs[] = currctBirthday.split("-");
            calendar.set(Integer.parseInt(dateStrs[0]), Integer.parseInt(dateStrs[1]) - 1, Integer.parseInt(dateStrs[2]));
        } else {
            calendar = Calendar.getInstance();
        }

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar ca = Calendar.getInstance();
                ca.setTime(date);
                // Locale.ENGLISH keeps the digits ASCII and the result zero-padded, e.g. 5 March
                // 1990 becomes "1990-03-05"; storing it in currctBirthday makes the picker reopen
                // on that date.
                birthdayET.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.DAY_OF_MONTH)));
                currctBirthday = birthdayET.getText().toString();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setOutSideCancelable(false)
                .setDate(calendar)
                .isDialog(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        try {
            // Reflection reaches the picker's private mDialog in its superclass to set the dialog
            // width to four fifths of the screen, e.g. 1080 px gives 864; show() sits inside the
            // try, so if any step throws, the error is printed and the picker is not shown.
            Field field = pvTime.getClass().getSuperclass().getDeclaredField("mDialog");
            field.setAccessible(true);
            Dialog pickerDialog = (Dialog) field.get(pvTime);
            Window dialogWindow = pickerDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(this) * 4 / 5; //宽度
            dialogWindow.setAttributes(lp);
            field.set(pvTime, pickerDialog);
            pvTime.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until getUserInfoSuccess runs; saveBtn mutates and submits this same object.
     */
    private User user;

    @Override
    public int contentViewResID() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        setTitle("个人信息");
        photoRoundedIV = (ImageView) findViewById(R.id.photoRoundedIV);
        // Both presenters are created before either is used, since initSpinnerData immediately
        // calls userInfoModifyPresenter.
        userInfoModifyPresenter = new UserInfoModifyPresenter(UserInfoActivity.this, this);
        userInfoGetPresenter = new UserInfoGetPresenter(UserInfoActivity.this, this, true);
        // The profile is fetched for the aId of the account currently logged in.
        userInfoGetPresenter.getUserInfo(App.account().loginUser().getaId());
        initSpinnerData();
    }

    /**
     * 家庭地址数据加载
     */
    private void initSpinnerData() {
        // An empty SysAreaBean requests the top level, and because loadPlaceState is still 0 the
        // reply fills the province spinner.
        userInfoModifyPresenter.getPlaceList(new SysAreaBean());
        addressET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the address field reveals the spinners and clears the loaded full
                // address, so on save the address is rebuilt from the spinner names plus the new
                // text.
                if (hasFocus) {
                    addressSpinnerArea.setVisibility(View.VISIBLE);
                    addressET.setText("");
                }
            }
        });
        province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Setting the state before the request sends the reply to the city spinner; a
                // Spinner reports its first row as selected once an adapter is set, so loading one
                // level in turn loads the next.
                loadPlaceState = 1;
                provinceName = provinceList.get(position).getName();
                SysAreaBean areaBean = new SysAreaBean();
                areaBean.setId(provinceList.get(position).getId());
                // Both id and parentId carry the selected id for the child query.
                areaBean.setParentId(provinceList.get(position).getId());
                userInfoModifyPresenter.getPlaceList(areaBean);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                loadPlaceState = 2;
                cityName = cityList.get(position).getName();
                SysAreaBean areaBean = new SysAreaBean();
                areaBean.setId(cityList.get(position).getId());
                areaBean.setParentId(cityList.get(position).getId());
                userInfoModifyPresenter.getPlaceList(areaBean);
                // The district is being reloaded, so its old name is cleared.
                areaName = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        city2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                loadPlaceState = 3;
                // Choosing a district alone already gives a usable areaId, so saving works even if
                // no street list follows.
                areaId = areaList.get(position).getId();
                areaName = areaList.get(position).getName();
                SysAreaBean areaBean = new SysAreaBean();
                areaBean.setId(areaList.get(position).getId());
                areaBean.setParentId(areaList.get(position).getId());
                userInfoModifyPresenter.getPlaceList(areaBean);
                streetName = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        city3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The street is the last level, so no further request is made and its id replaces
                // the district id.
                areaId = streeList.get(position).getId();
                streetName = streeList.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // btn_pick_photo launches the system camera with request code 1, and btn_take_photo
            // opens PhotoPicker for a single still image with preview.
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    Intent intentFromCapture = new Intent("android.media.action.IMAGE_CAPTURE");
                    startActivityForResult(intentFromCapture, 1);
                    break;
                case R.id.btn_take_photo:
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(false)
                            .setShowGif(false)
                            .setPreviewEnabled(true)
                            .start(UserInfoActivity.this, FINAL_FLAG_CODE);
                    break;
                default:
                    break;
            }
            takePhotoPopWin.dismiss();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A picked photo returns its path as the first entry of "SELECTED_PHOTOS"; it becomes
        // avatarPath and is shown cropped to a circle.
        if (requestCode == FINAL_FLAG_CODE && intent != null && intent.getExtras() != null) {
            List<String> paths = intent.getStringArrayListExtra("SELECTED_PHOTOS");
            avatarPath = paths.get(0);
            Glide.with(this).load("file://" + avatarPath).asBitmap().placeholder(R.drawable.heal_icon14).transform(CircleBitmapTrans.from(this)).into(photoRoundedIV);
        } else {
            if (resultCode == RESULT_OK) {

                // The camera branch needs mounted external storage; otherwise it logs and returns
                // without changing avatarPath.
                String sdStatus = Environment.getExternalStorageState();
                if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {

                    Log.i("TestFile",

                            "SD card is not avaiable/writeable right now.");
                    return;
                }
                DateFormat df = new DateFormat();

                // hh is the 12-hour clock, so a time of 14:05:09 contributes "020509" to the file
                // name.
                CharSequence dd = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
                String name = dd + ".jpg";
                Toast.makeText(this, name, Toast.LENGTH_LONG).show();
                // The camera's "data" extra holds the captured bitmap, which is written as a JPEG
                // at quality 100 under /sdcard/myImage/.
                Bitmap bmp = (Bitmap) intent.getExtras().get("data");

                FileOutputStream fos = null;
                File file = new File("/sdcard/myImage/");
                file.mkdirs();

                String fileName = "/sdcard/myImage/" + name;

                // avatarPath points to this file, which saveBtn sends as the new avatar.
                avatarPath = fileName;
                try {
                    fos = new FileOutputStream(fileName);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is flushed and closed in finally, so an open stream is released
                    // whether or not compress succeeds.
                    try {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                Glide.with(this).load("file://" + avatarPath).asBitmap().placeholder(R.drawable.heal_icon14).transform(CircleBitmapTrans.from(this)).into(photoRoundedIV);
            }
        }
    }

    /**
     * Birthday as yyyy-MM-dd, from the server or the picker; empty or null makes the picker start
     * at today.
     */
    private String currctBirthday = null;

    @Override
    public void getUserInfoSuccess(User user) {
        // The User is kept so saveBtn edits and resubmits the object the server returned.
        this.user = user;
        if (user.getAvatar() != null) {
            Glide.with(this).load(user.getAvatar()).asBitmap().placeholder(R.drawable.heal_icon14).transform(CircleBitmapTrans.from(this)).into(photoRoundedIV);
        } else {
            photoRoundedIV.setImageResource(R.drawable.heal_icon14);
        }
        nameET.setText(user.getName());
        currctBirthday = user.getBirthDay();
        birthdayET.setText(currctBirthday);
        // Only codes 6 and 7 change the icon; any other value keeps the current sexIndex.
        if (user.getSex() != null) {
            if (user.getSex() == 6) {
                sexIndex = 6;
                sexIV.setImageResource(R.drawable.person_man);
            } else if (user.getSex() == 7) {
                sexIV.setImageResource(R.drawable.person_woman);
                sexIndex = 7;
            }
        }
        highET.setText(user.getHeight());
        weightET.setText(user.getWeight());
        idCardET.setText(user.getIdNo());
        emergency_contact.setText(user.getEmergencyContactPhone());
        // A login id is shown with the cursor at its end and the field made non-focusable so it
        // cannot be edited.
        if (user.getLoginId() != null) {
            accountET.setText(user.getLoginId());
            accountET.setSelection(user.getLoginId().length());
            accountET.setFocusable(false);
        }
        nickNameET.setText(user.getNickname());
        addressET.setText(user.getAddress());
    }

    private UserInfoGetPresenter userInfoGetPresenter;

    @Override
    public void getUserInfoFailed(String msg) {

    }

    private UserInfoModifyPresenter userInfoModifyPresenter;

    @Override
    public void getPlacesSuccess(List<AppSysAreaBean> info) {
        List<String> addressList = new ArrayList<>();
        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                addressList.add(info.get(i).getName());
            }
        }
        if (loadPlaceState == 0) {
            provinceList = info;
            ArrayAdapter<String> addressAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, addressList);
            addressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            province.setAdapter(addressAdapter);
        } else if (loadPlaceState == 1) {
            cityList = info;
            ArrayAdapter<String> addressAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, addressList);
            addressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            city.setAdapter(addressAdapter);
        } else if (loadPlaceState == 2) {
            areaList = info;
            ArrayAdapter<String> addressAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, addressList);
            addressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            city2.setAdapter(addressAdapter);
        } else if (loadPlaceState == 3) {
            streeList = info;
            ArrayAdapter<String> addressAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, addressList);
            addressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            city3.setAdapter(addressAdapter);
        }
    }

    @Override
    public void getPlacesFail(String failInfo) {
        Log.e("fail", "获取地区数据失败：" + failInfo);
    }

} // end UserInfoActivity
