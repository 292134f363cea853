/*
 * Shows the current user's medicine plans for one of six four-hour slots of the day, chosen by
 * tab. It lets the user mark a dose as taken, edit or delete a plan, or open screens to add plans
 * or view the medicine box. Each tab carries an InnerTimeSegment tag, and reloadData sends the
 * selected tag's start and end to HealthMedicinePresenter; its list callback rebuilds mEntities
 * for the shared adapter. Taking a dose, deleting and results from the started screens all end in
 * reloadData, while editing first fetches the plan's detail and opens the editor from
 * searchMedicineDetailSucces. About one second after the first onResume, the tab for the current
 * time is selected.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.model.server.vo.UserDrugPlanItem;
import com.alvetor.health.presenter.HealthEatMedicineItemPresenter;
import com.alvetor.health.presenter.HealthMedicinePresenter;
import com.alvetor.health.presenter.HealthMedicineUserDrugDetail;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.IHealthDeleteMedicine;
import com.alvetor.health.view.view.IHealthEatMedicineItem;
import com.alvetor.health.view.view.IHealthMedicine;
import com.alvetor.health.view.view.IHealthMedicineDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class HealthMedicineActivity extends BaseFragmentActivity implements TabLayout.OnTabSelectedListener, IHealthDeleteMedicine, IHealthMedicine, IHealthEatMedicineItem, IHealthMedicineDetail {
    /**
     * Request codes for the screens started from here; onActivityResult reloads after any of them
     * returns RESULT_OK.
     */
    private static final int REQUEST_NEW_PLAN = 0xF001;
    private static final int REQUEST_EDIT_PLAN = 0xF002;
    private static final int REQUEST_MEDICINE_BOX = 0xF003;

    /**
     * Six contiguous, inclusive slots that cover minutes 0 to 1439 of the day. Each index equals
     * the tab position it is attached to, and initData and onUserChange read this array by tab
     * index, so the layout must not hold more than six tabs.
     */
    private static final InnerTimeSegment[] TIME_SEGMENTS = {
            new InnerTimeSegment("00:00", "03:59", 0),
            new InnerTimeSegment("04:00", "07:59", 1),
            new InnerTimeSegment("08:00", "11:59", 2),
            new InnerTimeSegment("12:00", "15:59", 3),
            new InnerTimeSegment("16:00", "19:59", 4),
            new InnerTimeSegment("20:00", "23:59", 5)
    };
    @BindView(R.id.time_segment)
    TabLayout mTimeSegment;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private final ArrayList<InnerEntity> mEntities = new ArrayList<>();
    private boolean isTabLayoutInit = false;
    private HealthMedicinePresenter mPresenter;
    private HealthEatMedicineItemPresenter mEatMedicinePresenter;
    @BindView(R.id.NO_data)
    TextView mNO_data;
    private HealthMedicineUserDrugDetail mUserDrugDetail;

    /**
     * Converts the current time to minutes since midnight and returns the slot that holds it. For
     * example, 13:25 gives 13*60+25 = 805, which lies between 720 (12:00) and 959 (15:59), so the
     * slot is index 3.
     */
    private static InnerTimeSegment currentTimeSegment() {
        Calendar calendar = Calendar.getInstance();
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        int compareValue = InnerTimeSegment.compareValue(h, m);

        for (InnerTimeSegment segment : TIME_SEGMENTS) {
            if (compareValue >= InnerTimeSegment.compareValue(segment.start)
                    && compareValue <= InnerTimeSegment.compareValue(segment.end)) {
                return segment;
            }
        }
        return TIME_SEGMENTS[0];
    }

    @Override
    public int contentViewResID() {
        return R.layout.activity_health_medicine;
    }

    @Override
    public void initData() {
        setTitle("用药管理");
        // Tags every tab with its slot so reloadData can read the time window back from whichever
        // tab is selected; a tab without a custom view gets the tag but no label.
        for (int i = 0; i < mTimeSegment.getTabCount(); i++) {
            TabLayout.Tab tab = mTimeSegment.getTabAt(i);
            assert tab != null;
            View view = tab.getCustomView();
            if (view != null) {
                TextView segment = view.findViewById(R.id.segment);
                segment.setText(TIME_SEGMENTS[i].toString());
            }
            tab.setTag(TIME_SEGMENTS[i]);
        }
        // Set before the first reloadData, so each later tab change triggers a reload.
        mTimeSegment.setOnTabSelectedListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new InnerAdapter());

        // This activity is passed as the callback target, so all three presenters report to the
        // methods below.
        mPresenter = new HealthMedicinePresenter(this, this, this);

        mEatMedicinePresenter = new HealthEatMedicineItemPresenter(this, this);

        mUserDrugDetail = new HealthMedicineUserDrugDetail(this, this);

        reloadData();

    }

    private void reloadData() {
        // Reads the window from the selected tab's tag, which initData must set first; the end
        // bound is inclusive, e.g. 08:00 to 11:59.
        TabLayout.Tab tab = mTimeSegment.getTabAt(mTimeSegment.getSelectedTabPosition());
        InnerTimeSegment segment = (InnerTimeSegment) tab.getTag();

        assert segment != null;
        mPresenter.getUserMedicinePlayList(1, App.account().currentUser().getaId(), null, segment.start, segment.end);
    }

    private void useMedicine(UserDrugPlanItem item) {
        // The plan item's id goes to eatMedicine only on the positive button. setCancelable(false)
        // on the shown dialog stops back and outside touches from dismissing it, so one of the
        // buttons must be chosen.
        new AlertDialog.Builder(this).setTitle("是否服用该药品？").setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, (dialog, which) ->
                mEatMedicinePresenter.eatMedicine(item.getId())).show().setCancelable(false);
    }

    private void editMedicinePlan(UserDrugPlan plan) {
        // Does not open the editor directly: the fetched detail arrives in
        // searchMedicineDetailSucces, which starts DrugPlanEditActivity with it.
        mUserDrugDetail.getUserMedicineDetail(plan.getId());
    }

    private void deleteMedicinePlan(UserDrugPlan plan) {
        // Only outside touches are disabled here, so the back key can still dismiss the dialog. A
        // positive answer deletes by plan id, and deleteMedicineSuccess reloads the list.
        new AlertDialog.Builder(this).setTitle("是否删除 " + plan.getUserDrugVO().getName() + " 方案？").setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, (dialog, which) ->
                mPresenter.deleteHealthUserMedicinePlan(plan.getId())).show().setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.new_plan)
    void newPlan() {
        Intent intent = new Intent(this, DrugPlanEditActivity.class);
        startActivityForResult(intent, REQUEST_NEW_PLAN);
    }

    @OnClick(R.id.medicine_box)
    void medicineBox() {
        Intent intent = new Intent(this, HealthMedicineBoxActivity.class);
        startActivityForResult(intent, REQUEST_MEDICINE_BOX);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == REQUEST_NEW_PLAN || requestCode == REQUEST_EDIT_PLAN || requestCode == REQUEST_MEDICINE_BOX)) {
            reloadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag makes this run only on the first resume. Selecting the slot's tab fires
        // onTabSelected and so reloads. If the current slot is index 0 and tab 0 is already
        // selected, the reselect callback is empty and the list loaded in initData stays.
        if (!isTabLayoutInit) {
            // Select the tab of the current time segment once, after a short delay
            new Handler(Looper.myLooper()).postDelayed(() -> {
                InnerTimeSegment current = currentTimeSegment();
                mTimeSegment.getTabAt(current.index).select();
            }, 1000L);
            isTabLayoutInit = true;
        }
    }

    @Override
    protected void onUserChange() {
        super.onUserChange();
        InnerTimeSegment current = currentTimeSegment();

        // Repeats initData's tagging, then selects and scrolls to the current slot's tab. The
        // explicit reloadData after the loop covers the case where that tab was already selected
        // and no select callback reloads.
        for (int i = 0; i < mTimeSegment.getTabCount(); i++) {
            TabLayout.Tab tab = mTimeSegment.getTabAt(i);
            assert tab != null;
            View view = tab.getCustomView();
            if (view != null) {
                TextView segment = view.findViewById(R.id.segment);
                segment.setText(TIME_SEGMENTS[i].toString());
            }
            tab.setTag(TIME_SEGMENTS[i]);

            if (i == current.index) {
                tab.select();
                mTimeSegment.setScrollPosition(i, 0.0f, true);
            }
        }

        reloadData();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        reloadData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void isExitHealthPlanSuccess(Boolean data) {

    }

    @Override
    public void isExitHealthPlanFailed(String error) {

    }

    @Override
    public void deleteMedicineSuccess() {
        reloadData();
    }

    @Override
    public void deleteMedicineFailed(String error) {
        // An error starting with "22" is shown by its text after the first comma, then the app
        // returns to its main screen; any other error is shown whole.
        if (error.startsWith("22")) {
            ToastUtils.showShortToast(this, error.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, error);
        }
    }

    @Override
    public void getMedicinePlanDetailSuccess(UserDrugPlan plan) {

    }

    @Override
    public void searchMedicineDetailSucces(UserDrugPlan plan) {
        Intent intent = new Intent(this, DrugPlanEditActivity.class);
        intent.putExtra("extra_user_drug_plan", plan);
        startActivityForResult(intent, REQUEST_EDIT_PLAN);
    }

    @Override
    public void searchMedicineDetailFailed(String error) {

    }

    @Override
    public void getMedicinePlanDetailFailed(String error) {
        ToastUtils.showLongToast(this, error);
    }

    @Override
    public void getMedicinePlanListSuccess(List<UserDrugPlan> userDrugPlanVOList) {
        // Cleared on every success; a null or empty result shows the no-data view in place of the
        // list.
        mEntities.clear();
        if (userDrugPlanVOList == null || (userDrugPlanVOList != null && userDrugPlanVOList.size() == 0)) {
            mNO_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mNO_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            for (UserDrugPlan plan : userDrugPlanVOList) {
                mEntities.add(new InnerEntity(plan));
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void getMedicinePlanListFailed(String error) {
        // Leaves mEntities as they were but hides the list behind the no-data view.
        mNO_data.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void addMedicineSuccess() {

    }

    @Override
    public void addMedicineFailed(String error) {

    }

    @Override
    public void searchMedicineNameSuccess() {

    }

    @Override
    public void searchMedicineNameFailed(String error) {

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
    public void eatMedicineSuccess() {
        reloadData();
    }

    @Override
    public void eatMedicineFailed(String error) {
        ToastUtils.showLongToast(this, error);
    }


    private static class InnerTimeSegment {
        final String start;
        final String end;
        final int index;

        InnerTimeSegment(String start, String end, int index) {
            this.start = start;
            this.end = end;
            this.index = index;
        }

        @Override
        public String toString() {
            return start + "~" + end;
        }

        /**
         * Expects "H:M" text; for example, "08:30" splits to 8 and 30, giving 510 minutes since
         * midnight.
         */
        static int compareValue(String hh_mm) {
            String[] time = hh_mm.split(":");
            int h = Integer.parseInt(time[0]);
            int m = Integer.parseInt(time[1]);
            return compareValue(h, m);
        }

        static int compareValue(int hour, int minute) {
            return (hour * 60 + minute);
        }
    }

    /**
     * Wraps one plan and fills a plan row: icon, name, delete and edit actions, and one sub-row
     * per dose time.
     */
    private class InnerEntity {
        private final UserDrugPlan plan;

        InnerEntity(UserDrugPlan plan) {
            this.plan = plan;
        }

        void bind(BaseViewHolder holder) {
            LinearLayout container = holder.getView(R.id.segment_container);
            updateSegment(container);


            ImageView avatar = holder.getView(R.id.avatar);
            // Cleared so a recycled row does not keep another plan's icon while loading, or when
            // this plan has none.
            avatar.setImageDrawable(null);
            if (plan.getUserDrugVO().getAvatar() != null) {
                Glide.with(HealthMedicineActivity.this).load(plan.getUserDrugVO().getAvatar()).into(avatar);
            }
            TextView name = holder.getView(R.id.name);
            name.setText(plan.getUserDrugVO().getName());

            TextView delete = holder.getView(R.id.delete);
            delete.setOnClickListener(v -> deleteMedicinePlan(plan));

            TextView edit = holder.getView(R.id.edit);
            edit.setOnClickListener(v -> {
                editMedicinePlan(plan);
            });
        }

        private void updateSegment(LinearLayout container) {
            // Child views from earlier binds are kept in a stack stored in the container's tag, so
            // a recycled row reuses them instead of inflating new ones each time.
            Stack<View> cache = (Stack<View>) container.getTag(R.id.VIEW_TAG_KEY);
            if (cache == null) {
                cache = new Stack<>();
                container.setTag(R.id.VIEW_TAG_KEY, cache);
            }

            cache.clear();

            for (int i = 0; i < container.getChildCount(); i++) {
                cache.push(container.getChildAt(i));
            }

            // Every old child is detached before refilling, and each item then takes a cached view
            // or inflates a new one. For example, three old children and two items reuse two views
            // and leave one in the stack until the next bind clears it.
            container.removeAllViews();

            List<UserDrugPlanItem> items = this.plan.getItems();
            View view;
            final String numberFmt = getString(R.string.fmt_medicine_use_number);
            for (int i = 0; i < items.size(); i++) {
                UserDrugPlanItem item = items.get(i);
                if (cache.isEmpty()) {
                    view = getLayoutInflater().inflate(R.layout.item_helath_medicine_plan_state, container, false);
                } else {
                    view = cache.pop();
                }
                // Even positions are selected and odd ones are not, so the look of the sub-rows
                // alternates.
                view.setSelected(i % 2 == 0);

                TextView time = view.findViewById(R.id.time);
                TextView number = view.findViewById(R.id.number);
                TextView state = view.findViewById(R.id.use_state);

                time.setText(item.getTime());
                // Fills the format resource with the dose and the plan's unit, formatted under
                // Locale.CHINA.
                number.setText(String.format(Locale.CHINA, numberFmt, String.valueOf(item.getDose()), this.plan.getUserDrugVO().getUnit()));

                // An executeInd of 1 disables the button and shows the taken text, and a disabled
                // view does not fire the click listener set below. Any other value lets a click
                // open the confirm dialog.
                if (item.getExecuteInd() == 1) {
                    state.setEnabled(false);
                    state.setText(R.string.medicine_used_sim);
                } else {
                    state.setEnabled(true);
                    state.setText(R.string.medicine_use);
                }

                container.addView(view);

                state.setOnClickListener(v -> useMedicine(item));
            }
        }
    }

    private class InnerAdapter extends BaseQuickAdapter<InnerEntity, BaseViewHolder> {
        InnerAdapter() {
            // Shares mEntities, so getMedicinePlanListSuccess only has to refill that list and
            // notify.
            super(R.layout.item_helath_medicine_plan, mEntities);
        }

        @Override
        protected void convert(BaseViewHolder holder, InnerEntity item) {
            item.bind(holder);
        }
    }
}
