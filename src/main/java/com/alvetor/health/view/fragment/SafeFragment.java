/*
 * Shows the security home screen as one RecyclerView holding, in order, a device-state card, a
 * console card, recent warning rows and running-plan rows. initData creates the two presenters,
 * clears the screen and asks for the current family's data. Each presenter callback fills
 * mRunningSecurityData or mSecurityWarnData and calls reloadRecycleView. That method rebuilds
 * mViewEntities, the list the adapter shows. Reloads are also started by an EventBus RemindAction,
 * a user change, a successful gateway binding, MainActivity's SafeRefresh and a 10-second retry
 * while a device reports an error.
 */
package com.alvetor.health.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.eventbus.Action;
import com.alvetor.health.eventbus.RemindAction;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.model.server.vo.SecurityIndex;
import com.alvetor.health.model.server.vo.SecurityWarn;
import com.alvetor.health.presenter.SafeGateWayPresenter;
import com.alvetor.health.presenter.SafeHomePagerPresenter;
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.safe.SafeDeviceActivity;
import com.alvetor.health.view.activity.safe.SafePlanActivity;
import com.alvetor.health.view.view.IFamilyUserGet;
import com.alvetor.health.view.view.ISafeGateWay;
import com.alvetor.health.view.view.ISaveHomePager;
import com.alvetor.health.view.widget.BindGatewayDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters and as the listener for the gateway dialog and
 * MainActivity's refresh callback, so every reload path ends in reloadData.
 */
