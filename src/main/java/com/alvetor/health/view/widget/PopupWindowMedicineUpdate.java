/*
 * Shows a popup that edits an existing drug record. The constructor fills the form from the given
 * UserDrug and asks the presenter for the unit and type lists; their results arrive through the
 * IHealthMedicineAddBox callbacks, which fill the two spinners and preselect the drug's current
 * values. Picking a photo starts the PhotoPicker, and NotifyUpdatePhotoBroadcast later writes the
 * chosen file into the static photoFile and photoIV shared with the latest popup. Saving validates
 * the form, copies it into the same UserDrug and passes it with photoFile to the presenter; on
 * success the popup notifies, broadcasts and closes.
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
import com.bumptech.glide.Glide;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.presenter.HealthMedicineAddBoxPresenter;
import com.alvetor.health.view.view.IHealthMedicineAddBox;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * The popup also acts as the presenter's view, receiving list and save results through the methods
 * below.
 */
public class PopupWindowMedicineUpdate extends BasePopupWindow implements IHealthMedicineAddBox {
    /**
     * photoFile and photoIV are static so the static NotifyUpdatePhotoBroadcast, which holds no
     * popup instance, can reach them. They hold the image view of the most recently constructed
     * popup and the file picked in it.
     */
    private static File photoFile;
    private Login loginInfo;
    /**
     * Reminder switch state. The remindIV icon is kept in step with it, and saveBtnClick turns it
     * into remindInd 1 (on) or 2 (off).
     */
    private boolean isOpen;
    /**
     * Drug being edited. Saving changes this same object in place, and while it is null saving
     * submits nothing.
     */
    private UserDrug userDrugVo;
    /**
     * Type chosen in typeSpinner, taken from categoryVOList at the selected position.
     */
    private Category categoryVo;
    private HealthMedicineAddBoxPresenter presenter;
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
    @BindView(R.id.remindIV)
    ImageView remindIV;
    @BindView(R.id.unitSpinner)
    Spinner unitSpinner;
    @BindView(R.id.typeSpinner)
    Spinner typeSpinner;
    private List<String> unitStringList;
    private List<String> typeStringList;
        private ArrayAdapter<String> unitAdapter;
        private ArrayAdapter<String> typeAdapter;
        /**
         * Type categories from the presenter, kept so a spinner position can be mapped back to its
         * Category. Positions line up because typeStringList is built from this list in the same
         * order.
         */
        private List<Category> categoryVOList;
        private INotifyPhoto notifyPhoto;
        private static ImageView photoIV;

    @Override
    protected int contentViewResId() {
        return R.layout.popup_medicine_update;
    }

    @Override
    public void dismiss() {
        // Clearing the static photoIV keeps a later photo broadcast from drawing into this
        // dismissed popup's image view.
        super.dismiss();
        photoIV = null;
    }

    public void setNotifyPhoto(INotifyPhoto notifyPhoto) {
        this.notifyPhoto = notifyPhoto;
    }

    /**
     * context is cast to RxAppCompatActivity here and to Activity in photoClick, so it must be
     * such an activity.
     */
    public PopupWindowMedicineUpdate(Context context, UserDrug item) {
        super(context);
        setAnimationStyle(R.style.popup_window_animation_alpha);
        // photoIV is set here through f, not by the binding. photoFile is reset so that a file
        // picked in an earlier popup is not uploaded with this one.
        photoIV = (ImageView) f(R.id.photoIV);
        photoFile = null;
        if (presenter == null) {
            presenter = new HealthMedicineAddBoxPresenter((RxAppCompatActivity) context, this);
        }

        if (loginInfo == null) {
            // saveBtnClick refuses to save while this login record is null.
            loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
        }

        // The answers come back through the list callbacks below, which append to unitStringList
        // and typeStringList.
        presenter.getMedicineUnitList("2");
        presenter.getMedicineUnitList("3");

        unitStringList = new ArrayList<>();
        typeStringList = new ArrayList<>();

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Position i indexes categoryVOList directly, relying on the type adapter being
                // built from that list in order.
                categoryVo = categoryVOList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // With a null item the form stays blank, and save stops after validation without sending
        // anything.
        if (item != null){
            userDrugVo = item;
            initDataUI(item);
        }
    }

