/*
 * Shows the current user's medicine box as a two-column grid and lets the user search it, add
 * drugs, edit them and delete them. Searches go out through HealthMedicineBoxPresenter, and the
 * results come back in searchMedicineNameSuccess, which refills mDrugs, the list the grid adapter
 * reads. Additions and edits open DrugEditActivity for a result, and deletions go through
 * HealthMedicinePresenter after a confirmation dialog. Each successful change ends in reloadData,
 * which clears the search box and queries the whole box again. After an edit or a delete, this
 * activity also sets its own result to RESULT_OK.
 */
package com.alvetor.health.view.activity.health;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.presenter.HealthMedicineBoxPresenter;
import com.alvetor.health.presenter.HealthMedicinePresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.IHealthDeleteMedicine;
import com.alvetor.health.view.view.IHealthMedicine;
import com.alvetor.health.view.view.IHealthMedicineBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HealthMedicineBoxActivity extends BaseFragmentActivity implements IHealthMedicineBox, IHealthMedicine, IHealthDeleteMedicine,TextView.OnEditorActionListener {

    /**
     * Request codes for DrugEditActivity. onActivityResult uses them to tell a finished addition
     * from a finished edit, and only an edit sets this screen's own result.
     */
    private static final int REQUEST_NEW_MEDICINE = 0xf001;
    private static final int REQUEST_EDIT_MEDICINE = 0xf002;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_view)
    EditText mSearchView;
    /**
     * This list is final and handed to InnerAdapter in its constructor, so updates clear and
     * refill it in place and then notify the adapter.
     */
    private final ArrayList<UserDrug> mDrugs = new ArrayList<>();
    private HealthMedicineBoxPresenter mMedicineBoxPresenter;
    private HealthMedicinePresenter mMedicinePresenter;

    @Override
    public int contentViewResID() {
        return R.layout.activity_health_medicine_box;
    }

    @Override
    public void initData() {
        setTitle("药盒管理");
        // The activity is passed in as the callback target, so presenter results arrive in the
        // interface methods below.
        mMedicineBoxPresenter = new HealthMedicineBoxPresenter(this, this);
        mMedicineBoxPresenter.getUserMedicineBoxList(1, App.account().currentUser().getaId(), null);
        mMedicinePresenter = new HealthMedicinePresenter(this, this, this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(new InnerAdapter());
        // Pressing the keyboard's search action runs onEditorAction, which sends the trimmed text
        // as the name filter.
        mSearchView.setOnEditorActionListener(this);
        reloadData();
    }

    @OnClick(R.id.new_drug)
    void newMedicineClick() {
        Intent intent = new Intent(this, DrugEditActivity.class);
        startActivityForResult(intent, REQUEST_NEW_MEDICINE);
    }

    @Override
    protected void onUserChange() {
        super.onUserChange();
        reloadData();
    }

    /**
     * Resets to the unfiltered list. The box is emptied first so that onEditorAction reads an
     * empty string and passes null as the name. The call is made directly with a null KeyEvent
     * because no key press is involved.
     */
    private void reloadData() {
        mSearchView.getText().clear();
        onEditorAction(mSearchView, EditorInfo.IME_ACTION_SEARCH, null);
    }

    /**
     * The plan, unit, type and add callbacks of the implemented view interfaces do nothing on this
     * screen; only the search and delete results are acted on.
     */
    @Override
    public void getMedicinePlanDetailSuccess(UserDrugPlan userDrugPlan) {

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

    }

    @Override
    public void addMedicineFailed(String error) {

    }

    @Override
    public void searchMedicineNameSuccess(List<UserDrug> userDrugVOList) {
        // Because the list is cleared before it is refilled, a null result leaves an empty grid
        // instead of the previous contents.
        mDrugs.clear();
        if (userDrugVOList != null) {
            mDrugs.addAll(userDrugVOList);
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void searchMedicineNameSuccess() {

    }

    @Override
    public void searchMedicineNameFailed(String error) {
        // On a search error a short toast is shown and the grid keeps whatever it showed before.
        ToastUtils.showShortToast(this, error);
    }

    @Override
    public void getMedicineUnitListSuccess(List<Category> categoryVOList) {

    }

    @Override
    public void getMedicineUnitListFailed(String error) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as leaving DrugEditActivity with back, changes
        // nothing here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_NEW_MEDICINE) {
            reloadData();
            Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_MEDICINE) {
            reloadData();
            // Only the edit path passes RESULT_OK on to this activity's caller. A new drug reloads
            // the grid without setting a result.
            setResult(Activity.RESULT_OK);
            Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds each UserDrug to a grid cell. Because it is built over mDrugs, it shows whatever that
     * list holds at the last notify.
     */
    private class InnerAdapter extends BaseQuickAdapter<UserDrug, BaseViewHolder> {

        InnerAdapter() {
            super(R.layout.item_helath_medicine_box_list, mDrugs);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserDrug item) {
            ImageView icon = helper.getView(R.id.icon);
            // Glide shows photo_album_default while the avatar loads and medicine_default if
            // loading fails.
            Glide.with(HealthMedicineBoxActivity.this)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.photo_album_default)
                    .error(R.drawable.medicine_default)
                    .into(icon);
            final String fmt = getString(R.string.fmt_medicine_count);
            TextView number = helper.getView(R.id.number);
            // The count format receives the quantity already turned into a string, followed by the
            // unit. For a num of 3, the first argument is "3".
            number.setText(String.format(Locale.getDefault(), fmt, String.valueOf(item.getNum()), item.getUnit()));
            TextView name = helper.getView(R.id.name);
            name.setText(item.getName());
            TextView del = helper.getView(R.id.delete);
            // Each button carries its UserDrug under VIEW_TAG_KEY so the shared handlers can tell
            // which row was tapped. Tags and listeners are set again on every bind because cells
            // are reused for other rows.
            del.setTag(R.id.VIEW_TAG_KEY, item);
            del.setOnClickListener(v -> onDrugDelete(v));
            TextView edit = helper.getView(R.id.edit);
            edit.setTag(R.id.VIEW_TAG_KEY, item);
            edit.setOnClickListener(v -> onDrugEdit(v));
        }
    }

    /**
     * Asks for confirmation first; only the positive button calls the presenter with the drug's
     * id, and the outcome returns through deleteMedicineSuccess or deleteMedicineFailed. A touch
     * outside the dialog does not dismiss it.
     */
    private void onDrugDelete(View view) {
        UserDrug drug = (UserDrug) view.getTag(R.id.VIEW_TAG_KEY);
        new AlertDialog.Builder(this)
                .setTitle("是否删除 " + drug.getName() + " 药品？")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> mMedicinePresenter.deleteHealthUserMedicineBox(drug.getId()))
                .show().setCanceledOnTouchOutside(false);
    }

    /**
     * Opens DrugEditActivity with the drug under extra_user_drug; its result comes back under
     * REQUEST_EDIT_MEDICINE.
     */
    private void onDrugEdit(View view) {
        UserDrug drug = (UserDrug) view.getTag(R.id.VIEW_TAG_KEY);
        Intent intent = new Intent(this, DrugEditActivity.class);
        intent.putExtra("extra_user_drug", drug);
        startActivityForResult(intent, REQUEST_EDIT_MEDICINE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consumed = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is trimmed, and an empty result becomes null. So "  " lists the whole box,
            // while " abc " searches for "abc".
            String drugName = v.getEditableText().toString().trim();
            mMedicineBoxPresenter.getUserMedicineBoxList(1, App.account().currentUser().getaId(), drugName.isEmpty() ? null : drugName);
            consumed = true;
        }
        // Only the search action is consumed. For any other action this returns false, so the
        // editor's default handling runs.
        return consumed;
    }

    @Override
    public void isExitHealthPlanSuccess(Boolean result) {

    }

    @Override
    public void isExitHealthPlanFailed(String error) {

    }

    @Override
    public void deleteMedicineSuccess() {
        // After a delete, the unfiltered list is reloaded and this activity's result is set to
        // RESULT_OK.
        reloadData();
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void deleteMedicineFailed(String error) {
        // An error beginning with "22" carries its message after the first comma. For "22,abc" the
        // toast shows "abc", and then reBackMainActivity is called. Any other error is shown
        // whole.
        if (error.startsWith("22")) {
            ToastUtils.showShortToast(this, error.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, error);
        }
    }
}
