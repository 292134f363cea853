/*
 * Lists the current family's past security warnings in a RecyclerView, or a "no data" text when
 * there are none. initData builds the presenter and adapter once and asks the presenter for
 * history under the current family's id. The presenter reports back through
 * getHistoryWaringMsgSuccess or getHistoryWaringMsgFailed.
 */
package com.alvetor.health.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.SecurityWarn;
import com.alvetor.health.presenter.PersonHistoryWaringPresenter;
import com.alvetor.health.view.adapter.PersonHistoryMsgAdapter;
import com.alvetor.health.view.view.IPersonHistoryWaring;

import java.util.List;

public class WarningHistoryActivity extends BaseFragmentActivity implements IPersonHistoryWaring {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PersonHistoryMsgAdapter adapter;
    private PersonHistoryWaringPresenter presenter;
    @BindView(R.id.noDataTV)
    TextView noDataTV;
    @Override
    public void getHistoryWaringMsgSuccess(List<SecurityWarn> securityWarnVoList) {
        // Exactly one of the empty-state text and the list is visible: a null or empty result
        // shows the text, and any entries show the list.
        if(securityWarnVoList != null && securityWarnVoList.size() >0){
            noDataTV.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            noDataTV.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The adapter receives the list even when it is null or empty, so stale entries from an
        // earlier load are replaced.
        adapter.setNewData(securityWarnVoList);
    }

    @Override
    public void getHistoryWaringMsgFailed(String error) {
        ToastUtils.showShortToast(this,error);
    }

    @Override
    public int contentViewResID() {
        return R.layout.activity_warning_history;
    }

    @Override
    public void initData() {
        setTitle("历史告警");

        // The null checks keep existing presenter and adapter instances if initData runs again.
        if(presenter == null){
            presenter = new PersonHistoryWaringPresenter(this,this);
        }
        // The fixed arguments 1 and 100 go with the agId of the family App.account() currently
        // marks as selected.
        presenter.getHistoryMsg(1,100,App.account().currentFamily().getAgId());

        if(adapter == null){
            adapter = new PersonHistoryMsgAdapter(this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