    /**
     * Each non-null field is copied into its editor and the cursor is placed after the text. For
     * example, a num of 2.0 becomes the text "2.0" with the cursor at position 3.
     */
    private void initDataUI(UserDrug userDrugVO) {
        if (userDrugVO.getName() != null) {
            medicineNameET.setText(userDrugVO.getName());
            medicineNameET.setSelection(userDrugVO.getName().length());
        }

        if (userDrugVO.getNum() != null) {
            allCountET.setText(userDrugVO.getNum().toString());
            allCountET.setSelection(userDrugVO.getNum().toString().length());
        }

        if (userDrugVO.getEffect() != null) {
            effectiveET.setText(userDrugVO.getEffect());
            effectiveET.setSelection(userDrugVO.getEffect().length());
        }

        if (userDrugVO.getCourseOfTreatment() != null) {
            courseOfTreatmentET.setText(userDrugVO.getCourseOfTreatment());
            courseOfTreatmentET.setSelection(userDrugVO.getCourseOfTreatment().length());
        }

        if (userDrugVO.getVendor() != null) {
            vendorET.setText(userDrugVO.getVendor());
            vendorET.setSelection(userDrugVO.getVendor().length());
        }

        if (userDrugVO.getAttention() != null) {
            attentionET.setText(userDrugVO.getAttention());
            attentionET.setSelection(userDrugVO.getAttention().length());
        }

        // Only remindInd 1 turns the switch on; null, 2 or any other value shows it off.
        if (userDrugVO.getRemindInd() != null && userDrugVO.getRemindInd() == 1) {
            isOpen = true;
            remindIV.setImageResource(R.drawable.switch_on);
        } else {
            isOpen = false;
            remindIV.setImageResource(R.drawable.switch_off);
        }

        // The stored image is shown with a placeholder while it loads; a photo picked later
        // replaces it through the broadcast.
        if (userDrugVO.getAvatar() != null){
            Glide.with(context)
                    .load(userDrugVO.getAvatar())
                    .placeholder(R.drawable.heal_icon14)
                    .into(photoIV);
        }

    }

    @OnClick(R.id.closeTV)
    void leftView() {
        dismiss();
    }

    @OnClick(R.id.photoIV)
    void photoClick() {
        // Requests exactly one photo, with the camera allowed and GIFs hidden, under request code
        // 999. photoFile is set only by NotifyUpdatePhotoBroadcast, not here.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start((Activity) context, 999);
    }

    @OnClick(R.id.remindIV)
    void remindClick() {
        // Flips isOpen and the icon together; nothing is sent until save.
        if (!isOpen) {
            isOpen = true;
            remindIV.setImageResource(R.drawable.switch_on);
        } else {
            isOpen = false;
            remindIV.setImageResource(R.drawable.switch_off);
        }
    }

    @OnClick(R.id.saveBtn)
    void saveBtnClick() {
        // Texts are trimmed, so a field holding only spaces counts as empty below.
        String medicineName = this.getTextStr(medicineNameET);
        String allCount = this.getTextStr(allCountET);
        String effective = this.getTextStr(effectiveET);
        String courseOfTreatment = this.getTextStr(courseOfTreatmentET);
        String vendor = this.getTextStr(vendorET);
        String attention = this.getTextStr(attentionET);

        // Checks run in order and stop at the first failure with a toast: user record first, then
        // name, then total count.
        if (loginInfo == null) {
            ToastUtils.showShortToast(context, "没有获取到用户信息");
            return;
        }

        if (StringUtils.isEmpty(medicineName)) {
            ToastUtils.showShortToast(context, "请填写药品名称");
            return;
        }

        if (StringUtils.isEmpty(allCount)) {
            ToastUtils.showShortToast(context, "请填写总剂量");
            return;
        }

        if (userDrugVo != null){
            // aId is overwritten with the current login's id on every save.
            userDrugVo.setaId(loginInfo.getAId());
            userDrugVo.setName(medicineName);
            userDrugVo.setNum(Double.valueOf(allCount));
            userDrugVo.setEffect(effective);
            userDrugVo.setCourseOfTreatment(courseOfTreatment);
            userDrugVo.setVendor(vendor);
            userDrugVo.setAttention(attention);
            // The unit is saved as the spinner's label text; with no entry selected,
            // getSelectedItem returns null.
            String unit = (String) unitSpinner.getSelectedItem();
            userDrugVo.setUnit(unit);
            // categoryVo is set by the type spinner's listener. Until then the drug keeps its id.
            if (categoryVo != null) {
                userDrugVo.setHptId(categoryVo.getId());
            }

            if (isOpen) {
                userDrugVo.setRemindInd(1);
            } else {
                userDrugVo.setRemindInd(2);
            }

            // photoFile is null unless a photo was picked since this popup opened or last saved.
            presenter.modifyMedicine(userDrugVo, photoFile);
        }
    }

