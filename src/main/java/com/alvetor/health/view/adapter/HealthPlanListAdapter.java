/*
 * Lists health plans with a name, an open/closed switch and a distinct background for the checked
 * plan. The switch works only when the chosen user's health flag is 1. In that case each tap
 * builds a presenter that asks the server to change the plan's open state. On success the row
 * flips its flag between 1 and 2 and asks the host to reload the plans. Otherwise the switch shows
 * the greyed images and taps do nothing.
 */
package com.alvetor.health.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Health;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.HealthPlanPresenter;
import com.alvetor.health.view.view.IHealthPlanOpen;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class HealthPlanListAdapter extends BaseQuickAdapter<Health,BaseViewHolder>{

    private User choiceUser;

    private GetHealthPlanListListener getHealthPlanListListener;

    public void setGetHealthPlanListListener(GetHealthPlanListListener getHealthPlanListListener) {
        this.getHealthPlanListListener = getHealthPlanListListener;
    }

    public void setChoiceUser(User choiceUser) {
        this.choiceUser = choiceUser;
    }

    public HealthPlanListAdapter() {
        super(R.layout.item_health_play);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Health item) {
        LinearLayout itemLL = helper.getView(R.id.itemLL);
        final ImageView openIV = helper.getView(R.id.openIV);

        if (item!=null){
            helper.setText(R.id.nameTV,item.getName());

            // The user-flag block below always sets this image again, so that block decides what
            // is shown.
            if (item.getOpenInd()==1){
                openIV.setImageResource(R.drawable.switch_on);
            }else {
                openIV.setImageResource(R.drawable.switch_off);
            }

            // Checked rows take the app's background color and all others are white, so recycled
            // rows are always reset.
            if (item.getChecked()){
                itemLL.setBackgroundColor(mContext.getResources().getColor(R.color.color_background));
            }else {
                itemLL.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
            }

            // With a user whose health flag is 1, the normal switch images show. With no user, a
            // null flag or any other value, the _uncan images show that the switch cannot be used.
            if (choiceUser!=null&&choiceUser.getHealthInd()!=null&&choiceUser.getHealthInd()==1){
                if (item.getOpenInd()==1){
                    openIV.setImageResource(R.drawable.switch_on);
                }else {
                    openIV.setImageResource(R.drawable.switch_off);
                }
            }else {
                if (item.getOpenInd()==1){
                    openIV.setImageResource(R.drawable.switch_on_uncan);
                }else {
                    openIV.setImageResource(R.drawable.swith_off_uncan);
                }
            }

        }

        openIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (choiceUser!=null&&choiceUser.getHealthInd()!=null&&choiceUser.getHealthInd()==1){
                    IHealthPlanOpen iHealthPlanOpen = new IHealthPlanOpen() {
                        @Override
                        public void changeOpenHealthVoSuccess() {
                            // The flag is read when the callback runs: 1 becomes 2 with the off
                            // image, and anything else becomes 1 with the on image.
                            if (item.getOpenInd()==1){
                                openIV.setImageResource(R.drawable.switch_off);
                                item.setOpenInd(2);
                            }else {
                                openIV.setImageResource(R.drawable.switch_on);
                                item.setOpenInd(1);

                            }

                            // The host reload follows the local flip, so the server's data then
                            // replaces the locally changed row.
                            if (getHealthPlanListListener!=null){
                                getHealthPlanListListener.getHealthPlanList();
                            }

                        }

                        @Override
                        public void changeOpenVoFailed(String error) {
                            ToastUtils.showShortToast(mContext,error);

                        }
                    };

                    // A new presenter is made on each tap, with a callback tied to this row's item
                    // and switch view. mContext must be an RxAppCompatActivity for the cast.
                    HealthPlanPresenter healthPlanPresenter = new HealthPlanPresenter((RxAppCompatActivity) mContext,iHealthPlanOpen );
                    // Sends the account id from the stored login info, this plan's id and the
                    // current user's group id. The switch only flips in changeOpenHealthVoSuccess,
                    // not here.
                    healthPlanPresenter.changePlanOpen(LoginDBHelper.getInstance().queryLoginInfo().getAId(),item.getId(),App.account().currentUser().getAgId());
                }


            }
        });

    }

    /**
     * Implemented by the host to reload the plan list after a successful switch change.
     */
    public interface GetHealthPlanListListener{
        void getHealthPlanList();
    }
}
