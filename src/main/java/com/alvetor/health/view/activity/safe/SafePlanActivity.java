/*
 * Lists the security plans of the current user and family group, and lets the user add, edit,
 * toggle and delete them. SafePlanPresenter handles the list, plan detail and delete calls, and
 * SafePlanOpenPresenter handles on/off; their results come back through the ISafePlan and
 * ISafePlanOpen callbacks. Every successful change, every RESULT_OK from a child screen and every
 * group switch calls reloadData, which refetches the whole list and refills mSecurityData, the
 * adapter's backing list. Rows carry their Security in the VIEW_TAG_KEY tag so click handlers know
 * which plan was touched.
 */
package com.alvetor.health.view.activity.safe;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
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
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.SafePlanOpenPresenter;
import com.alvetor.health.presenter.SafePlanPresenter;
import com.alvetor.health.util.NoDoubleClickListener;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.view.ISafePlan;
import com.alvetor.health.view.view.ISafePlanOpen;

import java.util.ArrayList;
import java.util.List;

public class SafePlanActivity extends BaseFragmentActivity implements ISafePlan, ISafePlanOpen, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * The two request codes let onActivityResult tell add and edit results apart, though both lead
     * to a reload.
     */
    private static final int REQUEST_ADD_PLAN = 0xf001;
    private static final int REQUEST_EDIT_PLAN = 0xf002;

    private SafePlanPresenter mSafePlanPresenter;
    private SafePlanOpenPresenter mSafePlanOpenPresenter;
    private TextView user;
    private View userLayout;

    /**
     * Handed to InnerAdapter as its data and refilled in place, so the adapter keeps the same
     * reference.
     */
    private final ArrayList<Security> mSecurityData = new ArrayList<>();

    @Override
    public int contentViewResID() {
        return R.layout.activity_safe_plan;
    }

    @Override
    public void initData() {
        setTitle("安全方案");
        // The result is set up front, so the caller gets RESULT_OK with an empty "main" extra
        // however this screen closes.
        Intent resultIntent = new Intent(SafePlanActivity.this, MainActivity.class);
        resultIntent.putExtra("main", "");
        setResult(RESULT_OK, resultIntent);
        setmAvatar(true);
        mSafePlanPresenter = new SafePlanPresenter(
                this
                , this);

        mSafePlanOpenPresenter = new SafePlanOpenPresenter(
                this
                , this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        InnerAdapter adapter = new InnerAdapter();
        adapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(adapter);

        userLayout = findViewById(R.id.toolbar_user_layout);
        if (userLayout != null) {
            // Tapping the toolbar user area opens the group chooser, anchored on the arrow view
            // and aligned to the end.
            userLayout.setOnClickListener(v -> {
                View avatar = v.findViewById(R.id.toolbar_arrow);
                showUserGroupChooser(avatar,Gravity.END);
            });
        }
        user= (TextView) userLayout.findViewById(R.id.toolbar_user_name);
        if (user != null) {
            user.setText(App.account().currentFamily().getGroupName());
        }

        // First load; rows appear when getSafePlanListSuccess fires.
        reloadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent(SafePlanActivity.this, MainActivity.class);
        String passString = "";
        intent.putExtra("main", passString);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.menu_right_add_tv)
    void onAddPlan() {
        Intent intent = new Intent(this, SafePlanAddActivity.class);
        startActivityForResult(intent, REQUEST_ADD_PLAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the add or edit screen triggers a reload; a cancelled screen leaves
        // the list as it was.
        if (requestCode == REQUEST_ADD_PLAN && resultCode == RESULT_OK) {
            reloadData();
        } else if (requestCode == REQUEST_EDIT_PLAN && resultCode == RESULT_OK) {
            reloadData();
        }
    }

    private void reloadData() {
        User user = App.account().currentUser();
        // The request needs both the current user's aId and the family group's agId, so after a
        // group switch onUserChange must reload.
        mSafePlanPresenter.getPlanList(user.getaId(), App.account().currentFamily().getAgId());
    }

    @Override
    public void getSafePlanListSuccess(List<Security> securityVOList) {
        // Replaces rather than merges, so deleted plans disappear and the order follows the
        // server.
        mSecurityData.clear();
        mSecurityData.addAll(securityVOList);
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void getSafePlanListFailed(String errorMessage) {
        ToastUtils.showLongToast(this, errorMessage);
    }

    @Override
    public void getSafePlanInfoSuccess(Security securityVO) {
        // Reached after a row click: onPlanDetail fetches the full plan, which is passed as
        // "SECURITY" to the edit screen, whose RESULT_OK then reloads the list.
        Intent intent = new Intent(this, SafePlanEditActivity.class);
        intent.putExtra("SECURITY", securityVO);
        startActivityForResult(intent, REQUEST_EDIT_PLAN);
    }

    @Override
    public void getSafePlanInfoFailed(String errorMessage) {
        ToastUtils.showShortToast(this, errorMessage);
    }

    @Override
    public void deleteSafePlanSuccess(String msg) {
        reloadData();
    }

    @Override
    public void deleteSafePlanFailed(String errorMessage) {
        // An error text starting with "22" is read as comma-separated: only the part between the
        // first and second comma is shown (for "22,abc" that is "abc"), and the app returns to the
        // main activity; any other text is shown whole.
        if (errorMessage.startsWith("22")) {
            ToastUtils.showShortToast(this,errorMessage.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, errorMessage);
        }
    }

    private class InnerAdapter extends BaseQuickAdapter<Security, BaseViewHolder> {
        InnerAdapter() {
            super(R.layout.common_item_title_and_switcher, mSecurityData);
        }

        @Override
        protected void convert(BaseViewHolder helper, Security item) {
            final TextView name = (TextView) helper.getView(R.id.name);
            final ImageView switcher = (ImageView) helper.getView(R.id.switcher);
            final RelativeLayout health_state= (RelativeLayout) helper.getView(R.id.health_state);
            //设置是否开启状态 字体颜色设置
            if (item.getOpenInd()==1){
                name.setTextColor(getResources().getColor(R.color.black));
            }else{
                name.setTextColor(getResources().getColor(R.color.gray_));
            }

            name.setText(item.getName());
            switcher.setSelected(item.getOpenInd() == 1);
            // The switcher carries its own Security so onPlanToggle can read the plan without an
            // adapter position.
            switcher.setTag(R.id.VIEW_TAG_KEY, item);
            switcher.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    onPlanToggle(v);
                }
            });

            //设置item点击时候的背景颜色
            health_state.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        name.setTextColor(getResources().getColor(R.color.colorPrimary));
                        health_state.setBackgroundColor(getResources().getColor(R.color.blue_gray));
                        break;
                    case MotionEvent.ACTION_UP:
                        health_state.setBackgroundColor(0xFFFFFFFF);
                        name.setTextColor(item.getOpenInd()==1?getResources().getColor(R.color.black):getResources().getColor(R.color.gray_));
                    case MotionEvent.ACTION_CANCEL:
                        health_state.setBackgroundColor(0xFFFFFFFF);
                        name.setTextColor(item.getOpenInd() == 1 ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray_));
                        break;
                }
                return false;
            });

            // The whole row gets the same tag so onPlanDetail can read the plan.
            helper.itemView.setTag(R.id.VIEW_TAG_KEY, item);
            helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    onPlanDetail(v);
                }
            });
        }
    }

    /**
     * Only asks the server to flip the plan; the switcher's look changes after turnSuccess reloads
     * the list.
     */
    private void onPlanToggle(View view) {
        Security security = (Security) view.getTag(R.id.VIEW_TAG_KEY);
        mSafePlanOpenPresenter.turnSafePlan(security.getId(), App.account().currentUser().getaId(), App.account().currentFamily().getAgId());
    }

    private void onPlanDetail(View view) {
        Security security = (Security) view.getTag(R.id.VIEW_TAG_KEY);
        mSafePlanPresenter.getPlanInfo(security.getId(), App.account().currentUser().getaId(), App.account().currentFamily().getAgId());
    }

    @Override
    public void onUserChange() {
        super.onUserChange();
        // A group switch updates the toolbar name and reloads the plans of the new group.
        user.setText(App.account().currentFamily().getGroupName());
        reloadData();
    }

    @Override
    public void turnSuccess() {
        reloadData();
    }

    @Override
    public void turnFailed(String errorMessage) {
        Log.i("msg","++++++"+errorMessage);
        // Same "22" handling as deleteSafePlanFailed.
        if (errorMessage.startsWith("22")) {
            ToastUtils.showShortToast(this,errorMessage.split(",")[1]);
            App.am().reBackMainActivity();
        } else {
            ToastUtils.showShortToast(this, errorMessage);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mSecurityData directly because the adapter renders that list.
        Security security = SafePlanActivity.this.mSecurityData.get(position);
        new AlertDialog.Builder(this)
                .setTitle("是否删除 " + security.getName() + " ?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // Deletion runs only on confirm, and deleteSafePlanSuccess then reloads; the
                    // dialog cannot be dismissed by tapping outside it.
                    mSafePlanPresenter.deletePlanInfo(security.getId(), App.account().currentUser().getaId());
                })
                .show()
                .setCanceledOnTouchOutside(false);
        return true;
    }
}
