/*
 * Shows the dose items of one drug plan. Each row has the dose with the drug's unit, a time and a
 * status label that can mark the dose as taken. Tapping a label that shows the not-yet-taken text
 * asks for confirmation. It then remembers that row's label and item and sends the item id to a
 * lazily created presenter. On eatMedicineSuccess the remembered label and item switch to the
 * taken state. When a user is set, the label is visible only if that user's drug flag is 1.
 */
package com.alvetor.health.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.model.server.vo.UserDrugPlanItem;
import com.alvetor.health.presenter.HealthEatMedicineItemPresenter;
import com.alvetor.health.view.view.IHealthEatMedicineItem;
import com.alvetor.health.view.widget.AppDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class HealthPlanListItemAdapter extends BaseQuickAdapter<UserDrugPlanItem,BaseViewHolder> implements IHealthEatMedicineItem {

    private HealthEatMedicineItemPresenter presenter;
    /**
     * Set together with stateItem in the confirm handler and read only by eatMedicineSuccess.
     */
    private TextView stateTextView;
    private UserDrugPlanItem stateItem;
    /**
     * The drug whose unit is appended to every row's dose; fixed at construction.
     */
    private UserDrug userDrugVO;
    private User choiceUser;

    public void setChoiceUser(User choiceUser) {
        this.choiceUser = choiceUser;
    }

    public HealthPlanListItemAdapter(UserDrug item) {
        super(R.layout.adapter_health_plan_list_item);
        this.userDrugVO = item;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserDrugPlanItem item) {

        final TextView stateTV = helper.getView(R.id.stateTV);

        if (item!=null){
            // Dose and unit are joined with no space, e.g. dose 2 and unit "mg" give "2mg".
            helper.setText(R.id.numTV,item.getDose()+userDrugVO.getUnit());
            helper.setText(R.id.timeTV,item.getTime());

            // Flag 1 gives the taken style and flag 2 the take-now style. Any other value leaves
            // the label as it was. Taps check the label text, not this flag.
            if (item.getExecuteInd()==1){
                stateTV.setText("已服");
                stateTV.setTextColor(mContext.getResources().getColor(R.color.color_background));
                stateTV.setBackgroundResource(R.drawable.corner_bg_blue);
            }

            if (item.getExecuteInd()==2){
                stateTV.setText("服用");
                stateTV.setTextColor(mContext.getResources().getColor(R.color.blue_color));
                stateTV.setBackgroundResource(R.drawable.corner_bg_white_slider_blue);
            }

            // With no user set, the label's visibility is left unchanged.
            if (choiceUser!=null){
                if (choiceUser.getDrugInd()!=null&&choiceUser.getDrugInd()==1){
                    stateTV.setVisibility(View.VISIBLE);
                }else {
                    stateTV.setVisibility(View.INVISIBLE);
                }
            }

        }

        stateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the take-now text reacts, so a dose already shown as taken cannot be sent
                // again.
                if ("服用".equals(stateTV.getText().toString())){

                    // Made on the first confirmable tap and then reused by all rows; mContext must
                    // be an RxAppCompatActivity.
                    if (presenter == null){
                        presenter = new HealthEatMedicineItemPresenter((RxAppCompatActivity) mContext,HealthPlanListItemAdapter.this);
                    }

                    new AppDialog(mContext).message("是否服用药品").positiveBtn("确定", new AppDialog.OnClickListener() {
                        @Override
                        public void onClick(AppDialog appDialog) {
                            appDialog.dismiss();
                            // Only one label is tracked. The row confirmed most recently is the
                            // one eatMedicineSuccess restyles and marks taken.
                            stateTextView = helper.getView(R.id.stateTV);
                            stateItem = item;
                            presenter.eatMedicine(item.getId());
                        }
                    }).negativeBtn("取消", new AppDialog.OnClickListener() {
                        @Override
                        public void onClick(AppDialog appDialog) {
                            appDialog.dismiss();
                        }
                    }).show();
                }
            }
        });

    }

    @Override
    public void eatMedicineSuccess() {
        // The item is marked taken too, so a rebind shows the taken label.
        stateItem.setExecuteInd(1);
        stateTextView.setText("已服");
        stateTextView.setTextColor(mContext.getResources().getColor(R.color.color_background));
        stateTextView.setBackgroundResource(R.drawable.corner_bg_blue);

        ToastUtils.showShortToast(mContext,"服用成功");
    }

    @Override
    public void eatMedicineFailed(String error) {
        ToastUtils.showShortToast(mContext,error);
    }
}
