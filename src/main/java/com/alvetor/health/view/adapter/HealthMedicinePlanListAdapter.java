/*
 * Binds each medicine plan to a row with the drug's name, its icon and a nested list of dose
 * items, and offers delete and edit actions. Delete asks for confirmation, then sends the plan id
 * to a presenter. The presenter answers through the IHealthDeleteMedicine callbacks, which toast a
 * result and, on success, tell the host listener to reload. Edit opens a popup that reports
 * changes through notifyList, which goes to the same listener. One presenter is created lazily on
 * the first bind of a non-null item and shared by all rows.
 */
package com.alvetor.health.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.presenter.HealthMedicinePresenter;
import com.alvetor.health.view.view.IHealthDeleteMedicine;
import com.alvetor.health.view.widget.AppDialog;
import com.alvetor.health.view.widget.PopupWindowMedicineUseUpdate;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class HealthMedicinePlanListAdapter extends BaseQuickAdapter<UserDrugPlan,BaseViewHolder> implements IHealthDeleteMedicine ,PopupWindowMedicineUseUpdate.NotifyListData{

    /**
     * Overwritten on every bind, so it holds the drug of the row bound most recently; each nested
     * adapter is given its own drug when it is created.
     */
    private UserDrug userDrugVO;
    private HealthMedicinePresenter presenter;
    /**
     * Receives deleteNotifyData after a successful delete and also after the edit popup reports a
     * change.
     */
    private DeleteSuccessListener deleteSuccessListener;

    /**
     * Passed to every nested item adapter and edit popup when they are created, so it must be set
     * before rows bind to take effect.
     */
    private User choiceUser;

    public void setDeleteSuccessListener(DeleteSuccessListener deleteSuccessListener) {
        this.deleteSuccessListener = deleteSuccessListener;
    }

    public void setChoiceUser(User choiceUser) {
        this.choiceUser = choiceUser;
    }

    public HealthMedicinePlanListAdapter() {

        super(R.layout.item_adapter_helath_medicine_plan_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDrugPlan item) {

        userDrugVO = item.getUserDrugVO();

        ImageView iconIV = helper.getView(R.id.iconIV);
        LinearLayout deleteIV = helper.getView(R.id.remove_info);
        LinearLayout editIV = helper.getView(R.id.editor_info);

        RecyclerView itemRV = helper.getView(R.id.itemRV);
        // A new nested adapter and layout manager are built on every bind, including rebinding a
        // recycled row. The nested adapter labels each dose with this drug's unit.
        HealthPlanListItemAdapter healthPlanListItemAdapter = new HealthPlanListItemAdapter(userDrugVO);
        healthPlanListItemAdapter.setChoiceUser(choiceUser);
        itemRV.setLayoutManager(new LinearLayoutManager(mContext));
        itemRV.setAdapter(healthPlanListItemAdapter);


        if (item!=null){
            helper.setText(R.id.medicineNameET,userDrugVO.getName());

            // For a plan with no items setNewData is skipped, and the fresh nested adapter keeps
            // the empty list it started with.
            if (item.getItems()!=null && item.getItems().size()>0){
                healthPlanListItemAdapter.setNewData(item.getItems());
            }
            Glide.with(mContext).load(userDrugVO.getAvatar()).placeholder(R.drawable.heal_icon14).error(R.drawable.medicine_default).into(iconIV);

            // mContext is cast to RxAppCompatActivity, so the adapter only works inside such an
            // activity. The presenter's results come back to this adapter's callbacks.
            if (presenter == null){
                presenter = new HealthMedicinePresenter((RxAppCompatActivity) mContext,this);
            }
        }


        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppDialog(mContext).message("是否删除该药品?").positiveBtn("确定", new AppDialog.OnClickListener() {
                    @Override
                    public void onClick(AppDialog appDialog) {

                        appDialog.dismiss();
                        // Only the plan id is sent here; the list is refreshed later, when
                        // deleteMedicineSuccess fires.
                        presenter.deleteHealthUserMedicinePlan(item.getId());

                    }
                }).negativeBtn("取消", new AppDialog.OnClickListener() {
                    @Override
                    public void onClick(AppDialog appDialog) {
                        appDialog.dismiss();
                    }
                }).show();
            }
        });

        editIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets this row's plan and the current user. Registering this adapter as
                // NotifyListData routes the popup's change signal to notifyList.
                PopupWindowMedicineUseUpdate popupWindowMedicineUseUpdate = new PopupWindowMedicineUseUpdate(mContext,item,choiceUser);
                popupWindowMedicineUseUpdate.setNotifyListData(HealthMedicinePlanListAdapter.this);
                popupWindowMedicineUseUpdate.show(v);
            }
        });

    }


    @Override
    public void isExitHealthPlanSuccess(Boolean data) {

    }

    @Override
    public void isExitHealthPlanFailed(String error) {

    }

    /**
     * The listener is told before the toast shows; with no listener set, only the toast appears
     * and the list stays as it is.
     */
    @Override
    public void deleteMedicineSuccess() {
        if (deleteSuccessListener!=null){
            deleteSuccessListener.deleteNotifyData();
        }
        ToastUtils.showShortToast(mContext,"删除成功");

    }

    @Override
    public void deleteMedicineFailed(String error) {
        ToastUtils.showShortToast(mContext,error);
    }

    /**
     * An edit triggers the same reload path as a delete.
     */
    @Override
    public void notifyList() {
        if (deleteSuccessListener!=null){
            deleteSuccessListener.deleteNotifyData();
        }
    }

    /**
     * Implemented by the host to reload the plan data after a delete or an edit.
     */
    public interface DeleteSuccessListener {
        void deleteNotifyData();
    }
}