public class SafeFragment extends BaseUserFragment implements ISaveHomePager, IFamilyUserGet, ISafeGateWay, BindGatewayDialog.OnBindGatewayListener, MainActivity.SafeDataRefreshCallBack {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.group_name)
    TextView mGroupName;
    @BindView(R.id.user_bar)
    LinearLayout user_bar;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * The two fixed cards are created once and re-added on every rebuild; presenter callbacks keep
     * their securityIndex fields up to date.
     */
    private final InnerPlanStateItemEntity mFirstItem = new InnerPlanStateItemEntity();
    private final InnerPlanConsoleItemEntity mSecondItem = new InnerPlanConsoleItemEntity();
    /**
     * The adapter is built over this very list, so it must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private final ArrayList<InnerItemEntity> mViewEntities = new ArrayList<>();
    private final List<SecurityWarn> mSecurityWarnData = new ArrayList<>();
    private final List<Security> mRunningSecurityData = new ArrayList<>();

    /**
     * Read by index together with num_0..num_3 and the data array in
     * InnerPlanStateItemEntity.bind, so the order (total, running, error, low battery) must stay
     * in step with both.
     */
    private static final int[] DEVICE_INFO_FORMAT = new int[]{
            R.string.fmt_safe_device_count,
            R.string.fmt_safe_device_using,
            R.string.fmt_safe_device_exception,
            R.string.fmt_safe_device_low_power,

    };

    /**
     * False while a home-page request is in flight and set true by either the success or the
     * failure callback; console clicks are held back until then.
     */
    private boolean mSecurityIndexPrepared = false;
    /**
     * Runs the 10-second retry posted by the state card; all its callbacks are removed in
     * onDestroy.
     */
    private Handler mHandler = new Handler(Looper.myLooper());

    @Override
    public int viewResID() {
        return R.layout.fragment_safe;
    }

    private SafeHomePagerPresenter mHomePagerPresenter;
    private SafeGateWayPresenter mSafeGateWayPresenter;

    @BindView(R.id.group_info)
    LinearLayout group_info;

    @Override
    public void initData() {
        ((MainActivity) getActivity()).setMeasureDataRefreshCallBack(this);
        mViewEntities.add(mFirstItem);
        mSafeGateWayPresenter = new SafeGateWayPresenter((RxAppCompatActivity) getActivity(), this);
        mHomePagerPresenter = new SafeHomePagerPresenter(this, (RxAppCompatActivity) getActivity());
        // The presenters must exist before reloadData runs. resetUi clears the list and re-adds
        // both cards, so the screen starts with zeroed counts.
        resetUi();
        reloadData();
        setFamilyData();
    }


    private void setFamilyData() {
        // The whole user bar is hidden when the account reports no family for the current family.
        if (App.account().noFamily(App.account().currentFamily())) {
            user_bar.setVisibility(View.GONE);
        } else {
            user_bar.setVisibility(View.VISIBLE);
            Family group = App.account().currentFamily();
            if (group == null) {
                mGroupName.setText("");
            } else {
                mGroupName.setText(group.getGroupName());
            }
        }
    }

    @OnClick(R.id.group_info)
    void onClickCurrentUser(View view) {
        onClickGroupName(avatar);
    }

    //重新加载数据
    private void reloadRecycleView() {
        mViewEntities.clear();
        mViewEntities.add(mFirstItem);
        mViewEntities.add(mSecondItem);
        loadWarningSecurity();
        loadRunningSecurity();
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    //运行方案
    private void loadRunningSecurity() {
        // A single plan uses the standalone layout; otherwise the first row is top, the last is
        // bottom and the rest are middle. For example, 3 plans give top, middle, bottom and 2 give
        // top, bottom. An empty list adds nothing because the loop doesn't run.
        final int end = mRunningSecurityData.size() - 1;
        if (mRunningSecurityData.size() == 1) {
            mViewEntities.add(new InnerRunningItemEntity(R.layout.item_safe_plan_runing, mRunningSecurityData.get(0).getName()));
        } else {
            for (int i = 0; i < mRunningSecurityData.size(); i++) {
                Security security = mRunningSecurityData.get(i);
                int layoutId = i == 0 ? R.layout.item_safe_plan_runing_top
                        : i == end ? R.layout.item_safe_plan_runing_bottom
                        : R.layout.item_safe_plan_runing_middle;

                mViewEntities.add(new InnerRunningItemEntity(layoutId, security.getName()));
            }
        }
    }

    //预警方案
    private void loadWarningSecurity() {
        // Same layout choice as loadRunningSecurity, applied to warnings: 1 gives the standalone
        // row, 4 give top, middle, middle, bottom.
        final int end = mSecurityWarnData.size() - 1;
        if (mSecurityWarnData.size() == 1) {
            mViewEntities.add(new InnerWarningItemEntity(R.layout.item_safe_plan_warning, mSecurityWarnData.get(0).getDdName(), mSecurityWarnData.get(0).getLatelyDt()));

        } else {
            for (int i = 0; i < mSecurityWarnData.size(); i++) {
                SecurityWarn security = mSecurityWarnData.get(i);
                int layoutId = i == 0 ? R.layout.item_safe_plan_warning_top
                        : i == end ? R.layout.item_safe_plan_warning_bottom
                        : R.layout.item_safe_plan_warning_middle;
                mViewEntities.add(new InnerWarningItemEntity(layoutId, security.getDdName(), security.getLatelyDt()));
            }
        }

    }

    private void resetUi() {
        // Clears only the state card's index and both lists; mSecondItem keeps its last index
        // until a presenter callback replaces it.
        mFirstItem.securityIndex = null;
        mRunningSecurityData.clear();
        mSecurityWarnData.clear();
        reloadRecycleView();
    }

    //刷新数据
    private void reloadData() {
        // Does nothing without a current family. Otherwise it resets the prepared flag and starts
        // two independent requests whose callbacks each rebuild the list.
        Family family = App.account().currentFamily();
        if (family != null) {
            mSecurityIndexPrepared = false;
            mHomePagerPresenter.getSafeHomePagerData(family.getAgId());
            mHomePagerPresenter.getWarnEquipment(family.getAgId(), 1, 5);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(Action message) {

        // Only a RemindAction triggers a reload; every other Action is ignored. The subscriber
        // runs on the main thread.
        if (message instanceof RemindAction) {
            RemindAction action = (RemindAction) message;
            App.account().currentUser();
            String title = String.valueOf(action.object);
            reloadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach the fragment for
        // its whole lifetime, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pending retries are dropped first so that a queued reloadData can't run after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new InnerAdapter());
    }


    /**
     * Returns the text of the last direct TextView child of a ViewGroup, or "" when the view isn't
     * a group or has no TextView child. For a button holding an icon and two labels, it returns
     * the second label.
     */
    private String getHandleButtonText(View button) {
        String text = "";
        if (button instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) button;
            TextView textView = null;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    textView = (TextView) child;
                }
            }
            text = textView == null ? "" : textView.getText().toString();
        }
        return text;
    }

    void onClickGroupName(View view) {
        // No-op without a current family. The chooser is anchored to an avatar inside the clicked
        // view when one exists, otherwise to the view itself.
        if (App.account().currentFamily() != null) {
            View anchor = view.findViewById(R.id.avatar);
            if (anchor == null) {
                anchor = view;
            }
            showUserGroupChooser(anchor, Gravity.START);
        }
    }

    @Override
    public void getSafeHomePagerSuccess(SecurityIndex securityIndexVo) {
        // Both cards share the same index. A null plan list leaves the running list empty, and the
        // flag is raised only after the rebuild.
        mFirstItem.securityIndex = securityIndexVo;
        mSecondItem.securityIndex = securityIndexVo;
        mRunningSecurityData.clear();
        if (securityIndexVo.getSecurityVOList() != null)
            mRunningSecurityData.addAll(securityIndexVo.getSecurityVOList());
        reloadRecycleView();
        mSecurityIndexPrepared = true;
    }

    @Override
    public void getSafeHomePagerFailed(String msg) {
        // Failure still marks data as prepared. Console clicks then go through, and because
        // securityIndex is null they offer the gateway binding dialog.
        mFirstItem.securityIndex = null;
        mSecondItem.securityIndex = null;
        mRunningSecurityData.clear();
        reloadRecycleView();
        mSecurityIndexPrepared = true;
    }

    @Override
    public void getWarnEquipmentSuccess(List<SecurityWarn> securityWarnVoList) {
        // Replaces the warnings wholesale; a failed warning request leaves the previous warnings
        // shown.
        mSecurityWarnData.clear();
        mSecurityWarnData.addAll(securityWarnVoList);
        reloadRecycleView();
    }

    @Override
    public void getWarnEquipmentFailed(String msg) {

    }

    @Override
    public void onUserChange() {
        super.onUserChange();
        // Updates the header name, then clears and reloads the screen for the new family.
        Family group = App.account().currentFamily();
        if (group == null) {
            mGroupName.setText("");
        } else {
            mGroupName.setText(group.getGroupName());
        }
        resetUi();
        reloadData();
    }

    @Override
    public void bingingGateWaySuccess() {
        reloadData();
    }

    @Override
    public void bingingGateWayFailed(String msg) {
        ToastUtils.showLongToast(getActivity(), msg);

    }

    @Override
    public void onBindGateway(String sid, String pkey) {
        // Uses the account id of the stored login and the current family's id; on success
        // bingingGateWaySuccess reloads the screen.
        Family group = App.account().currentFamily();
        if (group != null) {
            Login loginUser = LoginDBHelper.getInstance().queryLoginInfo();
            mSafeGateWayPresenter.bingingGateway(loginUser.getAId(), group.getAgId(), sid, pkey);
        }
    }

    @Override
    public void SafeRefresh() {
        mSafeGateWayPresenter = new SafeGateWayPresenter((RxAppCompatActivity) getActivity(), this);
        mHomePagerPresenter = new SafeHomePagerPresenter(this, (RxAppCompatActivity) getActivity());
        resetUi();
        reloadData();
    }

    /**
     * The item type is the layout id itself, which lets the adapter map each type to its own
     * layout with addItemType(id, id).
     */
    private abstract class InnerItemEntity implements MultiItemEntity {
        final int layoutId;
        final String name;

        InnerItemEntity(int layoutId) {
            this(layoutId, null);
        }

        InnerItemEntity(int layoutId, String name) {
            this.layoutId = layoutId;
            this.name = name;
        }

        @Override
        public int getItemType() {
            return layoutId;
        }

        abstract void bind(BaseViewHolder holder);
    }

    private class InnerPlanStateItemEntity extends InnerItemEntity {
        private SecurityIndex securityIndex;

        InnerPlanStateItemEntity() {
            super(R.layout.item_safe_plan_state);
        }

        @Override
        void bind(BaseViewHolder holder) {
            final int[] resIds = {R.id.num_0, R.id.num_1, R.id.num_2, R.id.num_3};
            String[] data = null;
            if (securityIndex != null) {
                data = new String[]{
                        securityIndex.getDeviceSum() + "",//设备总数
                        securityIndex.getRunDeviceNum() + "",//正常使用设备数
                        securityIndex.getErrorDeviceNum() + "",//异常设备数
                        securityIndex.getLowBatteryDeviceNum() + ""//低电量设备数
                };
            } else {
                // With no index yet, all four counters show 0.
                data = new String[]{"0", "0", "0", "0",};
            }
            LinearLayout normal_layout = holder.getView(R.id.user_bar);
            normal_layout.setVisibility(View.GONE);
            for (int i = 0; i < resIds.length; i++) {
                final int resId = resIds[i];
                String fmt = getString(DEVICE_INFO_FORMAT[i]);
                TextView textView = holder.getView(resId);
                textView.setText(String.format(Locale.getDefault(), fmt, data[i]));
            }

            //显示当前家庭名称
            Family group = App.account().currentFamily();
            TextView mGroupName = holder.getView(R.id.group_name);
            if (group == null) {
                mGroupName.setText("");
            } else {
                mGroupName.setText(group.getGroupName());
            }

            // An error is shown only when an index exists and reports a device that isn't normal.
            // The text joins the error device's name and description and skips null parts; if both
            // are missing, it falls back to the "device running normally" text.
            final boolean isError = securityIndex != null && !securityIndex.getDeviceNormal();
            String errorText = "";
            if (securityIndex != null) {
                errorText = errorText + (securityIndex.getErrorDeviceName() == null ? "" : securityIndex.getErrorDeviceName());
                errorText = errorText + (securityIndex.getErrorDeviceDes() == null ? "" : securityIndex.getErrorDeviceDes());
            }
            if (errorText.isEmpty()) {
                errorText = "设备运行正常";
            }

            holder.itemView.setSelected(isError);
            if (isError) {
                // Each bind in the error state replaces any pending retry, so at most one reload
                // is queued, 10 s later. The reload rebinds this card, so retries continue until
                // the devices report normal.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(() -> reloadData(), 10 * 1000);
            }
            //文本区域显示的是设备面板的
            TextView view = holder.getView(R.id.state_text);
            view.setText(errorText);

            View groupInfo = holder.getView(R.id.group_info);
            // The click passes the group_info view itself, and onClickGroupName looks for the
            // avatar inside it.
            groupInfo.setOnClickListener(SafeFragment.this::onClickGroupName);
        }
    }

    private class InnerPlanConsoleItemEntity extends InnerItemEntity implements View.OnClickListener {
        private SecurityIndex securityIndex;

        InnerPlanConsoleItemEntity() {
            super(R.layout.item_safe_plan_console);
        }

        @Override
        void bind(BaseViewHolder holder) {
            // All three handles share this listener and are told apart by view id in onClick.
            holder.getView(R.id.handle_0).setOnClickListener(this);
            holder.getView(R.id.handle_1).setOnClickListener(this);
            holder.getView(R.id.handle_2).setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Checks run in order: data still loading, then no family, then the per-button action.
            if (!mSecurityIndexPrepared) {
                ToastUtils.showShortToast(getActivity(), "数据加载中...");
            } else if (App.account().noFamily(App.account().currentFamily())) {
                ToastUtils.showShortToast(getActivity(), "请创建或加入家庭");
            } else {
                switch (v.getId()) {
                    case R.id.handle_0: {
                        // Plans and devices open only when an index exists; otherwise the binding
                        // dialog below is shown instead.
                        if (securityIndex != null) {
                            Intent i = new Intent(getActivity(), SafePlanActivity.class);
                            if (i != null)
                                getActivity().startActivityForResult(i, 1001);
                        }
                    }
                    break;

                    case R.id.handle_1: {

                        if (securityIndex != null) {
                            Intent i = new Intent(getActivity(), SafeDeviceActivity.class);
                            if (i != null)
                                getActivity().startActivityForResult(i, 1002);
                        }
                    }
                    break;
                    case R.id.handle_2: {
                        ToastUtils.showLongToast(getActivity(), R.string.developing);
                    }
                    break;
                }
//                TTS朗读提示文本
                TTSUtils.getInstance().speak(getHandleButtonText(v));
                //没有网关时弹出绑定对话框
                if (v.getId() != R.id.handle_2 && mSecurityIndexPrepared && securityIndex == null) {
                    BindGatewayDialog binder = new BindGatewayDialog();
                    binder.setOnBindGatewayListener(SafeFragment.this);
                    binder.show(getParentFragment() == null ? getFragmentManager() : getChildFragmentManager(), "BindGatewayDialog");
                }
            }
        }
    }

    private class InnerWarningItemEntity extends InnerItemEntity {
        final String warning;

        InnerWarningItemEntity(int layoutId, String name, String warning) {
            super(layoutId, name);
            this.warning = warning;
        }

        @Override
        void bind(BaseViewHolder holder) {

            TextView textView = holder.getView(R.id.text);
            textView.setText(name);
            TextView timeView = holder.getView(R.id.date_time);
            timeView.setText(warning);
        }
    }

    private class InnerRunningItemEntity extends InnerItemEntity {
        InnerRunningItemEntity(int layoutId, String name) {
            super(layoutId, name);
        }

        @Override
        void bind(BaseViewHolder holder) {
            String fmt = getString(R.string.fmt_plan_running);
            TextView textView = holder.getView(R.id.text);
            // Wraps the plan name in a coloured font tag, puts it into the fmt_plan_running format
            // and parses the result as HTML.
            String nameStr = String.format(Locale.getDefault(), "<font color='#4aa0dd'>%s</font>", name);
            textView.setText(Html.fromHtml(String.format(Locale.getDefault(), fmt, nameStr)));
        }
    }

    /**
     * Every layout id that any entity returns must be registered here for its rows to be shown.
     */
    private class InnerAdapter extends BaseMultiItemQuickAdapter<InnerItemEntity, BaseViewHolder> {
        InnerAdapter() {
            super(mViewEntities);
            this.addItemTypes(
                    R.layout.item_safe_plan_state,
                    R.layout.item_safe_plan_console,
                    R.layout.item_safe_plan_runing,
                    R.layout.item_safe_plan_runing_top,
                    R.layout.item_safe_plan_runing_middle,
                    R.layout.item_safe_plan_runing_bottom,
                    R.layout.item_safe_plan_warning,
                    R.layout.item_safe_plan_warning_top,
                    R.layout.item_safe_plan_warning_middle,
                    R.layout.item_safe_plan_warning_bottom);
        }

        void addItemTypes(@LayoutRes int... layoutResId) {
            for (int id : layoutResId) {
                addItemType(id, id);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, InnerItemEntity item) {
            // Binding is delegated to each entity, so a new row kind needs only a new entity
            // subclass and a registered layout.
            item.bind(helper);
        }
    }
}
