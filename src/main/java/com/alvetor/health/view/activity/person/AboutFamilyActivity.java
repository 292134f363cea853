/*
 * Shows the user's family circles as one list. The family with masterInd 1 comes first with its
 * other members and their permission toggles, then each remaining family with its members. Family
 * data arrives in onFamilyUsers, which refills the shared mItems list and notifies the adapter.
 * Successful exits, permission changes, renames, joins and creates all call
 * obtainFamilyInfo(false) to load again. The adapter uses each item's layout id as its view type,
 * and each item binds its own row.
 */
package com.alvetor.health.view.activity.person;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.FamilyAboutUserOperatePresenter;
import com.alvetor.health.presenter.FamilyNicknameModifyPresenter;
import com.alvetor.health.util.CircleBitmapTrans;
import com.alvetor.health.util.QRgenerater;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.activity.BrowseUserInfoActivity;
import com.alvetor.health.view.view.IFamilyAboutInfoGet;
import com.alvetor.health.view.view.IFamilyAboutUserOperate;
import com.alvetor.health.view.view.IFamilyNicknameModify;
import com.alvetor.health.view.widget.ImagePreviewer;
import com.alvetor.health.view.widget.ModifyNamePopWindow;
import com.alvetor.health.view.widget.PersonFamilyOperateDialog;
import com.alvetor.health.view.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//家庭圈界面
public class AboutFamilyActivity extends BaseFragmentActivity implements IFamilyAboutInfoGet,
        PersonFamilyOperateDialog.RefreshFamilyListener, IFamilyAboutUserOperate, IFamilyNicknameModify
        , ImagePreviewer.DismissNotiInfo {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Final, and shared with the adapter through super(mItems). onFamilyUsers clears and refills
     * it in place, then notifies the adapter.
     */
    private final ArrayList<BaseItem> mItems = new ArrayList<>();

    private FamilyAboutUserOperatePresenter mPresenter;
    /**
     * Set by onFamilyUsers when a family with masterInd 1 is found. It stays false until data
     * arrives and keeps its old value when an empty list comes back. Decides whether the add menu
     * offers creating a family.
     */
    private boolean isFamilyCreated;

    @Override
    public int contentViewResID() {
        return R.layout.activity_about_family;
    }

    @Override
    public void initData() {
        setTitle(R.string.about_family);

        //获取家庭信息
        obtainFamilyInfo(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new Adapter());

        // Used by the member rows' permission toggles and delete button.
        mPresenter = new FamilyAboutUserOperatePresenter(this, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean onAddPressed(View addView) {
        PopupMenu popupMenu = new PopupMenu();
        // When the user already has a family with masterInd 1, only the join entry is offered.
        if (!isFamilyCreated) {
            popupMenu.addMenu("创建家庭");
        }
        popupMenu.addMenu("加入家庭");

        // Items are matched by name: anything other than the join entry counts as create, so the
        // order of the menu items does not matter.
        popupMenu.setOnMenu(menuItem -> {
            if (menuItem.getName().equals("加入家庭")) {
                joinFamilyTV();
            } else {
                createFamilyTV();
            }
        });
        popupMenu.setPosition(addView, Gravity.END);
        popupMenu.show(getSupportFragmentManager(), "选择菜单");
        return true;
    }

    void joinFamilyTV() {
        PersonFamilyOperateDialog personFamilyOperateDialog = new PersonFamilyOperateDialog();
        // The result from the dialog is ignored; any completion simply reloads the family list.
        // createFamilyTV below works the same way.
        personFamilyOperateDialog.setArgs(PersonFamilyOperateDialog.FamilyOperateType.Join, null
                , info -> {
                    obtainFamilyInfo(false);
                }
        );
        personFamilyOperateDialog.show(getSupportFragmentManager(), "加入家庭");
    }

    void createFamilyTV() {
        PersonFamilyOperateDialog personFamilyOperateDialog = new PersonFamilyOperateDialog();
        personFamilyOperateDialog.setArgs(PersonFamilyOperateDialog.FamilyOperateType.Create, null
                , info -> {
                    obtainFamilyInfo(false);
                });
        personFamilyOperateDialog.show(getSupportFragmentManager(), "创建家庭");
    }

    /**
     * Popup rename used by the user's own family header. The request is sent with the family's
     * agId and the popup closes at once, without waiting for the result. This activity is passed
     * to the presenter, and modifyFamilyNickNameSuccess reloads the list.
     */
    private void onAlterFamilyName1(Family family) {//使用pop
        ModifyNamePopWindow modifyNamePopWindow = new ModifyNamePopWindow(this);
        modifyNamePopWindow.setClues("设置昵称");
        modifyNamePopWindow.setTitel("修改昵称");
        modifyNamePopWindow.setNameET(family.getGroupName());
        modifyNamePopWindow.setModifySuccessListener(new ModifyNamePopWindow.ModifySuccessListener() {
            @Override
            public void newName(String nickName) {
                new FamilyNicknameModifyPresenter(AboutFamilyActivity.this, AboutFamilyActivity.this).modifyNickname(nickName, family.getAgId());
                modifyNamePopWindow.dismiss();
            }
        });
        modifyNamePopWindow.showPopupWindow(getWindow().getDecorView());

    }

    /**
     * Dialog version of the rename, built from a plain EditText with margins.
     */
    private void onAlterFamilyName(Family family) {

        final EditText editText = new EditText(this);
        // set default text
        editText.setText(family.getGroupName());
        editText.setHint("请输入昵称");
        editText.setText(family.getGroupName());
        // Puts the cursor after the prefilled name.
        editText.setSelection(editText.getText().toString().length());
        editText.requestFocus();

        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float density = this.getResources().getDisplayMetrics().density;
        // Converts 16dp to pixels for the margins. At density 2.0 this gives 32 px on each side.
        int p = (int)(16F * density);
        layoutParams.setMargins(p, p, p, p);
        linearLayout.addView(editText,layoutParams);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(linearLayout)
                .setTitle("修改昵称")
                .setPositiveButton(android.R.string.yes, null)
                .setNegativeButton(android.R.string.no, null)
                .show();

        // The positive listener is replaced after show() so that bad input keeps the dialog open.
        // The builder's own button handler would close it on every click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v1 -> {
            String newAgName = editText.getText().toString();
            // An empty field and a field of only spaces get different messages. A valid name is
            // sent without trimming.
            if (newAgName.isEmpty()) {
                ToastUtils.showShortToast(v1.getContext(), "请输入昵称");
                return;
            }
            if (newAgName.trim().isEmpty()) {
                ToastUtils.showShortToast(v1.getContext(), "昵称不能为空");
                return;
            }

            new FamilyNicknameModifyPresenter(this, this).modifyNickname(newAgName, family.getAgId());

            dialog.dismiss();
        });
    }

    /**
     * The last argument picks the permission, as these call sites show: 4 messages, 2 safe plan, 3
     * medicine, 1 health plan. The toggle's selected state before the click decides the value
     * sent. An unselected toggle sends 1 and a selected one sends 2. For example, tapping a
     * selected health-plan toggle calls setFamilyUserPermission(aId, familyId, 2, 1).
     */
    private void onReceiveMessage(User user, boolean selected) {
        mPresenter.setFamilyUserPermission(user.getaId(), user.getFamilyId(), !selected ? 1 : 2, 4);
    }

    /**
     * Same request as onReceiveMessage, reached from the member rows of other families.
     */
    private void onReceiveMessage2(User user, boolean selected) {
        mPresenter.setFamilyUserPermission(user.getaId(), user.getFamilyId(), !selected ? 1 : 2, 4);
    }

    private void onAlterSafe(User user, boolean selected) {
        mPresenter.setFamilyUserPermission(user.getaId(), user.getFamilyId(), !selected ? 1 : 2, 2);
    }

    private void onAlterMedicine(User user, boolean selected) {
        mPresenter.setFamilyUserPermission(user.getaId(), user.getFamilyId(), !selected ? 1 : 2, 3);
    }

    private void onAlterHealthPlan(User user, boolean selected) {
        mPresenter.setFamilyUserPermission(user.getaId(), user.getFamilyId(), !selected ? 1 : 2, 1);
    }

    /**
     * Confirms before removing the member from the familyId stamped on the user in onFamilyUsers.
     * Touching outside the dialog does not close it, and a successful exit reloads the list.
     */
    private void onDeleteUser(User user) {
        new AlertDialog.Builder(this)
                .setTitle("是否删除 " + user.getShowName() + " ?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    mPresenter.userExitFamily(user.getaId(), user.getFamilyId());

                }).show().setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onFamilyUsers(List<Family> families) {
        // A null or empty result returns early, leaving the old rows and isFamilyCreated as they
        // were.
        if (families == null || families.size() == 0) return;
        // Runs before the loop below removes the own family from this same list, so it receives
        // every family.
        App.account().from(families).toggle();

        // Only the first family with masterInd 1 is taken. It is removed from the caller's list so
        // the later loop does not show it a second time.
        Iterator<Family> it = families.iterator();
        Family myFamily = null;
        while (it.hasNext()) {
            Family family = it.next();
            if (1 == family.getMasterInd()) {
                myFamily = family;
                it.remove();
                break;
            }
        }

        mItems.clear();

        int myId = App.account().loginInfo().getAId();


        if (myFamily != null) {
            isFamilyCreated = true;
        } else {
            isFamilyCreated = false;
        }

        if (myFamily != null) {
            mItems.add(new MyFamilyItem(myFamily));
            // Each user is stamped with the family's agId so that permission and delete calls know
            // which family they belong to. The logged-in user is skipped. For example, if the own
            // family holds me, B and C, the rows are the family header, then B, then C.
            for (User user : myFamily.getUsers()) {
                user.setFamilyId(myFamily.getAgId());
                if (user.getaId() == myId) continue;
                mItems.add(new MyFamilyMemberItem(user));
            }
        }

        // The remaining families keep their received order. Each header is followed by its members
        // as MemberItem rows, which only have the message toggle.
        for (Family family : families) {
            mItems.add(new FamilyItem(family));
            for (User user : family.getUsers()) {
                user.setFamilyId(family.getAgId());
                if (user.getaId() == myId) continue;
                mItems.add(new MemberItem(user));
            }
        }

        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void userExitFamilySuccess() {
        obtainFamilyInfo(false);
    }

    @Override
    public void userExitFamilyFailed(String errorMessage) {
        ToastUtils.showShortToast(this, errorMessage);
    }

    @Override
    public void setUserPermissionSuccess(Integer openInd) {
        obtainFamilyInfo(false);
    }

    @Override
    public void setUserPermissionFailed(String errorMessage) {
        ToastUtils.showShortToast(this, errorMessage);
    }

    @Override
    public void modifyFamilyNickNameSuccess() {
        obtainFamilyInfo(false);
    }

    @Override
    public void modifyFamilyNickNameFailed(String errorMessage) {
        ToastUtils.showShortToast(this, errorMessage);
    }

    /**
     * Called back by the QR ImagePreviewer, which each FamilyItem row gives this activity as its
     * dismiss listener. It loads again through obtainFamilyInfo1.
     */
    @Override
    public void reloadInfo() {
        obtainFamilyInfo1();
    }


    @Override
    public void refreshFamily(String groupNo) {

    }

    /**
     * Each item uses its layout id as its view type, so the adapter's addItemType(id, id) maps
     * types straight to layouts. bind is final and forwards to the row-specific onBind.
     */
    private abstract class BaseItem implements MultiItemEntity {
        final int layoutResId;

        BaseItem(int layoutResId) {
            this.layoutResId = layoutResId;
        }

        @Override
        public int getItemType() {
            return layoutResId;
        }

        final void bind(BaseViewHolder helper) {
            onBind(helper);
        }

        abstract void onBind(BaseViewHolder helper);
    }

    private abstract class UserBaseItem extends BaseItem {
        final User user;

        UserBaseItem(int layoutResId, User user) {
            super(layoutResId);
            this.user = user;
        }
    }

    private abstract class FamilyBaseItem extends BaseItem {
        final Family family;

        FamilyBaseItem(int layoutResId, Family family) {
            super(layoutResId);
            this.family = family;
        }
    }

    //我的家庭
    private class MyFamilyMemberItem extends UserBaseItem {
        MyFamilyMemberItem(User user) {
            super(R.layout.item_about_family_member_my, user);
        }

        @Override
        void onBind(BaseViewHolder helper) {
            ImageView avatar = helper.getView(R.id.avatar);
            // Rows are recycled, so the old picture is cleared first. Otherwise a user without an
            // avatar would show the previous row's image.
            avatar.setImageDrawable(null);
            if (user.getAvatar() != null) {
                Glide.with(avatar.getContext()).load(user.getAvatar())
                        .transform(CircleBitmapTrans.from(avatar.getContext())).into(avatar);
            }
            TextView name = helper.getView(R.id.name);
            name.setText(user.getShowName());
            helper.getView(R.id.delete_member).setOnClickListener(v -> {
                onDeleteUser(user);
            });
            helper.getView(R.id.avatar).setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(v.getContext(), BrowseUserInfoActivity.class);
                intent.putExtra("user", user);
                v.getContext().startActivity(intent);
            });

            // Each listener reads isSelected when clicked. That state is set below from the user
            // data and is refreshed only when a reload binds the rows again.
            helper.getView(R.id.alter_health_plan).setOnClickListener(v -> {
                onAlterHealthPlan(user, v.isSelected());
            });
            helper.getView(R.id.alter_medicine_plan).setOnClickListener(v -> {
                onAlterMedicine(user, v.isSelected());
            });
            helper.getView(R.id.alter_safe_plan).setOnClickListener(v -> {
                onAlterSafe(user, v.isSelected());
            });
            helper.getView(R.id.receive_message).setOnClickListener(v -> {
                onReceiveMessage(user, v.isSelected());
            });

            helper.getView(R.id.alter_health_plan).setSelected(1 == user.getHealthIndInt());
            helper.getView(R.id.alter_safe_plan).setSelected(1 == user.getSecurityIndInt());
            helper.getView(R.id.alter_medicine_plan).setSelected(1 == user.getDrugIndInt());
            helper.getView(R.id.receive_message).setSelected(1 == user.getUserReceiveMessageIndInt());
        }
    }

    //家庭列表
    private class FamilyItem extends FamilyBaseItem {
        FamilyItem(Family family) {
            super(R.layout.item_about_family_family, family);
        }

        @Override
        void onBind(BaseViewHolder helper) {
            View nameLayout = helper.getView(R.id.name_layout);
            View editFlag = helper.getView(R.id.edit_flag);
            // MyFamilyItem shares this layout and binding, so the instanceof check alone enables
            // renaming. The else branch clears the listener because a recycled row may have shown
            // the own family before.
            if (this instanceof MyFamilyItem) {
                nameLayout.setOnClickListener(v -> onAlterFamilyName1(family));
                editFlag.setVisibility(View.VISIBLE);
            } else {
                nameLayout.setOnClickListener(null);
                editFlag.setVisibility(View.GONE);
            }


            //家庭名称
            TextView name = helper.getView(R.id.name);
            name.setText(family.getGroupName());

            //创建二维码图片
            Bitmap bitmap = QRgenerater.generateBitmap(family.getGroupNo(),
                    400, 400);
            helper.setImageBitmap(R.id.code, bitmap);
            helper.getView(R.id.code).setOnClickListener(v -> {
                ImagePreviewer imagePreviewer = new ImagePreviewer();
                imagePreviewer.setBitmap(bitmap);
                imagePreviewer.setDismissNotiInfo(AboutFamilyActivity.this);
                imagePreviewer.show(getSupportFragmentManager(), "Image");
            });
        }
    }

    private class MyFamilyItem extends FamilyItem {
        MyFamilyItem(Family family) {
            super(family);
        }
    }

    //家庭成员
    private class MemberItem extends UserBaseItem {
        MemberItem(User user) {
            super(R.layout.item_about_family_member, user);
        }

        @Override
        void onBind(BaseViewHolder helper) {
            //头像
            ImageView avatar = helper.getView(R.id.avatar);
            avatar.setImageDrawable(null);
            if (user.getAvatar() != null) {
                Glide.with(avatar.getContext()).load(user.getAvatar())
                        .transform(CircleBitmapTrans.from(avatar.getContext())).into(avatar);
            }
            //名称
            TextView name = helper.getView(R.id.name);
            name.setText(user.getShowName());
            //接受消息
            helper.getView(R.id.receive_message).setOnClickListener(v -> {
                onReceiveMessage2(user, v.isSelected());
            });
            helper.getView(R.id.avatar).setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(v.getContext(), BrowseUserInfoActivity.class);
                intent.putExtra("user", user);
                v.getContext().startActivity(intent);
            });
            // Other families' members get only the message toggle, set from the same indicator as
            // in the own family's rows.
            helper.getView(R.id.receive_message).setSelected(1 == user.getUserReceiveMessageIndInt());
        }
    }

    /**
     * Only three view types are registered. MyFamilyItem reuses item_about_family_family through
     * FamilyItem, so it needs no type of its own. convert hands each row to its item's bind.
     */
    private class Adapter extends BaseMultiItemQuickAdapter<BaseItem, BaseViewHolder> {
        Adapter() {
            super(mItems);
            addItemTypes(
                    R.layout.item_about_family_family,
                    R.layout.item_about_family_member, R.layout.item_about_family_member_my);
        }

        void addItemTypes(@LayoutRes int... layoutResIds) {
            for (@LayoutRes int layoutResId : layoutResIds) {
                addItemType(layoutResId, layoutResId);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseItem item) {
            item.bind(helper);
        }
    }
}
