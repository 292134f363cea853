/*
 * A popup for choosing health device types. On construction it reads the stored login and asks
 * HealthDeviceListPresenter for that account's device types. When they arrive it checks the ones
 * whose ids match the caller's list. Clicks toggle each type's checked flag. The add button hands
 * the checked types to AddDeviceListener and closes the popup, or shows a toast when none are
 * checked.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.presenter.HealthDeviceListPresenter;
import com.alvetor.health.view.adapter.HealthEquipmentChoiceAdapter;
import com.alvetor.health.view.view.IHealthDeviceList;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowHealthDeviceAdd extends BasePopupWindow implements IHealthDeviceList {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.closeTV)
    TextView closeTV;
    private HealthEquipmentChoiceAdapter healthEquipmentChoiceAdapter;
    private HealthDeviceListPresenter presenter;
    /**
     * Login read from the local database; its account id selects the list that is fetched.
     */
    private Login loginInfo;
    /**
     * Types the caller already has; they decide which fetched types start checked.
     */
    private List<DmDeviceType>  dmDeviceTypeVOList;
    private AddDeviceListener addDeviceListener;

    public void setAddDeviceListener(AddDeviceListener addDeviceListener) {
        this.addDeviceListener = addDeviceListener;
    }

    public PopupWindowHealthDeviceAdd(Context context,List<DmDeviceType>  dmDeviceTypeVOList) {
        super(context);
        this.dmDeviceTypeVOList = dmDeviceTypeVOList;
        if (presenter == null) {
            // The cast requires the context to be an RxAppCompatActivity; any other Context throws
            // ClassCastException.
            presenter = new HealthDeviceListPresenter((RxAppCompatActivity) context, this);
        }
        if (loginInfo == null) {
            loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
        }
        // Needs a stored login, since getAId is called directly on the query result.
        presenter.getDeviceList(loginInfo.getAId());
        if (healthEquipmentChoiceAdapter == null) {
            healthEquipmentChoiceAdapter = new HealthEquipmentChoiceAdapter(context);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(healthEquipmentChoiceAdapter);
        // Guards against an empty list and a null item; the whole list is redrawn after each
        // toggle.
        healthEquipmentChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DmDeviceType> dmDeviceVOList = adapter.getData();
                if (dmDeviceVOList != null && dmDeviceVOList.size() > 0) {
                    DmDeviceType dmDeviceTypeVO = dmDeviceVOList.get(position);
                    if (dmDeviceTypeVO != null) {
                        if (dmDeviceTypeVO.isChecked()) {
                            dmDeviceTypeVO.setChecked(false);
                        } else {
                            dmDeviceTypeVO.setChecked(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int contentViewResId() {
        return R.layout.popup_health_device_add;
    }

    @OnClick({R.id.leftView,R.id.closeTV})
    void leftView(){
        dismiss();
    }

    @OnClick(R.id.addDeviceBtn)
    void addDeviceClick(){
        List<DmDeviceType> dmDeviceVOList = healthEquipmentChoiceAdapter.getData();
        // The toast shows when the adapter has no items or when none of its items are checked.
        if (dmDeviceVOList != null && dmDeviceVOList.size() > 0) {
            List<DmDeviceType> tempList = new ArrayList<>();
            for (DmDeviceType dmDeviceTypeVO : dmDeviceVOList) {
                if (dmDeviceTypeVO.isChecked()) {
                    tempList.add(dmDeviceTypeVO);
                }
            }
            if (tempList.isEmpty()) {
                ToastUtils.showShortToast(context, "至少选择一个设备");
                return;
            }
            // Without a listener the selection is dropped, but the popup still closes.
            if (addDeviceListener != null)
                addDeviceListener.addDevice(tempList);
            dismiss();
        } else {
            ToastUtils.showShortToast(context, "至少选择一个设备");
        }
    }

    @Override
    public void getHealthDeviceListSuccess(List<DmDeviceType> dmDeviceTypeVOList) {
        // For example, caller ids 2 and 7 with fetched ids 2, 5, 7 leave 2 and 7 checked; flags
        // already set are kept and none are cleared.
        if (this.dmDeviceTypeVOList != null && this.dmDeviceTypeVOList.size() > 0 && dmDeviceTypeVOList != null && dmDeviceTypeVOList.size() > 0) {
            List<Integer> idList = new ArrayList<>();
            for (DmDeviceType dmDeviceTypeVO : this.dmDeviceTypeVOList) {
                idList.add(dmDeviceTypeVO.getId());
            }
            for (DmDeviceType dmDeviceTypeVO : dmDeviceTypeVOList) {
                if (idList.contains(dmDeviceTypeVO.getId())) {
                    dmDeviceTypeVO.setChecked(true);
                }
            }
        }
        // Shown whether or not any ids matched.
        healthEquipmentChoiceAdapter.setNewData(dmDeviceTypeVOList);

    }

    @Override
    public void getHealthDeviceListFailed(String error) {
        // On failure only a toast appears, and the popup stays open.
        ToastUtils.showShortToast(context, error);

    }
    /**
     * addDevice receives only checked types and is never called with an empty list.
     */
    public interface AddDeviceListener {
        void addDevice(List<DmDeviceType> deviceTypeList);
    }
}
