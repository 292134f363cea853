/*
 * Creates or edits one drug entry in a form built from MedicineRecyclerViewHelper rows. Without a
 * "extra_user_drug" extra it starts empty, otherwise it fills the rows from that UserDrug.
 * Category and unit spinners are added only once their presenter callbacks deliver the lists, and
 * each callback rebuilds the list. The optional rows stay hidden behind a "more" row until it is
 * tapped. Saving checks the required fields, copies them into the drug and asks the presenter to
 * add or modify it.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.presenter.HealthMedicineAddBoxPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.IHealthMedicineAddBox;

import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class DrugEditActivity extends BaseFragmentActivity implements IHealthMedicineAddBox, MedicineRecyclerViewHelper.OnAvatar {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Null when creating a new drug; when editing, it is updated in place and sent back to the
     * presenter.
     */
    private UserDrug mUserDrug;
    private HealthMedicineAddBoxPresenter mPresenter;

    private MedicineRecyclerViewHelper mHelper;
    /**
     * Stays null until getMedicineTypeListSuccess runs, and saving is refused while it is null.
     */
    private MedicineRecyclerViewHelper.SpinnerEntity<Category> mCategory;
    private MedicineRecyclerViewHelper.SpinnerEntity<Category> mUnit;
    private MedicineRecyclerViewHelper.TitleContentEntity mTotalDoes;
    private MedicineRecyclerViewHelper.TitleContentEntity mName;
    private MedicineRecyclerViewHelper.AvatarEntity mAvatar;
    private MedicineRecyclerViewHelper.TitleContentEntity mFunc;
    private MedicineRecyclerViewHelper.TitleContentEntity mNotice;
    private MedicineRecyclerViewHelper.TitleContentEntity mUseCount;
    private MedicineRecyclerViewHelper.TitleContentEntity mManufacturer;
    private MedicineRecyclerViewHelper.CheckEntity mRemindExtra;
    /**
     * Non-null while the optional rows are collapsed; tapping it sets this to null, which makes
     * rebuild show the optional rows and lets saving copy their values.
     */
    private MedicineRecyclerViewHelper.More mMore;

    @Override
    public int contentViewResID() {
        return R.layout.activity_drug_edit;
    }

    @Override
    public void initData() {
        mUserDrug = (UserDrug) getIntent().getSerializableExtra("extra_user_drug");
        setTitle(mUserDrug == null ? R.string.new_drug : R.string.edit_drug);

        mHelper = new MedicineRecyclerViewHelper();
        mName = (MedicineRecyclerViewHelper.TitleContentEntity) mHelper.createTitleContent("药品名称", "请输入药品名称").require();
        // The extra argument 2 is passed only to the total-dose row; the required marks on the
        // name and dose rows match the checks in onSaveMedicine.
        mTotalDoes = (MedicineRecyclerViewHelper.TitleContentEntity) mHelper.createTitleContent("总剂量", "请输入药品总剂量", 2).require();

        // more
        mMore = mHelper.createMore(entity -> {
            mMore = null;
            rebuild();
        });

        mAvatar = mHelper.createAvatar("药品头像", null,this);

        mFunc = mHelper.createTitleContentMulti("药品作用", "请输入药品作用");
        mUseCount = mHelper.createTitleContent("疗程", "请是输入疗程");
        mManufacturer = mHelper.createTitleContent("厂家", "请是输入厂家");
        mNotice = mHelper.createTitleContentMulti("注意事项", "请是输入注意事项");
        mRemindExtra = mHelper.createCheck("是否提醒补充", false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // initData does not call rebuild, so rows appear only when the first list callback or the
        // "more" tap calls rebuild.
        mRecyclerView.setAdapter(mHelper.adapter);

        if (mUserDrug != null) {
            mName.setValue(mUserDrug.getName(), false);
            mTotalDoes.setValue(String.valueOf(mUserDrug.getNum()), false);
            mAvatar.setAvatar(mUserDrug.getAvatar());
            mFunc.setValue(mUserDrug.getEffect(), false);
            mUseCount.setValue(mUserDrug.getCourseOfTreatment(), false);
            mManufacturer.setValue(mUserDrug.getVendor(), false);
            mNotice.setValue(mUserDrug.getAttention(), false);
            mRemindExtra.setCheck(mUserDrug.getRemindInd() == 1);
        }

        mPresenter = new HealthMedicineAddBoxPresenter(this, this);
        // Both list requests report back through this activity's callbacks; each one that succeeds
        // creates its spinner and rebuilds the rows.
        mPresenter.getMedicineUnitList("2");
        mPresenter.getMedicineUnitList("3");
    }

    @OnClick(R.id.add_box)
    void onSaveMedicine() {
        String name = mName.getValue();
        // Fields are checked in row order, and the first problem shows a toast and stops the save.
        if (name.isEmpty()) {
            ToastUtils.showShortToast(this, mName.getHint());
            return;
        }
        Category cat = mCategory == null ? null : mCategory.getSelectItem();
        if (cat == null) {
            ToastUtils.showShortToast(this, "请选择剂药品分类");
            return;
        }
        String unit = mUnit == null || mUnit.getSelectItem() == null ? "" : mUnit.getSelectItem().getLabel();
        if (unit.isEmpty()) {
            ToastUtils.showShortToast(this, "请选择剂量单位");
            return;
        }
        // Any parse failure, including an empty value, leaves num null; for example "12.5" becomes
        // 12.5 while "abc" shows the dose hint.
        Double num = null;
        try {
            num = Double.parseDouble(mTotalDoes.getValue());
        } catch (Exception e) {
        }
        if (num == null) {
            ToastUtils.showShortToast(this, mTotalDoes.getHint());
            return;
        }

        UserDrug userDrug = mUserDrug != null ? mUserDrug : new UserDrug();
        userDrug.setName(name);
        userDrug.setUnit(unit);
        userDrug.setNum(num);
        userDrug.setHaId(App.account().currentUser().getaId());
        userDrug.setHptId(cat.getId());
        // The remind flag is stored as 1 when checked and 2 otherwise, matching the == 1 test used
        // when loading.
        userDrug.setRemindInd(mRemindExtra.isCheck() ? 1 : 2);
        // While the optional rows are collapsed their values are not copied, so an edited drug
        // keeps its earlier effect, course, notice and vendor.
        if (mMore == null) {
            userDrug.setEffect(mFunc.getValue());
            userDrug.setCourseOfTreatment(mUseCount.getValue());
            userDrug.setAttention(mNotice.getValue());
            userDrug.setVendor(mManufacturer.getValue());
        }

        // 更新药品
        if (mUserDrug != null) {
            mPresenter.modifyMedicine(userDrug, mAvatar.getAvatarFile());
        } else {
            mPresenter.addMedicine(userDrug, mAvatar.getAvatarFile());
        }

    }

    /**
     * Rebuilds the whole row list in a fixed order each time, skipping the spinners that have not
     * arrived yet and showing either the "more" row or the optional rows after a separator.
     */
    private void rebuild() {
        MedicineRecyclerViewHelper.Editor editor = mHelper.editor();
        editor.addEntity(mName);
        if (mCategory != null) editor.addEntity(mCategory);
        if (mUnit != null) editor.addEntity(mUnit);
        editor.addEntity(mTotalDoes);

        if (mMore != null) {
            editor.addEntity(mHelper.createSeparator());
            editor.addEntity(mMore);
        } else {
            editor.addEntity(mHelper.createSeparator());
            editor.addEntity(mAvatar);
            editor.addEntity(mFunc);
            editor.addEntity(mUseCount);
            editor.addEntity(mManufacturer);
            editor.addEntity(mNotice);
            editor.addEntity(mRemindExtra);
        }

        editor.apply(true);
    }

    /**
     * 获取单位成功
     *
     * @param categoryVOList
     */
    @Override
    public void getMedicineUnitListSuccess(List<Category> categoryVOList) {
        // Defaults to the first unit; when editing, the first unit whose label equals the drug's
        // unit is chosen, so labels [mg, ml] with unit "ml" select index 1.
        int selectIndex = 0;
        if (mUserDrug != null && categoryVOList != null) {
            for (int i = 0; i < categoryVOList.size(); i++) {
                if (mUserDrug.getUnit().equals(categoryVOList.get(i).getLabel())) {
                    selectIndex = i;
                    break;
                }
            }
        }
        // Replacing the spinner on each call means a repeated callback resets the user's choice to
        // the computed index.
        mUnit = (MedicineRecyclerViewHelper.SpinnerEntity<Category>) mHelper.createSpinnerEntity("剂量单位", categoryVOList, selectIndex, Category::getLabel).require();
        rebuild();
    }

    @Override
    public void getMedicineUnitListFailed(String error) {

    }

    /**
     * 获取药品分类成功
     *
     * @param categoryVOList
     */
    @Override
    public void getMedicineTypeListSuccess(List<Category> categoryVOList) {
        // When editing, the category whose id equals the drug's category id is selected; with no
        // match the first entry stays selected.
        int selectIndex = 0;
        if (mUserDrug != null && categoryVOList != null) {
            int catId = mUserDrug.getHptId();
            for (int i = 0; i < categoryVOList.size(); i++) {
                if (catId == categoryVOList.get(i).getId()) {
                    selectIndex = i;
                    break;
                }
            }
        }
        mCategory = (MedicineRecyclerViewHelper.SpinnerEntity<Category>) mHelper.createSpinnerEntity("药品分类", categoryVOList, selectIndex, Category::getLabel).require();
        rebuild();
    }

    @Override
    public void getMedicineTypeListFailed(String error) {

    }

    @Override
    public void getMedicineSegmentListSuccess(List<Category> segments) {

    }

    @Override
    public void getMedicineSegmentListFailed(String error) {

    }

    @Override
    public void addMedicineBoxSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addMedicineBoxFailed(String error) {
        // An error starting with "22" is expected to hold a comma and a message, e.g. "22,text"
        // shows "text", and the app then returns to its main screen.
        if (error.startsWith("22")) { // 跳转到主页
            ToastUtils.showShortToast(this, error.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, error);
        }
    }

    /**
     * 选择头像
     */
    @Override
    public void onAvatar(MedicineRecyclerViewHelper.AvatarEntity entity) {
        // Only one photo can be picked, so the result handler reads just the first path.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start(this, PhotoPicker.REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                if (data != null) {
                    List<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // The new path replaces the shown avatar, and notifyDataSetChanged redraws it;
                    // the file is uploaded only when the drug is saved.
                    mAvatar.setAvatar(photos.get(0));
                    mAvatar.notifyDataSetChanged();
                }
            }
        }
    }
}
