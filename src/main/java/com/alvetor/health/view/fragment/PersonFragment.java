package com.alvetor.health.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.PersonOperate;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.PersonPasswordActivity;
import com.alvetor.health.view.activity.UserInfoActivity;
import com.alvetor.health.view.activity.WarningHistoryActivity;
import com.alvetor.health.view.activity.person.AboutFamilyActivity2;
import com.alvetor.health.view.adapter.PersonOperateAdapter;
import com.alvetor.health.view.widget.PopupWindowPersonAccountLink;

import java.util.List;

/**
 * 个人中心（我的）: the menu of PersonOperate items; each opens its screen.
 */
public class PersonFragment extends BaseFragment {

    @Override
    public int viewResID() {
        return R.layout.fragment_person;
    }

    @Override
    public void initData() {
        // 关联账户 is offered to a user who is the master of one of the families.
        boolean manage = false;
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
        adapter.setOnItemClickListener((a, v, position) -> onOperate(operates.get(position).getName()));
    }

    private void onOperate(String name) {
        MainActivity main = (MainActivity) getActivity();
        switch (name) {
            case "关于家庭":
                startActivity(new Intent(main, AboutFamilyActivity2.class));
                break;
            case "账户管理":
                startActivity(new Intent().setClassName(main, "com.alvetor.health.view.activity.person.PersonAccountActivity"));
                break;
            case "服务记录":
                main.showTab(MainActivity.TAB_SERVICE);
                break;
            case "历史告警":
                startActivity(new Intent(main, WarningHistoryActivity.class));
                break;
            case "个人信息":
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
