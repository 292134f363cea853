/*
 * Builds the personal-center menu and the certification prompt. initData derives a manage flag
 * from the account's families and fills the RecyclerView with the PersonOperate list for that
 * flag; onOperate then dispatches each tap by the item's name. After the auth popup reports a
 * change, UserInfoGetPresenter reloads the user. getUserInfoSuccess then stores that user through
 * App and re-evaluates the prompt.
 */
package com.alvetor.health.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.PersonOperate;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.UserInfoGetPresenter;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.PersonPasswordActivity;
import com.alvetor.health.view.activity.UserInfoActivity;
import com.alvetor.health.view.activity.WarningHistoryActivity;
import com.alvetor.health.view.activity.person.AboutFamilyActivity2;
import com.alvetor.health.view.activity.person.PersonAccountActivity;
import com.alvetor.health.view.adapter.PersonOperateAdapter;
import com.alvetor.health.view.view.IUserInfoGet;
import com.alvetor.health.view.widget.PopupWindowAuth;
import com.alvetor.health.view.widget.PopupWindowPersonAccountLink;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * 个人中心（我的）: the menu of PersonOperate items; each opens its screen.
 */
public class PersonFragment extends BaseFragment implements IUserInfoGet {

    /**
     * This is created in initData before the auth click listener is attached, so the popup
     * callback always finds it set.
     */
    private UserInfoGetPresenter userInfoGetPresenter;

    @Override
    public int viewResID() {
        return R.layout.fragment_person;
    }

    @Override
    public void initData() {
        // 关联账户 is offered to a user who is the master of one of the families.
        boolean manage = false;
        // The loop does not stop at the first match, and a null masterInd counts as not master.
        // For example, families with masterInd null, 0 and 1 give manage true.
        for (Family family : App.account().getFamilies()) {
            if (family.getMasterInd() != null && family.getMasterInd() == 1) {
                manage = true;
            }
        }
        final List<PersonOperate> operates = PersonOperate.getPersonOperateList(manage);
        PersonOperateAdapter adapter = new PersonOperateAdapter(operates);
        RecyclerView recyclerView = f(R.id.personRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The item is looked up by its position in operates, the same list the adapter shows, so
        // the two must stay in step.
        adapter.setOnItemClickListener((a, v, position) -> onOperate(operates.get(position).getName()));

        // 认证 is offered while the logged-in user is not certified; after an application the user
        // is reloaded, which hides it.
        userInfoGetPresenter = new UserInfoGetPresenter(this, (RxAppCompatActivity) getActivity());
        showAuth(App.account().loginUser());
        f(R.id.authTV).setOnClickListener(v -> {
            PopupWindowAuth auth = new PopupWindowAuth(getActivity());
            // The reload reads the login user's id when the popup fires. Its result arrives in
            // getUserInfoSuccess or getUserInfoFailed.
            auth.setNotifyUserInfoListener(() -> userInfoGetPresenter.getUserInfo(App.account().loginUser().getaId()));
            auth.show(view);
        });
    }

    private void showAuth(User user) {
        // Only a certifiedInd of exactly 1 counts as certified. A null, 0 or any other value keeps
        // authTV visible.
        boolean certified = user.getCertifiedInd() != null && user.getCertifiedInd() == 1;
        f(R.id.authTV).setVisibility(certified ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getUserInfoSuccess(User user) {
        // The fresh user is stored before showAuth, so the account and the prompt agree.
        App.shared().login(user);
        showAuth(user);
    }

    /**
     * A failed reload changes nothing, and the prompt keeps its earlier visibility.
     */
    @Override
    public void getUserInfoFailed(String errorMsg) {

    }

    private void onOperate(String name) {
        // The cast throws unless the fragment is hosted by MainActivity.
        MainActivity main = (MainActivity) getActivity();
        // Names are matched as exact strings. A name with no case here does nothing, so a new
        // PersonOperate entry needs a matching case.
        switch (name) {
            case "关于家庭":
                startActivity(new Intent(main, AboutFamilyActivity2.class));
                break;
            case "账户管理":
                startActivity(new Intent(main, PersonAccountActivity.class));
                break;
            case "服务记录":
                main.showTab(MainActivity.TAB_SERVICE);
                break;
            case "历史告警":
                startActivity(new Intent(main, WarningHistoryActivity.class));
                break;
            case "个人信息":
                // This is started from the activity, so the result goes to MainActivity's
                // onActivityResult under REQUEST_USER_INFO.
                main.startActivityForResult(new Intent(main, UserInfoActivity.class), MainActivity.REQUEST_USER_INFO);
                break;
            case "修改密码":
                startActivity(new Intent(main, PersonPasswordActivity.class));
                break;
            case "关联账户":
                new PopupWindowPersonAccountLink(main).show(view);
                break;
            case "关于软件":
                main.checkVersion();
                break;
            case "退出登录":
                App.shared().logout();
                break;
        }
    }
}
