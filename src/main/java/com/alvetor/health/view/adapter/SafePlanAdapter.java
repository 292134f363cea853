/*
 * Lists security plans, each with an on/off switch, and gives the checked plan a highlighted
 * background. A switch tap asks SafePlanOpenPresenter to toggle the plan for the logged-in account
 * and the current family. On success, the item's openInd and the switch image flip locally, and
 * the optional GetSafePlanListListener is asked to reload. setFamily must be called first, because
 * while the family is null every tap does nothing.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.presenter.SafePlanOpenPresenter;
import com.alvetor.health.view.view.ISafePlanOpen;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class SafePlanAdapter extends BaseQuickAdapter<Security, BaseViewHolder> {
    private Family family;
    private Context context;
    private Login loginInfo;
    private GetSafePlanListListener getSafePlanListListener;

    public void setFamily(Family family) {
        this.family = family;
    }

    public void setGetSafePlanListListener(GetSafePlanListListener getSafePlanListListener) {
        this.getSafePlanListListener = getSafePlanListListener;
    }

    public interface GetSafePlanListListener {
        void getSafePlanList();
    }

    public SafePlanAdapter(Context context) {
        super(R.layout.item_safe_plan_name);
        this.context = context;
        // Login info is read once here. The switch handler later passes its account id, so a login
        // record must exist by the time a switch is tapped.
        loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Security item) {
        LinearLayout itemLL = (LinearLayout) helper.getView(R.id.itemLL);
        if (item != null) {
            helper.setText(R.id.nameTV, item.getName());

            // openInd 1 shows the switch on. A null or any other value shows it off.
            if (item.getOpenInd() != null && item.getOpenInd() == 1) {
                helper.setImageResource(R.id.openIV, R.drawable.switch_on);
            } else {
                helper.setImageResource(R.id.openIV, R.drawable.switch_off);
            }

            // Checked plans get the background colour and all others white. Both branches set it,
            // so recycled rows do not keep a stale highlight.
            if (item.isChecked()) {
                itemLL.setBackgroundColor(context.getResources().getColor(R.color.color_background));
            } else {
                itemLL.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            }


        }

        // The listener is attached outside the null check and replaced on every bind, so a
        // recycled row always toggles the item it currently shows.
        helper.getView(R.id.openIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 安全防护开启时才可切换安全计划
                if (family != null && family.getSecurityInd() != null && family.getSecurityInd() == 1) {
                    // The context is cast to RxAppCompatActivity for the presenter, so this
                    // adapter must be created with such an activity or a tap throws
                    // ClassCastException.
                    new SafePlanOpenPresenter(new ISafePlanOpen() {
                        @Override
                        public void turnSuccess() {
                            // The local flip mirrors the server change: 1 becomes 2 (shown as
                            // off), and anything else becomes 1, e.g. a null openInd turns on. The
                            // image is set directly, without a rebind.
                            if (item.getOpenInd() != null && item.getOpenInd() == 1) {
                                item.setOpenInd(2);
                                helper.setImageResource(R.id.openIV, R.drawable.switch_off);
                            } else {
                                item.setOpenInd(1);
                                helper.setImageResource(R.id.openIV, R.drawable.switch_on);
                            }

                            // The reload is optional, so with no listener set only the local flip
                            // happens.
                            if (getSafePlanListListener != null) {
                                getSafePlanListListener.getSafePlanList();
                            }
                        }

                        @Override
                        public void turnFailed(String info) {
                            // On failure, the presenter's message is toasted and both the item and
                            // the switch stay unchanged.
                            ToastUtils.showShortToast(context, info);
                        }
                    }, (RxAppCompatActivity) context).turnSafePlan(item.getId(), loginInfo.getAId(), family.getAgId());

                }
            }
        });

    }
}
