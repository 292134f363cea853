/*
 * Account screen showing two lists of OmiOldmanTxn entries, a gov list and a person list, each
 * filled by its own PersonAccountManagePresenter.getScore request. Each request is given a
 * PersonAccountManage callback tagged with the same type it asks for, so a type-1 reply lands in
 * govAdapter and any other in personAdapter. The gov section is shown and requested only for some
 * certification states, and chargeBtn opens AccountChargeActivity.
 */
package com.alvetor.health.view.activity.person;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.OmiOldmanTxn;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.PersonAccountManagePresenter;
import com.alvetor.health.view.activity.AccountChargeActivity;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.adapter.PersonAccountAdapter;
import com.alvetor.health.view.view.IPersonAccountManage;

import java.util.List;

public class PersonAccountActivity extends BaseFragmentActivity {
    @BindView(R.id.govLL)
    LinearLayout govLL;
    @BindView(R.id.personLL)
    LinearLayout personLL;
    @BindView(R.id.govScoreTV)
    TextView govScoreTV;
    @BindView(R.id.govRecyclerView)
    RecyclerView govRecyclerView;
    @BindView(R.id.personScoreTV)
    TextView personScoreTV;
    @BindView(R.id.personRecyclerView)
    RecyclerView personRecyclerView;
    /**
     * Logged-in user read in initData; its certified flag decides whether the gov list is used and
     * its aId goes into both requests.
     */
    public User currentUser;

    private PersonAccountAdapter govAdapter;
    private PersonAccountAdapter personAdapter;
    private PersonAccountManagePresenter personAccountManagePresenter;

    @Override
    public int contentViewResID() {
        return R.layout.activity_person_account;
    }

    @Override
    public void initData() {
        setTitle("账户管理");

        currentUser = App.account().loginUser();
        personAccountManagePresenter = new PersonAccountManagePresenter(this);

        // The gov list is shown and fetched only when the certified flag is non-null and not 2;
        // null or 2 hides it and sends no type-1 request.
        if (currentUser.getCertifiedInd() != null && currentUser.getCertifiedInd() != 2) {
            govLL.setVisibility(View.VISIBLE);
            // The type argument 1 matches the type given to the callback, so this reply fills
            // govAdapter.
            personAccountManagePresenter.getScore(1, 1000, currentUser.getaId(), 1, new PersonAccountManage(1));
        } else {
            govLL.setVisibility(View.GONE);
        }
        // The type-2 request is sent for every user, whatever the certified flag.
        personAccountManagePresenter.getScore(1, 1000, currentUser.getaId(), 2, new PersonAccountManage(2));

        //适配器初始化
        govAdapter = new PersonAccountAdapter();
        // Each list gets a vertical linear layout and its own adapter, empty until a reply calls
        // setNewData.
        govRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        govRecyclerView.setAdapter(govAdapter);

        personAdapter = new PersonAccountAdapter();
        personRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        personRecyclerView.setAdapter(personAdapter);
    }

    @OnClick(R.id.chargeBtn)
    public void charge(View view) {
        startActivity(new Intent(this, AccountChargeActivity.class));
    }


    /**
     * Callback for a single getScore request; type picks which list the reply fills.
     */
    private class PersonAccountManage implements IPersonAccountManage {
        private int type;

        private PersonAccountManage(int type) {
            this.type = type;
        }

        @Override
        public void getScoreSuccess(List<OmiOldmanTxn> scoreList) {
            // Type 1 fills the gov list; any other value, which in this class can only be 2, fills
            // the person list.
            if (type == 1) {
                govAdapter.setNewData(scoreList);
            } else {
                personAdapter.setNewData(scoreList);
            }
        }

        @Override
        public void getScoreFailed(String error) {

        }
    }
}
