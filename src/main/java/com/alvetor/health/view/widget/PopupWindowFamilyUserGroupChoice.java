/*
 * A popup listing the caller's families; tapping one passes it to ChoiceUserListener and closes
 * the popup. After setFlag(true), a family is passed on only if its security indicator equals 1.
 * Other families get a toast saying the logged-in user cannot manage that family's security plan.
 * show places the popup above the anchor view's screen position.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.view.adapter.FamilyUserGroupChoiceAdapter;

import java.util.List;

public class PopupWindowFamilyUserGroupChoice extends BasePopupWindow {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private FamilyUserGroupChoiceAdapter familyUserGroupChoiceAdapter;
    private ChoiceUserListener choiceUserListener;

    /**
     * Read on each item click, so it can change while the popup is open; the default, false,
     * passes every family.
     */
    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    private boolean isFlag;


    public void setChoiceUserListener(ChoiceUserListener choiceUserListener) {
        this.choiceUserListener = choiceUserListener;
    }

    public PopupWindowFamilyUserGroupChoice(Context context, List<Family> familyList) {
        super(context);
        familyUserGroupChoiceAdapter = new FamilyUserGroupChoiceAdapter(context, familyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(familyUserGroupChoiceAdapter);
        familyUserGroupChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null listener or null item skips the callback, but the popup still closes.
                Family family = (Family) familyUserGroupChoiceAdapter.getItem(position);
                if (choiceUserListener != null && family != null) {
                    if (isFlag){
                        // The null check comes first because comparing a null boxed value with 1
                        // would unbox it and throw NullPointerException.
                        if(family.getSecurityInd() != null && family.getSecurityInd() == 1){
                            choiceUserListener.choiceUser(family);
                        }else{
                            ToastUtils.showShortToast(context,"登录用户对当前选择的家庭没有安全方案管理权限");
                        }
                    }else{
                        choiceUserListener.choiceUser(family);
                    }
                }
                // Runs on every click, including rejected ones after their toast.
                dismiss();
            }
        });
    }

    @Override
    protected int contentViewResId() {
        return R.layout.popup_user_group_choice;
    }

    @OnClick({2131296425})
    void leftView(View view) {
        dismiss();
    }

    @Override
    public void show(View view) {
        // The offsets are the anchor's on-screen position moved up by the popup's height. For
        // example, an anchor at (40, 900) with getHeight() 300 gives offsets 40 and 600.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        this.showAtLocation(view, Gravity.LEFT, location[0], location[1] - getHeight());
    }

    public interface ChoiceUserListener {
        void choiceUser(Family family);
    }
}