    private String getTextStr(TextView textView) {
        return textView.getText().toString().trim();
    }

    @Override
    public void getMedicineUnitListSuccess(List<Category> categoryVOList) {
        // A null or empty list leaves the unit spinner without an adapter.
        if (categoryVOList != null && categoryVOList.size() > 0){
            for (Category categoryVO : categoryVOList){
                    unitStringList.add(categoryVO.getLabel());
                }

                // The adapter wraps unitStringList itself, so entries appear in the order the
                // categories arrived.
                unitAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, unitStringList);

                unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                unitSpinner.setAdapter(unitAdapter);
                if (userDrugVo != null && userDrugVo.getUnit() != null && unitStringList.size() > 0){
                    for (int i = 0; i < unitStringList.size(); i ++){
                        // Selects the entry whose label equals the drug's unit. If labels repeat,
                        // the last match wins. A drug without a unit selects nothing.
                        if (userDrugVo.getUnit().equals(unitStringList.get(i))){
                            unitSpinner.setSelection(i);
                        }
                    }
                }
            }
    }

    @Override
    public void getMedicineUnitListFailed(String error) {
        ToastUtils.showShortToast(context, error);
    }

    @Override
    public void getMedicineTypeListSuccess(List<Category> categoryVOList) {
        // The list is stored before the null check, so the type listener indexes whatever list
        // arrived.
        this.categoryVOList = categoryVOList;
        if (categoryVOList != null && categoryVOList.size() > 0) {
            for (Category categoryVO : categoryVOList) {
                typeStringList.add(categoryVO.getLabel());
            }

            typeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, typeStringList);

            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            typeSpinner.setAdapter(typeAdapter);
            if (userDrugVo != null && userDrugVo.getHptId() != null && typeStringList.size() > 0){
                for (int i = 0; i < categoryVOList.size(); i ++){
                    // Matches by category id, not by label. A drug without an id selects nothing.
                    if (userDrugVo.getHptId().equals(categoryVOList.get(i).getId())){
                        typeSpinner.setSelection(i);
                    }
                }
            }
        }
    }

    @Override
    public void getMedicineTypeListFailed(String error) {
        ToastUtils.showShortToast(context, error);
    }

    /**
     * This popup does not use segment lists; both segment callbacks ignore their input.
     */
    @Override
    public void getMedicineSegmentListSuccess(List<Category> segments) {

    }

    @Override
    public void getMedicineSegmentListFailed(String error) {

    }

    @Override
    public void addMedicineBoxSuccess() {
        // notifyPhoto is optional; a host sets it through setNotifyPhoto to be told of a
        // successful save.
        if (notifyPhoto != null)
            notifyPhoto.notifyData();
        // Cleared so the uploaded file is not sent again by a later save.
        photoFile = null;
        // Broadcasts the update under this action so receivers registered for it can refresh;
        // dismiss then also clears photoIV.
        Intent intent = new Intent("com.alvetor.health.view.activity.health.UpdateMedicineBroadcast");
        context.sendBroadcast(intent);
        dismiss();
        ToastUtils.showShortToast(context, "修改成功");
    }

    @Override
    public void addMedicineBoxFailed(String error) {
        ToastUtils.showShortToast(context, error);
    }

    public interface INotifyPhoto {
        void notifyData();
    }

    /**
     * Holds no popup reference, so it works only through the static photoFile and photoIV.
     */
    public static class NotifyUpdatePhotoBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null){
                List<String> photos = intent.getStringArrayListExtra("photos");
                if (photos != null && photos.size() > 0){
                    // Only the first path is used. photoFile is set even when the file cannot be
                    // decoded, and the image is shown only if decoding worked and a popup's
                    // photoIV is still set.
                    photoFile = new File(photos.get(0));
                    Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0));
                    if (bitmap != null && photoIV != null){
                        photoIV.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }
}
