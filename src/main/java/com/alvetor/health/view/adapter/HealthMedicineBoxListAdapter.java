/*
 * Lists the drugs in a user's medicine box, each with its dose total, an image, and delete and
 * edit buttons. Delete takes two steps. The tap records the drug and asks the presenter whether a
 * health plan uses it. isExitHealthPlanSuccess then shows a confirm dialog whose wording depends
 * on the answer, and confirming asks the presenter to delete the drug. Success shows a toast and
 * tells NotifyMedicineListListener to reload. setChoiceUser must be called before a delete tap,
 * since the plan check uses that user's id.
 */
package com.alvetor.health.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.presenter.HealthMedicinePresenter;
import com.alvetor.health.view.view.IHealthDeleteMedicine;
import com.alvetor.health.view.widget.AppDialog;
import com.alvetor.health.view.widget.PopupWindowMedicineUpdate;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 描述：药箱里的药品列表
 */

public class HealthMedicineBoxListAdapter extends BaseQuickAdapter<UserDrug, BaseViewHolder> implements IHealthDeleteMedicine {

    private User choiceUser;
    /**
     * Created on the first bind, once mContext is known. The cast needs an RxAppCompatActivity.
     */
    private HealthMedicinePresenter presenter;
    /**
     * The drug from the latest delete tap, read later by the confirm dialog after the presenter
     * answers.
     */
    private UserDrug userDrugVO;
    private NotifyMedicineListListener notifyMedicineListListener;

    public void setNotifyMedicineListListener(NotifyMedicineListListener notifyMedicineListListener) {
        this.notifyMedicineListListener = notifyMedicineListListener;
    }

    public void setChoiceUser(User choiceUser) {
        this.choiceUser = choiceUser;
    }

    public HealthMedicineBoxListAdapter() {
        super(R.layout.item_helath_medicine_box_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDrug item) {
        if (presenter == null) {
            presenter = new HealthMedicinePresenter((RxAppCompatActivity) mContext, this);
        }

        ImageView iconIV = helper.getView(R.id.iconIV);
        TextView deleteIV = helper.getView(R.id.deleteIV);
        TextView editIV = helper.getView(R.id.editIV);

        if (item != null) {
            // Joins count and unit with no space. For example, num 30 and unit "mg" give "总剂量
            // 30mg".
            helper.setText(R.id.numTV, "总剂量 " + item.getNum() + item.getUnit());

            Glide.with(mContext).load(item.getAvatar())
                    .placeholder(R.drawable.heal_icon14)
                    .error(R.drawable.medicine_default)
                    .into(iconIV);
        }

        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userDrugVO = item;
                // The answer comes back through isExitHealthPlanSuccess or isExitHealthPlanFailed.
                presenter.isExitHealthPlan(choiceUser.getaId(), item.getId());
            }
        });

        editIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is made on each tap and given this row's drug to edit.
                PopupWindowMedicineUpdate popupWindowMedicineUpdate = new PopupWindowMedicineUpdate(mContext, item);
                popupWindowMedicineUpdate.show(editIV);
            }
        });
    }

    @Override
    public void isExitHealthPlanSuccess(Boolean data) {
        String hintStr;
        // A null answer is treated like false and gets the plain prompt. True gets the prompt
        // warning that a medicine plan is using the drug.
        if (data == null || !data) {
            hintStr = "是否删除该药品";
        } else {
            hintStr = "当前药品正在药品方案使用中，\n确定是否删除该药品?";
        }
        new AppDialog(mContext).message(hintStr)
                .positiveBtn("确定", new AppDialog.OnClickListener() {
                    @Override
                    public void onClick(AppDialog appDialog) {
                        appDialog.dismiss();
                        // Uses the id saved at the delete tap.
                        presenter.deleteHealthUserMedicineBox(userDrugVO.getId());
                    }
                }).negativeBtn("取消", new AppDialog.OnClickListener() {
            @Override
            public void onClick(AppDialog appDialog) {
                appDialog.dismiss();
            }
        }).show();
    }

    @Override
    public void isExitHealthPlanFailed(String error) {
        ToastUtils.showShortToast(mContext, error);
    }

    @Override
    public void deleteMedicineSuccess() {
        ToastUtils.showShortToast(mContext, "删除成功");
        // The adapter does not drop the row itself; the listener must reload the data.
        if (notifyMedicineListListener != null) {
            notifyMedicineListListener.notifyMedicineList();
        }
    }

    @Override
    public void deleteMedicineFailed(String error) {
        ToastUtils.showShortToast(mContext, error);
    }

    public interface NotifyMedicineListListener {
        public void notifyMedicineList();
    }
}
