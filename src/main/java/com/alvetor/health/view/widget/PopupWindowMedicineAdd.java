/*
 * Popup form for adding a medicine. It collects a name, total amount, effect, course, vendor,
 * notes, type, unit, a reminder switch and an optional photo, then hands a UserDrug and the photo
 * file to HealthMedicineAddBoxPresenter. As the IHealthMedicineAddBox view it receives the
 * presenter's callbacks. The list results fill the two spinners, and a successful add notifies
 * INotifyPhoto, clears the photo and closes the popup. The photo arrives through addPhoto or
 * NotifyPhotoBroadcast, and both write the static photo fields. The context must be an
 * RxAppCompatActivity, because the constructor casts it.
 */
package com.alvetor.health.view.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.presenter.HealthMedicineAddBoxPresenter;
import com.alvetor.health.util.AppUtil;
import com.alvetor.health.view.view.IHealthMedicineAddBox;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class PopupWindowMedicineAdd extends BasePopupWindow implements IHealthMedicineAddBox {
    @Override
    protected int contentViewResId() {
        return R.layout.popup_medicine_add;
    }

    /**
     * photoIV is static, so releasing it on dismiss keeps the closed popup's image view out of
     * reach of a later broadcast, which then finds null and does nothing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        photoIV = null;
    }

    @BindView(R.id.medicineNameET)
    EditText medicineNameET;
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


    @BindView(R.id.remindIV)
    ImageView remindIV;


    /**
     * Static so the static NotifyPhotoBroadcast can reach them. They hold the image view of the
     * most recently created popup and the photo chosen in it.
     */
    private static File photoFile;
    private static ImageView photoIV;

    public interface INotifyPhoto {
        void notifyData();
    }
    private INotifyPhoto notifyPhoto;
    public void setNotifyPhoto(INotifyPhoto notifyPhoto) {
        this.notifyPhoto = notifyPhoto;
    }


    private Login loginInfo;

    private HealthMedicineAddBoxPresenter presenter;

    private ArrayAdapter<String> typeAdapter;
    private ArrayAdapter<String> unitAdapter;

    private List<String> unitStringList;
    private List<String> typeStringList;

    private List<Category> categoryVOList;
    private Category categoryVo;

    /**
     * Reminder switch state, false until the first tap; saveBtnClick maps it to remind indicator 1
     * when on and 2 when off.
     */
    private boolean isOpen;

    public PopupWindowMedicineAdd(Context context) {
        super(context);

        setAnimationStyle(R.style.popup_window_animation_alpha);
        // Resetting photoFile here means a save in this popup never sends a photo left over from
        // an earlier one.
        photoIV = (ImageView) f(R.id.photoIV);
        photoFile = null;

        if (presenter == null)
            presenter = new HealthMedicineAddBoxPresenter((RxAppCompatActivity) context,this);

        if (loginInfo == null)
            loginInfo = LoginDBHelper.getInstance().queryLoginInfo();


        // Two list requests are sent; the spinners stay empty until the matching success callbacks
        // below fill them.
        presenter.getMedicineUnitList("2");
        presenter.getMedicineUnitList("3");

        unitStringList = new ArrayList<>();
        typeStringList = new ArrayList<>();

        // categoryVOList is filled by getMedicineTypeListSuccess, which also sets this spinner's
        // adapter, so a position from this spinner indexes the same list that built its labels.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                categoryVo = categoryVOList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick(R.id.backInfo)
    void backInfo(){
        dismiss();
    }

    @OnClick(R.id.photoIV)
    void photoClick(){
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start((Activity) context, 233 );
    }
    @OnClick(R.id.remindIV)
    void remindClick(){
        // Each tap flips isOpen and swaps the switch image to match.
        if (!isOpen){ //关闭
            isOpen = true;
            remindIV.setImageResource(R.drawable.switch_on);
        } else{
            isOpen = false;
            remindIV.setImageResource(R.drawable.switch_off);
        }
    }



    @OnClick(R.id.saveBtn)
    void saveBtnClick(){
        // getTextStr trims the text, so input made only of spaces counts as empty in the checks
        // below.
        String medicineName =  getTextStr(medicineNameET);
        String allCount = getTextStr(allCountET);
        String effective = getTextStr(effectiveET);
        String courseOfTreatment = getTextStr(courseOfTreatmentET);
        String vendor = getTextStr(vendorET);
        String attention = getTextStr(attentionET);

        // The checks run in order and stop at the first failure with a toast; loginInfo is read
        // once, when the popup is built.
        if (loginInfo == null){
            ToastUtils.showShortToast(context,"没有获取到用户信息");
            return;
        }
        if (StringUtils.isEmpty(medicineName)) {
            ToastUtils.showShortToast(context,"请填写药品名称");
            return;
        }

        if (StringUtils.isEmpty(allCount)){
            ToastUtils.showShortToast(context,"请填写总剂量");
            return;
        }



        UserDrug userDrugVO = new UserDrug();
        userDrugVO.setaId(loginInfo.getAId());
        userDrugVO.setName(medicineName);
        // The total is parsed as a double, so "12.5" gives 12.5.
        userDrugVO.setNum(Double.valueOf(allCount));
        userDrugVO.setEffect(effective);
        userDrugVO.setCourseOfTreatment(courseOfTreatment);
        userDrugVO.setVendor(vendor);
        userDrugVO.setAttention(attention);
        // The unit is the label text shown in the unit spinner, and it is null when the spinner
        // has no items.
        String unit = (String) unitSpinner.getSelectedItem();
        userDrugVO.setUnit(unit);
        // If no type has been picked yet, hptId is left unset.
        if (categoryVo != null)
            userDrugVO.setHptId(categoryVo.getId());
        if (isOpen) {
            userDrugVO.setRemindInd(1);
        } else {
            userDrugVO.setRemindInd(2);
        }

        // photoFile is null when no photo was chosen. It is cleared when a popup is built and after
        // a successful add.
        presenter.addMedicine(userDrugVO,photoFile);

    }

    private  String getTextStr(TextView textView) {
        return  textView.getText().toString().trim();
    }

    /**
     * This static receiver has no popup instance and works only through the static fields. It
     * shows the bitmap sent under the extra key "bitmap" and stores the result of
     * AppUtil.bitmapToFile as photoFile for the next save.
     */
    public static class NotifyPhotoBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null ) {
                Bitmap bitmap = (Bitmap) intent.getExtras().get("bitmap");
                if (bitmap != null && photoIV != null){
                    photoIV.setImageBitmap(bitmap);
                    photoFile = AppUtil.bitmapToFile(bitmap);
                }
            }
        }


    }

    @Override
    public void getMedicineUnitListSuccess(List<Category> categoryVOList) {
        // Labels are appended to unitStringList; a null or empty result leaves the unit spinner
        // without an adapter.
        if (categoryVOList != null && categoryVOList.size() > 0) {
            for (Category categoryVO : categoryVOList) {
               unitStringList.add(categoryVO.getLabel());
            }

            unitAdapter = new ArrayAdapter<String>(this.context,android.R.layout.simple_spinner_item,unitStringList);
            unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            unitSpinner.setAdapter(unitAdapter);
        }
    }

    @Override
    public void getMedicineUnitListFailed(String error) {
        ToastUtils.showShortToast(context,error);
    }

    @Override
    public void getMedicineTypeListSuccess(List<Category> categoryVOList) {
        // The list is stored even when it is null or empty, and it is the list that the type
        // spinner's selection handler indexes.
        this.categoryVOList = categoryVOList;
        if (categoryVOList != null && categoryVOList.size() > 0) {
            for (Category categoryVO : categoryVOList) {
                typeStringList.add(categoryVO.getLabel());
            }


            typeAdapter = new ArrayAdapter<String>(this.context,android.R.layout.simple_spinner_item,typeStringList);
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(typeAdapter);
        }
    }

    @Override
    public void getMedicineTypeListFailed(String error) {
        ToastUtils.showShortToast(context,error);
    }

    @Override
    public void getMedicineSegmentListSuccess(List<Category> segments) {

    }

    @Override
    public void getMedicineSegmentListFailed(String error) {

    }

    @Override
    public void addMedicineBoxSuccess() {
        // The caller's INotifyPhoto hears of the add before the photo is cleared and the popup
        // closes.
        if (notifyPhoto != null) notifyPhoto.notifyData();
        photoFile  = null;
        dismiss();
        ToastUtils.showShortToast(context,"新增成功");
    }

    @Override
    public void addMedicineBoxFailed(String error) {
        ToastUtils.showShortToast(context,error);
    }

    /**
     * Uses only the first path of a picked-photo list; a list of two paths uses the first. That
     * path becomes the file to upload, and the image is shown only if BitmapFactory can decode it.
     * A null or empty list changes nothing.
     */
    public void addPhoto(ArrayList<String> photoList) {
        if (photoList != null  && photoList.size()>0 ) {
            photoFile = new File(photoList.get(0));

            Bitmap bitmap = BitmapFactory.decodeFile(photoList.get(0));
            if (bitmap != null)
            photoIV.setImageBitmap(bitmap);
        }
    }
}
