/*
 * Family screen that shows baseEntityList through PersonFamilyAdapter, lets the user rename a
 * family, and offers create and join from the add button. FamilyAboutInfoGetPresenter fetches
 * family info at start and again after each create or join dialog callback and each successful
 * rename. onFamilyUsers records from a family list whether the user owns a family, which decides
 * whether create is offered. A scan result returned under request code 666 is rebroadcast, and
 * leaving the screen sets a refresh result for the caller.
 */
package com.alvetor.health.view.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.constant.AppConstant;
import com.alvetor.health.model.server.vo.BaseEntity;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.presenter.FamilyAboutInfoGetPresenter;
import com.alvetor.health.presenter.FamilyNicknameModifyPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.adapter.PersonFamilyAdapter;
import com.alvetor.health.view.view.IFamilyAboutInfoGet;
import com.alvetor.health.view.view.IFamilyNicknameModify;
import com.alvetor.health.view.widget.PersonFamilyOperateDialog;
import com.alvetor.health.view.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class PersonFamilyActivity extends BaseFragmentActivity implements IFamilyAboutInfoGet, IFamilyNicknameModify {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * True once onFamilyUsers has seen a family the user is master of; false at start, so create
     * is offered until then.
     */
    private boolean isFamilyCreated;
    private PersonFamilyAdapter personFamilyAdapter;
    private FamilyAboutInfoGetPresenter familyAboutInfoGetPresenter;
    /**
     * Backing list handed to the adapter at construction; the adapter shows what this list holds.
     */
    private List<BaseEntity> baseEntityList = new ArrayList<>();
    private FamilyNicknameModifyPresenter familyNicknameModifyPresenter;

    @Override
    public int contentViewResID() {
        return R.layout.activity_person_family;
    }

    @Override
    public void initData() {
        setTitle("关于家庭");

        familyAboutInfoGetPresenter = new FamilyAboutInfoGetPresenter(this, this);
        familyAboutInfoGetPresenter.getFamilyUserInfo();

        personFamilyAdapter = new PersonFamilyAdapter(this, baseEntityList);
        familyNicknameModifyPresenter = new FamilyNicknameModifyPresenter(this, this);

        // The adapter reports a rename as (familyId, name); the presenter takes them in reverse
        // order, name first.
        personFamilyAdapter.setOnAlterNickname((familyId, name) -> {
            familyNicknameModifyPresenter.modifyNickname(name, familyId);
        });
        // A one-column grid lays the entries out as a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(personFamilyAdapter);
    }

    @Override
    protected boolean onAddPressed(View addView) {
        PopupMenu popupMenu = new PopupMenu();

        // Create is offered only while no owned family is known; join is always offered.
        if (!isFamilyCreated) {
            popupMenu.addMenu("创建家庭");
        }
        popupMenu.addMenu("加入家庭");

        popupMenu.setOnMenu(item -> {
            // The choice is matched by its label text, so the join label must match exactly; any
            // other item, which can only be create, opens the create dialog.
            if (item.getName().equals("加入家庭")) {
                joinFamilyTV();
            } else {
                createFamilyTV();
            }
        });
        popupMenu.setPosition(addView, Gravity.END);
        popupMenu.show(getSupportFragmentManager(), "选择菜单");
        return true;
    }

    @Override
    protected void onAddPressed() {
        super.onAddPressed();

        // This overload skips the menu: with an owned family it opens join directly, otherwise
        // create.
        if (isFamilyCreated) {//已创建家庭
            joinFamilyTV();
        } else {
            createFamilyTV();
        }
    }

    //加入家庭
    void joinFamilyTV() {
        PersonFamilyOperateDialog personFamilyOperateDialog = new PersonFamilyOperateDialog();
        // When the join dialog's callback fires, family info is fetched again so the screen
        // reflects the new membership.
        personFamilyOperateDialog.setArgs(PersonFamilyOperateDialog.FamilyOperateType.Join, null,
                obj -> familyAboutInfoGetPresenter.getFamilyUserInfo());
        personFamilyOperateDialog.show(getSupportFragmentManager(), "加入家庭");
    }

    //创建家庭
    void createFamilyTV() {
        PersonFamilyOperateDialog personFamilyOperateDialog = new PersonFamilyOperateDialog();
        // Same refetch after create, so the shown data can pick up the newly created family.
        personFamilyOperateDialog.setArgs(PersonFamilyOperateDialog.FamilyOperateType.Create, null,
                obj -> familyAboutInfoGetPresenter.getFamilyUserInfo());
        personFamilyOperateDialog.show(getSupportFragmentManager(), "创建家庭");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The result is set on every stop and before finishing, so the caller receives the refresh
        // code whatever was done on this screen.
        setResult(AppConstant.REQUEST_CODE_REFRESH_REMIND, new Intent(this, MainActivity.class));
    }

    @Override
    public void finish() {
        setResult(AppConstant.REQUEST_CODE_REFRESH_REMIND, new Intent(this, MainActivity.class));
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 666 is handled here; other results go to super
        // only.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // A result without extras is ignored and nothing is broadcast.
            if (bundle == null) {
                return;
            }
            String scanCodeResult = bundle.getString("result");
            // The scanned text is not used here; it is sent as a broadcast on this action under
            // the key scanCodeResult_family for any registered receiver.
            Intent intent = new Intent("com.alvetor.health.view.widget.familyScanCode");
            intent.putExtra("scanCodeResult_family", scanCodeResult);
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onFamilyUsers(List<Family> families) {
        // A family with masterInd 1 is the user's own, so the user has created one.
        isFamilyCreated = false;
        for (Family family : families) {
            // One match is enough; the loop does not stop early, but later matches change nothing.
            if (1 == family.getMasterInd()) {
                isFamilyCreated = true;
            }
        }
    }

    @Override
    public void modifyFamilyNickNameSuccess() {//更新列表
        // Fetches family info again so the list shows the new nickname.
        familyAboutInfoGetPresenter.getFamilyUserInfo();
    }

    @Override
    public void modifyFamilyNickNameFailed(String error) {
        // On failure the list is not refreshed; only the error text is shown.
        ToastUtils.showShortToast(this, error);
    }
}
