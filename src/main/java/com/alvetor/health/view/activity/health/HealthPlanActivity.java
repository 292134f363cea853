/*
 * Lists the current user's health plans, each with a switch showing whether it is open. Through
 * HealthPlanPresenter the user can toggle, open, create and delete plans. Each successful toggle
 * or delete, and each RESULT_OK from HealthPlanEditActivity, ends in a fresh getHealthPlanList
 * call whose result replaces mData, the list the adapter reads. Tapping a row first fetches the
 * full plan and opens the editor only once it arrives, while a long press asks for confirmation
 * before deleting.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Health;
import com.alvetor.health.presenter.HealthPlanPresenter;
import com.alvetor.health.util.NoDoubleClickListener;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.IHealthPlan;
import com.alvetor.health.view.view.IHealthPlanOpen;

import java.util.ArrayList;
import java.util.List;

public class HealthPlanActivity extends BaseFragmentActivity implements IHealthPlan, IHealthPlanOpen, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    View mNoData;
    private HealthPlanPresenter mPresenter;
    /**
     * Request codes for HealthPlanEditActivity. onActivityResult treats both the same way and
     * reloads the list on RESULT_OK.
     */
    private static final int REQUEST_NEW_PLAN = 0xe001;
    private static final int REQUEST_EDIT_PLAN = 0xe002;

    @Override
    public int contentViewResID() {
        return R.layout.activity_health_plan;
    }

    @Override
    public void initData() {
        setTitle("健康方案");
        mPresenter = new HealthPlanPresenter(this, this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        InnerAdapter adapter = new InnerAdapter();
        adapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mPresenter.getHealthPlanList(App.account().currentUser().getaId());
    }

    /**
     * Although it is declared after initData, this field is initialised when the activity is
     * constructed, before initData hands it to InnerAdapter. It is refilled in place because the
     * adapter keeps this object.
     */
    private final ArrayList<Health> mData = new ArrayList<>();

    public class InnerAdapter extends BaseQuickAdapter<Health, BaseViewHolder> {
        InnerAdapter() {
            super(R.layout.common_item_title_and_switcher, mData);
        }

        @Override
        protected void convert(BaseViewHolder helper, Health item) {
            ImageView view = helper.getView(R.id.switcher);
            RelativeLayout health_state = helper.getView(R.id.health_state);
            TextView name = helper.getView(R.id.name);
            // An openInd of 1 marks the plan as open: the switch is selected and the name is
            // black. Any other value leaves the switch unselected with a gray name.
            view.setSelected(item.getOpenInd() == 1);
            if (item.getOpenInd() == 1) {
                name.setTextColor(getResources().getColor(R.color.black));
            } else
                name.setTextColor(getResources().getColor(R.color.gray_));

            // The switch carries its Health under VIEW_TAG_KEY so onClickSwitcher can find which
            // plan to toggle.
            view.setTag(R.id.VIEW_TAG_KEY, item);
            // Gives pressed feedback by recolouring the row and the name while it is touched, and
            // restores them on release or cancel. Returning false leaves the event unconsumed, so
            // clicks and long clicks still fire.
            health_state.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        name.setTextColor(getResources().getColor(R.color.colorPrimary));
                        health_state.setBackgroundColor(getResources().getColor(R.color.blue_gray));
                        break;
                    case MotionEvent.ACTION_UP:
                        health_state.setBackgroundColor(Color.WHITE);
                        name.setTextColor(item.getOpenInd() == 1 ? getResources().getColor(R.color.black) :
                                getResources().getColor(R.color.gray_));
                    case MotionEvent.ACTION_CANCEL:
                        health_state.setBackgroundColor(Color.WHITE);
                        name.setTextColor(item.getOpenInd() == 1 ? getResources().getColor(R.color.black) :
                                getResources().getColor(R.color.gray_));
                        break;
                    default:
                        break;
                }
                return false;
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSwitcher(v);
                }
            });
            name.setText(item.getName());
            // A tap only asks the presenter for the full plan by id; the editor opens later, in
            // getHealthVoSuccess.
            helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mPresenter.getHealthPlan(App.account().currentUser().getaId(), item.getId());
                }
            });
        }
    }

    /**
     * Sends loginUser's aId first and currentUser's aId last, along with the plan id. The switch
     * shows the new state only after changeOpenHealthVoSuccess reloads the list.
     */
    private void onClickSwitcher(View view) {
        Health healthVO = (Health) view.getTag(R.id.VIEW_TAG_KEY);
        mPresenter.changePlanOpen(App.account().loginUser().getaId(), healthVO.getId(), App.account().currentUser().getaId());
    }

    @OnClick(R.id.new_plan)
    void onNewPlanClick() {
        Intent intent = new Intent(this, HealthPlanEditActivity.class);
        startActivityForResult(intent, REQUEST_NEW_PLAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled create or edit leaves the list as it is.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_EDIT_PLAN || requestCode == REQUEST_NEW_PLAN)) {
            mPresenter.getHealthPlanList(App.account().currentUser().getaId());
        }
    }

    @Override
    public void onUserChange() {
        super.onUserChange();
        mPresenter.getHealthPlanList(App.account().currentUser().getaId());
    }

    /**
     * Receives the plan fetched for a row tap and passes it to the editor under extra_health_plan.
     */
    @Override
    public void getHealthVoSuccess(Health vo) {
        Intent intent = new Intent(this, HealthPlanEditActivity.class);
        intent.putExtra("extra_health_plan", vo);
        startActivityForResult(intent, REQUEST_EDIT_PLAN);
    }

    @Override
    public void getHealthVoFailed(String error) {

    }

    @Override
    public void getHealthVoPlanListSuccess(List<Health> healthVOList) {
        // All list and view changes are posted to the UI thread, so this callback can be called
        // from any thread. Clearing, refilling and notifying stay in one runnable so the adapter
        // never binds a half-filled list.
        runOnUiThread(() -> {
            // The no-data view is shown only when the list is empty.
            mNoData.setVisibility(healthVOList.isEmpty() ? View.VISIBLE : View.GONE);
            mData.clear();
            mData.addAll(healthVOList);
            mRecyclerView.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void getHealthVoPlanListFailed(String error) {

    }

    @Override
    public void deleteHealthPlanSuccess() {
        mPresenter.getHealthPlanList(App.account().currentUser().getaId());
    }

    @Override
    public void deleteHealthPlanFailed(String error) {
        // An error starting with "22" shows the part after the first comma and then calls
        // reBackMainActivity; any other error is shown whole. The open-toggle failure below uses
        // the same handling.
        if (error.startsWith("22")) {
            ToastUtils.showShortToast(this, error.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, error);
        }
    }

    @Override
    public void changeOpenHealthVoSuccess() {
        mPresenter.getHealthPlanList(App.account().currentUser().getaId());
    }

    @Override
    public void changeOpenVoFailed(String error) {
        if (error.startsWith("22")) {
            ToastUtils.showShortToast(this, error.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, error);
        }

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        Health healthVo = mData.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("是否删除方案 " + healthVo.getName() + " ?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> mPresenter.deletePlan(App.account().currentUser().getaId(), healthVo.getId()));
        AlertDialog dlg = builder.show();
        dlg.setCanceledOnTouchOutside(false);

        // Returning true consumes the long press, so the row's click listener does not also run.
        return true;
    }
}
