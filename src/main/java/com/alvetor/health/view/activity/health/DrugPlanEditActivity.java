/*
 * Drives a form screen for creating or editing a medication plan, built as one RecyclerView whose
 * rows are entity objects from MedicineRecyclerViewHelper. initData reads an optional plan from
 * the launching intent, creates the fixed rows, prefills them from that plan and starts the list
 * requests. The category, unit and time-segment spinner rows exist only after their success
 * callbacks create them. Every change to the form goes through rebuild, which re-lists the rows in
 * display order and decides which ones are editable. onSavePlan validates the rows, copies them
 * into a UserDrugPlan with its UserDrug, and passes both with any local files to
 * HealthMedicinePresenter; the result callbacks then show a toast and close the screen.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.model.server.vo.UserDrugPlanItem;
import com.alvetor.health.presenter.HealthMedicineAddBoxPresenter;
import com.alvetor.health.presenter.HealthMedicineBoxPresenter;
import com.alvetor.health.presenter.HealthMedicinePresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.IHealthMedicine;
import com.alvetor.health.view.view.IHealthMedicineAddBox;
import com.alvetor.health.view.view.IHealthMedicineBox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class DrugPlanEditActivity extends BaseFragmentActivity implements IHealthMedicineAddBox, MedicineRecyclerViewHelper.OnAvatar, MedicineRecyclerViewHelper.OnSearch, IHealthMedicineBox, IHealthMedicine {

    /**
     * Creates every row entity and supplies the adapter set in initData; rebuild lists the rows
     * through its editor.
     */
    public final MedicineRecyclerViewHelper mHelper = new MedicineRecyclerViewHelper();

    private HealthMedicineAddBoxPresenter mAddBoxPresenter;
    private HealthMedicineBoxPresenter mBoxPresenter;
    private HealthMedicinePresenter mPresenter;

    /**
     * Drug name row; its tag holds the UserDrug picked from search, and a non-null tag makes
     * rebuild lock all drug fields.
     */
    private MedicineRecyclerViewHelper.SearchEntity mName;
    private MedicineRecyclerViewHelper.RemindEntity mRemind;
    private MedicineRecyclerViewHelper.CheckEntity mRemindChecked;
    private MedicineRecyclerViewHelper.TitleContentEntity mTotalDoes;

    private MedicineRecyclerViewHelper.CheckEntity mRemindExtra;

    private MedicineRecyclerViewHelper.AvatarEntity mAvatar;
    private MedicineRecyclerViewHelper.TitleContentEntity mFunc;
    private MedicineRecyclerViewHelper.TitleContentEntity mManufacturer;
    private MedicineRecyclerViewHelper.TitleContentEntity mNotice;
    private MedicineRecyclerViewHelper.TitleContentEntity mUseCount;

    /**
     * Null until the matching list callback arrives, so rebuild and onSavePlan both test for null
     * before using it.
     */
    private MedicineRecyclerViewHelper.SpinnerEntity<Category> mCategory;
    private MedicineRecyclerViewHelper.SpinnerEntity<Category> mUnit;
    /**
     * Time-segment spinner; the times of its selected Category decide how many dose rows exist.
     */
    private MedicineRecyclerViewHelper.SpinnerEntity<Category> mSegment;
    /**
     * Collapse row for the optional drug details; it is set to null when tapped, and from then on
     * rebuild shows the detail rows and onSavePlan saves them.
     */
    private MedicineRecyclerViewHelper.More mMore;
    /**
     * Holds one dose row per time of the selected segment. The rows are reused across rebuilds
     * while the number of times stays the same, so typed doses survive, and onSavePlan turns them
     * into plan items in this order.
     */
    private ArrayList<MedicineRecyclerViewHelper.DoesEntity> mDoesEntities = new ArrayList<>();

    /**
     * Plan passed in through the intent; null means a new plan, otherwise the screen edits this
     * same object and onSavePlan writes back into it.
     */
    private UserDrugPlan mPlan;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @Override
    public int contentViewResID() {
        return R.layout.activity_medicine_use_add;
    }

    @Override
    public void initData() {
        // The title differs between adding, where there is no extra, and editing.
        mPlan = (UserDrugPlan) getIntent().getSerializableExtra("extra_user_drug_plan");

        if (mPlan == null) {
            setTitle("新增用药");
        } else {
            setTitle("修改用药");
        }

        // Rows marked require() here are mandatory; the detail rows below are created without it.
        mName = (MedicineRecyclerViewHelper.SearchEntity) mHelper.createSearch("药品名称", "请输入药品名称", this).require();
        mTotalDoes = (MedicineRecyclerViewHelper.TitleContentEntity) mHelper.createTitleContent("总剂量", "请输入药品总剂量", InputType.TYPE_CLASS_NUMBER).require();
        mRemind = (MedicineRecyclerViewHelper.RemindEntity) mHelper.createRemind("提醒内容", "请输入提醒内容").require();
        mRemindChecked = (MedicineRecyclerViewHelper.CheckEntity) mHelper.createCheck("是否提醒", false).require();

        // Tapping the collapse row drops it, so the next rebuild lists the avatar, effect, course,
        // vendor, attention and remind-extra rows in its place.
        mMore = mHelper.createMore((entity) -> {

            mMore = null;

            rebuild(true);

        });
        mAvatar = mHelper.createAvatar("药品头像", null, this);
        mFunc = mHelper.createTitleContentMulti("药品作用", "请输入药品作用");
        mUseCount = mHelper.createTitleContent("疗程", "请输入疗程");
        mManufacturer = mHelper.createTitleContent("厂家", "请输入厂家");
        mNotice = mHelper.createTitleContentMulti("注意事项", "请输入注意事项");

        mRemindExtra = mHelper.createCheck("是否提醒补充", false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // When editing, the rows are prefilled from the plan. A non-null audio URL puts the remind
        // row in voice mode with that URL; otherwise the row shows the text content. Remind
        // indicators read as checked only when they equal 1.
        if (mPlan != null) {
            UserDrug drug = mPlan.getUserDrugVO();
            mName.setValue(drug.getName(), true);
            mTotalDoes.setValue(String.valueOf(drug.getNum()), true);
            if (mPlan.getRemindAudioUrl() != null) {
                mRemind.setContent(mPlan.getRemindAudioUrl(), true);
            } else {
                mRemind.setContent(mPlan.getRemindContent(), false);
            }
            if (mPlan.getRemindInd() != null) {
                mRemindChecked.setCheck(mPlan.getRemindInd() == 1);
            }
            mAvatar.setAvatar(drug.getAvatar());
            mFunc.setValue(drug.getEffect(), false);
            mUseCount.setValue(drug.getCourseOfTreatment(), false);
            mManufacturer.setValue(drug.getVendor(), false);
            mNotice.setValue(drug.getAttention(), false);
            if (drug.getRemindInd() != null) {
                mRemindExtra.setCheck(drug.getRemindInd() == 1);
            }
        }

        mRecyclerView.setAdapter(mHelper.adapter);

        // The three requests differ only by their argument; the spinner rows appear only once the
        // list callbacks below create them and call rebuild.
        mAddBoxPresenter = new HealthMedicineAddBoxPresenter(this, this);
        mAddBoxPresenter.getMedicineUnitList("4");
        mAddBoxPresenter.getMedicineUnitList("3");
        mAddBoxPresenter.getMedicineUnitList("2");

        mBoxPresenter = new HealthMedicineBoxPresenter(this, this);
        mPresenter = new HealthMedicinePresenter(this, this);

        // Recompositions triggered by the helper rebuild with false, so dose rows keep their
        // current time and dose instead of being reset from the plan items.
        mHelper.setOnRecomponet(() -> {
            rebuild(false);
        });

        rebuild(true);
    }

    /**
     * Fills the form from a drug chosen in the search dialog and stores that drug as the name
     * row's tag, which makes the next rebuild lock the drug fields. Category is matched by id
     * through compareTo, and unit by label.
     */
    private void fromDrug(UserDrug drug) {
        mName.setValue(drug.getName(), true);
        mName.setTag(drug);
        mTotalDoes.setValue(String.valueOf(drug.getNum()), true);

        mCategory.setSelect(c -> c.getId().compareTo(drug.getHptId()) == 0);
        mUnit.setSelect(c -> c.getLabel().equals(drug.getUnit()));

        mUnit.setFlag(true);
        mCategory.setFlag(true);

        mAvatar.setAvatar(drug.getAvatar());

        mFunc.setValue(drug.getEffect(), false);
        mUseCount.setValue(drug.getCourseOfTreatment(), false);
        mManufacturer.setValue(drug.getVendor(), false);
        mNotice.setValue(drug.getAttention(), false);
        if (drug.getRemindInd() != null) {
            mRemindExtra.setCheck(1 == drug.getRemindInd());
        }

        rebuild(true);
    }

    /**
     * Re-lists all rows in display order: name, category and unit when loaded, total dose, the
     * segment block, the remind rows, then either the collapse row or the detail rows, and finally
     * sets editability. With requireUseSegment true and a plan present, the first min(dose rows,
     * plan items) dose rows take their time and dose from the plan items; with false they keep
     * their own values.
     */
    private void rebuild(boolean requireUseSegment) {
        MedicineRecyclerViewHelper.Editor editor = mHelper.editor();

        editor.addEntity(mName);
        if (mCategory != null) {
            editor.addEntity(mCategory);
        }

        if (mUnit != null) {
            editor.addEntity(mUnit);
        }

        editor.addEntity(mTotalDoes);

        Category c = null;
        // 用药时段
        if (mSegment != null) {

            c = mSegment.getSelectItem();

            editor.addEntity(mHelper.createSeparator());
            editor.addEntity(mSegment);

            // Dose rows are recreated only when the number of times changes, and an empty times
            // list leaves the existing rows as they are. For example, three times give rows marked
            // first, middle and last; two give first and last; one gives a single row.
            List<String> times = c.getTimes();
            if (!times.isEmpty()) {
                // 时段变了，还是刷新界面吧
                if (times.size() != mDoesEntities.size()) {
                    mDoesEntities.clear();
                    if (times.size() == 1) {
                        // 只有一个时段
                        MedicineRecyclerViewHelper.DoesEntity entity = (MedicineRecyclerViewHelper.DoesEntity) mHelper.createDoes("用药时段", "填入剂量").require().single();
                        entity.setTime(times.get(0));
                        mDoesEntities.add(entity);
                    } else {
                        for (int i = 0; i < times.size(); i++) {
                            MedicineRecyclerViewHelper.DoesEntity tempEntity = (MedicineRecyclerViewHelper.DoesEntity) mHelper.createDoes("用药时段", "填入剂量").require();
                            tempEntity.setTime(times.get(i));
                            mDoesEntities.add(tempEntity);
                            if (i == 0) {
                                tempEntity.first();
                            } else if (i == times.size() - 1) {
                                tempEntity.last();
                            } else {
                                tempEntity.middle();
                            }
                        }
                    }
                }
            }
            // 如果用药计划存在
            if (mPlan != null) {
                // Plan items are matched to dose rows by position; with 2 rows and 3 items, only
                // the first two items are copied.
                for (int i = 0; i < Math.min(mDoesEntities.size(), mPlan.getItems().size()); i++) {
                    MedicineRecyclerViewHelper.DoesEntity entity = mDoesEntities.get(i);
                    UserDrugPlanItem item = (UserDrugPlanItem) mPlan.getItems().get(i);
                    entity.setTime(requireUseSegment ? item.getTime() : entity.getTime());
                    entity.setDoes(requireUseSegment ? item.getDose() : entity.getDoubleDoes());
                }
            }

            editor.addEntity(mHelper.createSeparator());
            editor.addEntities(mDoesEntities);

        }

        editor.addEntity(mHelper.createSeparator());
        editor.addEntities(mRemind.entities());
        // The remind toggle is always listed as optional and enabled, regardless of the locking
        // below.
        editor.addEntity(mRemindChecked.optional().enable());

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

        // There are three locking states. A drug picked from search locks every drug field, total
        // dose included. Editing an existing plan locks everything except total dose. A new plan
        // with a typed name leaves every field editable.
        boolean detailDisable = mName.getTag() != null;
        if (!detailDisable) {
            // 如果是修改
            if (mPlan != null) {
                mName.disable();
                if (mCategory != null) {
                    mCategory.disable();
                }
                if (mUnit != null) {
                    mUnit.disable();
                }
                mTotalDoes.enable();
                mAvatar.disable();
                mFunc.disable();
                mUseCount.disable();
                mManufacturer.disable();
                mNotice.disable();
                mRemindExtra.disable();
            } else {
                mName.enable();
                if (mCategory != null) {
                    mCategory.enable();
                }
                if (mUnit != null) {
                    mUnit.enable();
                }
                mTotalDoes.enable();
                mAvatar.enable();
                mFunc.enable();
                mUseCount.enable();
                mManufacturer.enable();
                mNotice.enable();
                mRemindExtra.enable();
            }
        } else {
            mName.disable();
            if (mCategory != null) {
                mCategory.disable();
            }
            if (mUnit != null) {
                mUnit.disable();
            }
            mTotalDoes.disable();
            mAvatar.disable();
            mFunc.disable();
            mUseCount.disable();
            mManufacturer.disable();
            mNotice.disable();
            mRemindExtra.disable();
        }

        editor.apply();
    }

    /**
     * Builds the unit spinner with the first entry selected. When editing, it flags the spinner
     * and moves the selection to the entry whose label equals the plan drug's unit. It then
     * rebuilds with true, which also reapplies the plan items to the dose rows.
     */
    @Override
    public void getMedicineUnitListSuccess(List<Category> categoryVOList) {
        mUnit = (MedicineRecyclerViewHelper.SpinnerEntity<Category>) mHelper.createSpinnerEntity("剂量单位", categoryVOList, 0, Category::getLabel).require();
        if (mPlan != null) {
            mUnit.setFlag(true);
        }
        if (mPlan != null) {
            mUnit.setSelect(c -> mPlan.getUserDrugVO().getUnit().equals(c.getLabel()));
        }
        rebuild(true);
    }

    /**
     * A failed unit list shows the error and closes the screen, since saving cannot pass the unit
     * check without this spinner.
     */
    @Override
    public void getMedicineUnitListFailed(String error) {
        ToastUtils.showLongToast(DrugPlanEditActivity.this, error);
        finish();
    }

    /**
     * Works like the unit callback, but for the category spinner, matching the plan drug's HptId
     * against each entry's id with compareTo.
     */
    @Override
    public void getMedicineTypeListSuccess(List<Category> categoryVOList) {
        mCategory = (MedicineRecyclerViewHelper.SpinnerEntity<Category>) mHelper.createSpinnerEntity("药品分类", categoryVOList, 0, Category::getLabel).require();
        if (mPlan != null) {
            mCategory.setFlag(true);
        }
        if (mPlan != null) {
            mCategory.setSelect(c -> mPlan.getUserDrugVO().getHptId().compareTo(c.getId()) == 0);
        }
        rebuild(true);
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

    /**
     * Builds the segment spinner. When editing, the preselected index is the plan's item count
     * minus one, so a plan with 3 items starts at index 2.
     */
    @Override
    public void getMedicineSegmentListSuccess(List<Category> segments) {

        // 修改时按用药计划的条数选中对应时段
        int selectIndex = 0;
        if (mPlan != null) {
            selectIndex = mPlan.getItems().size() - 1;
        }
        mSegment = (MedicineRecyclerViewHelper.SpinnerEntity<Category>) mHelper.createSpinnerEntity("用药时段", segments, selectIndex, Category::getLabel).require();
        // Changing the segment rebuilds with requireUseSegment true.
        mSegment.onSpinner((entity) -> {
            rebuild(true);
        });
        rebuild(true);

    }

    @Override
    public void getMedicineSegmentListFailed(String error) {

    }

    @Override
    public void addMedicineBoxSuccess() {

    }

    @Override
    public void addMedicineBoxFailed(String error) {

    }

    /**
     * Opens the photo picker for one photo, with camera and preview enabled and GIFs hidden; the
     * pick returns to onActivityResult under PhotoPicker.REQUEST_CODE.
     */
    @Override
    public void onAvatar(MedicineRecyclerViewHelper.AvatarEntity entity) {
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

        // Only a successful picker result that carries data is used; the first selected path
        // becomes the avatar, and the row is refreshed so the image shows.
        if (RESULT_OK == resultCode && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                mAvatar.setAvatar(photos.get(0));

                mAvatar.notifyDataSetChanged();
            }
        }
    }

    /**
     * Validates in this order: name, category, unit, total dose, every dose row, and the remind
     * content for a new plan only. It stops at the first gap with a toast.
     */
    @OnClick(R.id.button_save)
    void onSavePlan() {
        String name = mName.getValue();
        if (name.isEmpty()) {
            ToastUtils.showShortToast(DrugPlanEditActivity.this, mName.getHint());
            return;
        }

        Category category = mCategory == null ? null : mCategory.getSelectItem();
        if (category == null) {
            ToastUtils.showShortToast(DrugPlanEditActivity.this, "请选择药品种类");
            return;
        }

        Category unit = mUnit == null ? null : mUnit.getSelectItem();
        if (unit == null) {
            ToastUtils.showShortToast(DrugPlanEditActivity.this, "请选择剂量单位");
            return;
        }

        String totalDoes = mTotalDoes.getValue();
        if (totalDoes.isEmpty()) {
            ToastUtils.showShortToast(DrugPlanEditActivity.this, "请输入总剂量");
            return;
        }

        // Plan items follow the order of the dose rows, each carrying that row's time and its dose
        // as a double.
        List<UserDrugPlanItem> planItems = new ArrayList<>();
        for (MedicineRecyclerViewHelper.DoesEntity entity : mDoesEntities) {
            if (entity.getDoes().isEmpty()) {
                ToastUtils.showShortToast(DrugPlanEditActivity.this, "请输入剂量");
                return;
            }
            UserDrugPlanItem item = new UserDrugPlanItem();
            item.setTime(entity.getTime());
            item.setDose(entity.getDoubleDoes());
            planItems.add(item);
        }

        String remindContent = mRemind.getContent();
        if (remindContent.isEmpty() && mPlan == null) {
            ToastUtils.showShortToast(DrugPlanEditActivity.this, "请输入提醒内容");
            return;
        }
        // Collects the local files sent with the plan: a recorded voice reminder and, while the
        // detail rows are shown, the chosen avatar file.
        List<File> files = new ArrayList<>();

        UserDrugPlan plan = mPlan == null ? new UserDrugPlan() : mPlan;

        plan.setaId(App.account().currentUser().getaId());
        // A text reminder clears the audio. A voice value starting with http is left as it is,
        // while a local path is queued for upload and the stored audio is cleared.
        if (!mRemind.isVoice()) {
            plan.setRemindContent(mRemind.getContent());
            plan.setRemindAudio(null);
        } else {
            String voiceAudio = mRemind.getContent();
            if (!voiceAudio.isEmpty()) {
                if (!voiceAudio.startsWith("http")) {
                    files.add(new File(mRemind.getContent()));
                    plan.setRemindAudio(null);
                }
            }
        }

        // Indicators are stored as 1 for checked and 2 for unchecked, matching the == 1 reads when
        // loading; dayTimes is the dose row count, for example 3 for a three-time segment.
        plan.setRemindInd(mRemindChecked.isCheck() ? 1 : 2);
        plan.setDayTimes(mDoesEntities.size());
        plan.setItems(planItems);
        // The drug comes from the edited plan first, then from the search pick, and otherwise is a
        // new UserDrug.
        UserDrug userDrug = mPlan == null ? null : mPlan.getUserDrugVO();
        if (userDrug == null) {
            userDrug = (UserDrug) mName.getTag();
        }

        if (userDrug == null) {
            userDrug = new UserDrug();
        } else {
            if (!mName.getValue().equals(userDrug.getName())) {
                // 名字已修改，清除药品 id
                userDrug.setId(null);
            }
        }

        // Both aId and HaId get the current user's aId; total dose is parsed with
        // Double.parseDouble from the numeric input row.
        userDrug.setaId(App.account().currentUser().getaId());
        userDrug.setName(name);
        userDrug.setUnit(unit.getLabel());
        userDrug.setNum(Double.parseDouble(totalDoes));
        userDrug.setHaId(App.account().currentUser().getaId());
        userDrug.setHptId(category.getId());
        userDrug.setRemindInd(mRemindExtra.isCheck() ? 1 : 2);
        // Detail fields are written only while the detail rows are expanded; otherwise the drug
        // keeps whatever values it already held.
        if (mMore == null) {
            userDrug.setEffect(mFunc.getValue());
            userDrug.setCourseOfTreatment(mUseCount.getValue());
            userDrug.setAttention(mNotice.getValue());
            userDrug.setVendor(mManufacturer.getValue());
            File avatarFile = mAvatar.getAvatarFile();
            if (avatarFile != null) {
                files.add(avatarFile);
            }
        }

        plan.setUserDrugVO(userDrug);
        // Whether mPlan is null picks add versus modify here, and the same test picks the success
        // toast in addMedicineSuccess.
        if (mPlan == null) {
            // 新增操作
            mPresenter.addMedicinePlay(plan, files);
        } else {
            // 修改计划
            mPresenter.modifyMedicinePlay(plan, files);
        }
    }

    @Override
    public void onSearch(MedicineRecyclerViewHelper.SearchEntity entity) {
        // Searches page 1 of the current user's medicine box by the typed name, sending null when
        // the name is empty.
        mBoxPresenter.getUserMedicineBoxList_adjust(1, App.account().currentUser().getaId(), mName.getValue().isEmpty() ? null : mName.getValue());
    }

    /**
     * Shows the matching names in a dialog that ignores taps outside it. Names are added in list
     * order, so the tapped index picks the same drug from the list. A null or empty result shows
     * nothing.
     */
    @Override
    public void searchMedicineNameSuccess(List<UserDrug> userDrugVOList) {
        ArrayList<String> names = new ArrayList<>();

        if (userDrugVOList != null) {
            for (UserDrug drug : userDrugVOList) {
                names.add(drug.getName());
            }
        }

        if (!names.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(names.toArray(new String[names.size()]), (dialog, which) -> {
                dialog.dismiss();
                fromDrug(userDrugVOList.get(which));
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void getMedicinePlanDetailSuccess(UserDrugPlan userDrugPlanVO) {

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

    @Override
    public void addMedicineSuccess() {
        if (mPlan == null) {
            ToastUtils.showLongToast(DrugPlanEditActivity.this, "新增成功");
        } else {
            ToastUtils.showLongToast(DrugPlanEditActivity.this, "修改成功");
        }
        // Reports RESULT_OK to the caller and closes the screen, for both adding and editing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * An error starting with 22 shows only the text after its first comma and sends the app back
     * to the main activity. Any other error is shown whole, and the screen stays open.
     */
    @Override
    public void addMedicineFailed(String error) {
        if (error.startsWith("22")) {
            ToastUtils.showShortToast(DrugPlanEditActivity.this, error.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(DrugPlanEditActivity.this, error);
        }
    }

    @Override
    public void searchMedicineNameSuccess() {

    }

    @Override
    public void searchMedicineNameFailed(String error) {
        // Every search failure shows the same not-found toast; the error text is not shown.
        ToastUtils.showShortToast(DrugPlanEditActivity.this, "没有找到药品");
    }
}
