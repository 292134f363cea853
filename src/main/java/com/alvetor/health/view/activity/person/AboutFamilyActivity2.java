/*
 * Shows the signed-in user's families and the permissions tied to them in one RecyclerView of
 * mixed row types, all backed by the shared mItems list. When family data arrives, onFamilyUsers
 * appends a family-permission header, the owned family and its members, then the other families
 * and their members. It then asks for the user's own permissions, and getUserPermissionSuccess
 * appends a personal header and four permission rows before telling the adapter to redraw. Each
 * personal row nests a three-column grid of member chips whose adapter keeps the working selection
 * until it is saved. Most success callbacks clear mItems and request the family data again, so a
 * change is shown only once the server's data comes back.
 */
package com.alvetor.health.view.activity.person;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvetor.health.model.server.vo.UserPermission;
import com.alvetor.health.presenter.FamilyAboutUserOperatePresenter;
import com.alvetor.health.presenter.FamilyNicknameModifyPresenter;
import com.alvetor.health.presenter.UserPermissionGetPresenter;
import com.alvetor.health.util.CircleBitmapTrans;
import com.alvetor.health.util.NoDoubleClickListener;
import com.alvetor.health.util.QRgenerater;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.activity.BrowseUserInfoActivity;
import com.alvetor.health.view.view.IFamilyAboutUserOperate;
import com.alvetor.health.view.view.IFamilyNicknameModify;
import com.alvetor.health.view.view.IUserAboutUserCallBack;
import com.alvetor.health.view.view.UserPermissionGet;
import com.alvetor.health.view.widget.ImagePreviewer;
import com.alvetor.health.view.widget.ModifyNamePopWindow;
import com.alvetor.health.view.widget.PersonFamilyOperateDialog;
import com.alvetor.health.view.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Registered as the callback target of the family, nickname and permission presenters, and of
 * image previews, so their results arrive in the override methods below.
 */
public class AboutFamilyActivity2 extends BaseFragmentActivity implements IFamilyAboutUserOperate,
        IFamilyNicknameModify, ImagePreviewer.DismissNotiInfo, UserPermissionGet, IUserAboutUserCallBack {
    @Override
    public int contentViewResID() {
        return R.layout.activity_about_family;
    }

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * The same list instance is handed to Adapter's super constructor, so edits here appear once
     * the adapter is notified. onFamilyUsers only appends to it, which is why every reload clears
     * it first; otherwise rows would duplicate.
     */
    private final ArrayList<BaseItem> mItems = new ArrayList<>();

    private FamilyAboutUserOperatePresenter mPresenter;
    /**
     * Set in onFamilyUsers when a family with masterInd 1 is found. It stays unchanged when the
     * family list is null or empty. It decides whether the add menu offers creating a family.
     */
    private boolean isFamilyCreated;
    private UserPermissionGetPresenter userPermissionGetPresenter;
    public Adapter adapter = null;

    @Override
    public void initData() {
        setTitle(R.string.about_family);
        // Only starts the request; rows are added later when the data reaches onFamilyUsers.
        obtainFamilyInfo(false);
        userPermissionGetPresenter = new UserPermissionGetPresenter(this, this, false);
        mPresenter = new FamilyAboutUserOperatePresenter(this, this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Opens a rename popup prefilled with the current group name. On confirm it sends the new name
     * with the family's agId through a fresh FamilyNicknameModifyPresenter and closes the popup;
     * modifyFamilyNickNameSuccess then reloads the list.
     */
    private void onAlterFamilyName(Family family) {
        ModifyNamePopWindow modifyNamePopWindow = new ModifyNamePopWindow(this);
        modifyNamePopWindow.setClues("设置昵称");
        modifyNamePopWindow.setTitel("修改昵称");
        modifyNamePopWindow.setNameET(family.getGroupName());
        modifyNamePopWindow.setModifySuccessListener(name -> {
            new FamilyNicknameModifyPresenter(this, this).modifyNickname(name, family.getAgId());
            modifyNamePopWindow.dismiss();
        });
        modifyNamePopWindow.showPopupWindow(getWindow().getDecorView(), 0);
    }

    /**
     * Builds the add menu each time it is pressed. The create entry appears only while the user
     * owns no family, and returning true reports the press as handled.
     */
    @Override
    protected boolean onAddPressed(View addView) {
        PopupMenu popupMenu = new PopupMenu();
        if (!isFamilyCreated) {
            popupMenu.addMenu("创建家庭");
        }
        popupMenu.addMenu("加入家庭");
        // Only the join label is matched by name; any other entry, which can only be the create
        // one, opens the create dialog.
        popupMenu.setOnMenu(menuItem -> {
            if (menuItem.getName().equals("加入家庭")) {
                joinFamilyTV();
            } else {
                createFamilyTV();
            }
        });
        popupMenu.setPosition(addView, 8388613);
        popupMenu.show(getSupportFragmentManager(), "选择菜单");
        return true;
    }

    /**
     * After a successful join, the dialog callback drops all rows and requests fresh family data,
     * so the new family shows up.
     */
    void joinFamilyTV() {
        PersonFamilyOperateDialog personFamilyOperateDialog = new PersonFamilyOperateDialog();
        personFamilyOperateDialog.setArgs(PersonFamilyOperateDialog.FamilyOperateType.Join, null, info -> {
            mItems.clear();
            obtainFamilyInfo(false);
        });
        personFamilyOperateDialog.show(getSupportFragmentManager(), "加入家庭");
    }

    /**
     * Same reload pattern as joining, but the dialog opens in create mode.
     */
    void createFamilyTV() {
        PersonFamilyOperateDialog personFamilyOperateDialog = new PersonFamilyOperateDialog();
        personFamilyOperateDialog.setArgs(PersonFamilyOperateDialog.FamilyOperateType.Create, null, info -> {
            mItems.clear();
            obtainFamilyInfo(false);
        });
        personFamilyOperateDialog.show(getSupportFragmentManager(), "创建家庭");
    }

    /**
     * 从数组中删除与目标数据相同的元素（最后一个匹配项）
     * @param array 原始数组
     * @param b 目标数据
     * @return int[] 删除元素后的数组
     */
    public int[] detelArrayComul(int[] array, int b) {
        List<Integer> list = new ArrayList<>();
        //原始数组元素放到list中
        int position = -1;
        // Copies every element and remembers the index of the last match. For example, [4, 7, 4]
        // with b = 4 gives position 2 and the result [4, 7].
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
            if (array[i] == b) {
                position = i;
            }
        }
        // position is a primitive int, so this removes by index, not by value. b must be present
        // in array, or the index stays -1 and the call throws; a null array fails in the loop
        // above.
        list.remove(position);
        //转换成数组
        int[] d = new int[list.size()];
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                d[i] = list.get(i);
            }
        }
        return d;
    }

    /**
     * 往一个数组中添加元素
     * @param array 原始数组
     * @param c 目标数据
     * @return int[] 添加元素后的数组
     */
    public int[] insterArrayComul(int[] array, int c) {
        // Null counts as an empty array, so null with 5 gives [5] and [3] with 5 gives [3, 5].
        // Duplicates are not checked, so the caller must only add ids that are absent.
        List<Integer> list = new ArrayList<>();
        if (array == null) {
            array = new int[0];
        }
        //原始数组元素放到list中
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        //新数据放到list中
        list.add(c);
        //转换成数组
        int[] d = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            d[i] = list.get(i);
        }
        return d;
    }

    /**
     * selected is the switch's state before the tap, so an unselected switch sends 1 and a
     * selected one sends 2. The final argument 5 marks the message setting. The view is not
     * toggled here; setUserPermissionSuccess reloads and the rebind shows the server's value.
     */
    private void onReceiveFamilyMessage(User user, boolean selected) {
        mPresenter.setFamilyUserPermission(user.getaId(), user.getFamilyId(), !selected ? 1 : 2, 5);
    }

    /**
     * Same request as the message switch, but with 2 as the final argument, which marks the
     * safety-plan setting.
     */
    private void onAlterSafe(User user, boolean selected) {
        mPresenter.setFamilyUserPermission(user.getaId(), user.getFamilyId(), !selected ? 1 : 2, 2);
    }

    /**
     * perType is the permission row's type (1 to 4), and aId is the full set of chosen member ids,
     * which replaces the old set as a whole.
     */
    private void onUserToUserPermission(Integer perType, int[] aId) {
        mPresenter.setUserToUserPermission(perType, aId);
    }

    /**
     * Asks for confirmation, and touching outside does not dismiss it. Yes removes the member from
     * the family id stamped on the user in onFamilyUsers; userExitFamilySuccess then reloads.
     */
    private void onDeleteUser(User user) {
        new AlertDialog.Builder(this).setTitle("是否删除 " + user.getShowName() + " ?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes,
                        (dialog, which) -> mPresenter.userExitFamily(user.getaId(), user.getFamilyId())).show()
                .setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onFamilyUsers(List<Family> families) {
        super.onFamilyUsers(families);
        // The family header is added even when there are no families, so the page always starts
        // with it.
        mItems.add(new FamilyPermissionItem(true));
        if (families != null && families.size() != 0) {
            // Runs before the loop below takes the owned family out of this same list.
            App.account().from(families).toggle();
            Family myFamily = null;
            // An iterator is used so the first owned family can be removed while looping. The
            // second loop then lists only the other families. Any further family with masterInd 1
            // stays in the list, but the second loop skips it.
            Iterator<Family> iterator = families.iterator();
            while (iterator.hasNext()) {
                Family family = iterator.next();
                if (1 == family.getMasterInd()) {
                    myFamily = family;
                    iterator.remove();
                    break;
                }
            }
            isFamilyCreated = myFamily != null;
            // Used to leave the signed-in user out of the member rows of every family.
            int myId = App.account().loginInfo().getAId();
            if (myFamily != null) {
                mItems.add(new FamilyItem(myFamily));
                for (User user : myFamily.getUsers()) {
                    // Stamps the family id on each user because the delete and permission calls
                    // read it from the user, not from the row. For families [A (master 0), B
                    // (master 1)], the rows become header, B, B's members, A, A's members.
                    user.setFamilyId(myFamily.getAgId());
                    if (user.getaId() != myId)
                        mItems.add(new FamilyMemberItem(myFamily, user));
                }
            }
            for (Family family : families) {
                if (family.getMasterInd() != 1) {
                    mItems.add(new FamilyItem(family));
                    for (User user : family.getUsers()) {
                        user.setFamilyId(family.getAgId());
                        if (user.getaId() != myId)
                            mItems.add(new FamilyMemberItem(family, user));
                    }
                }
            }
        }
        // The personal permission rows are appended after the family rows, once this request
        // returns. The adapter is notified only in its success or failure callback.
        userPermissionGetPresenter.getFamilyUserMenberInfo();
    }

    @Override
    public void getFamilyUserFailed(String error) {
        super.getFamilyUserFailed(error);
        // A reload cleared mItems before asking, so the list is told that its rows are gone.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void userExitFamilySuccess() {
        mItems.clear();
        obtainFamilyInfo(false);
    }

    @Override
    public void userExitFamilyFailed(String error) {

    }

    @Override
    public void setUserPermissionSuccess(Integer openInd) {
        mItems.clear();
        obtainFamilyInfo(false);
    }

    @Override
    public void setUserPermissionFailed(String error) {
        ToastUtils.showShortToast(this, error);
    }

    @Override
    public void setUserToUserPermissionSuccess(Object data) {
        mItems.clear();
        obtainFamilyInfo(false);
    }

    @Override
    public void setUserToUserPermissionFailed(String error) {
        ToastUtils.showShortToast(this, error);
    }

    @Override
    public void modifyFamilyNickNameSuccess() {
        mItems.clear();
        obtainFamilyInfo(false);
    }

    @Override
    public void modifyFamilyNickNameFailed(String error) {
        ToastUtils.showShortToast(this, error);
    }

    @Override
    public void reloadInfo() {
        mItems.clear();
        obtainFamilyInfo1();
    }

    @Override
    public void getUserPermissionSuccess(UserPermission userPermission) {
        if (userPermission != null) {
            // 添加标题
            mItems.add(new FamilyPermissionItem(false));
            mItems.add(new UserPremissionItem(userPermission, 1));
            mItems.add(new UserPremissionItem(userPermission, 2));
            mItems.add(new UserPremissionItem(userPermission, 3));
            mItems.add(new UserPremissionItem(userPermission, 4));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getUserPermissionFailed(String error) {
        ToastUtils.showShortToast(this, error);
        adapter.notifyDataSetChanged();
    }

    /**
     * The item type is the layout resource id, so Adapter can map each type straight to the layout
     * with the same id.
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

        /**
         * Final, so every row type is bound through its own onBind only.
         */
        final void bind(BaseViewHolder helper) {
            onBind(helper);
        }

        abstract void onBind(BaseViewHolder helper);
    }

    private class Adapter extends BaseMultiItemQuickAdapter<BaseItem, BaseViewHolder> {

        /**
         * Each layout listed here must match the id that one BaseItem subclass passes to super, or
         * that row type has no view to inflate.
         */
        Adapter() {
            super(mItems);
            addItemTypes(R.layout.item_about_family_permissions,
                    R.layout.item_about_family_name,
                    R.layout.item_about_family_my_member,
                    R.layout.item_about_family_personal_permissions);
        }

        /**
         * Registers each id as both the view type and its layout.
         */
        void addItemTypes(int... resIds) {
            for (int resId : resIds)
                addItemType(resId, resId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseItem item) {
            item.bind(helper);
        }
    }

    private abstract class FamilyPermissionBaseItem extends BaseItem {

        /**
         * True for the family header and false for the personal header. It only changes the icon
         * and title.
         */
        final boolean isFamilyPermission;

        FamilyPermissionBaseItem(int layoutResId, boolean isFamilyPermission) {
            super(layoutResId);
            this.isFamilyPermission = isFamilyPermission;
        }
    }

    private class FamilyPermissionItem extends FamilyPermissionBaseItem {

        FamilyPermissionItem(boolean isFamilyPermission) {
            super(R.layout.item_about_family_permissions, isFamilyPermission);
        }

        @Override
        void onBind(BaseViewHolder helper) {
            ImageView titel_img = (ImageView) helper.getView(R.id.titel_img);
            TextView name = (TextView) helper.getView(R.id.name);
            if (isFamilyPermission) {
                titel_img.setImageResource(R.drawable.family);
                name.setText("家庭权限设置");
            } else {
                titel_img.setImageResource(R.drawable.personal);
                name.setText("个人权限设置");
            }
        }
    }

    private abstract class UserPremissionBaseItem extends BaseItem {

        /**
         * Holds the server's permission data. type chooses which of its id arrays this row edits.
         */
        final UserPermission userPermission;
        int type;

        UserPremissionBaseItem(int layoutResId, UserPermission userPermission, int type) {
            super(layoutResId);
            this.userPermission = userPermission;
            this.type = type;
        }
    }

    private class UserPremissionItem extends UserPremissionBaseItem {

        /**
         * One nested adapter per row object. Rows are rebuilt on every reload, so the working
         * selection is reset then.
         */
        RecyclerViewAdapter recyclerViewAdapter = null;

        UserPremissionItem(UserPermission userPermission, int type) {
            super(R.layout.item_about_family_personal_permissions, userPermission, type);
        }

        @Override
        void onBind(BaseViewHolder helper) {
            TextView modify_name = (TextView) helper.getView(R.id.modify_name);
            RecyclerView menber_recycler = (RecyclerView) helper.getView(R.id.menber_recycler);
            LinearLayout save_layout = (LinearLayout) helper.getView(R.id.save_layout);
            ImageView save_flag = (ImageView) helper.getView(R.id.save_flag);
            TextView save = (TextView) helper.getView(R.id.save);
            // Each bind resets the save control to its idle look and unselected state; only a chip
            // tap in the nested adapter enables it.
            save_layout.setSelected(false);
            // With no members to choose from, the save control is hidden.
            if (userPermission.getUserVOs() == null || userPermission.getUserVOs().size() == 0) {
                save_layout.setVisibility(View.GONE);
            } else {
                save_layout.setVisibility(View.VISIBLE);
            }
            save_flag.setImageResource(R.drawable.tick2);
            save.setTextColor(getResources().getColor(R.color.gray_));
            // Stays null for a type outside 1 to 4, in which case the label is left as it was.
            int[] aId = null;
            switch (type) {
                case 2:
                    modify_name.setText("允许查看我的健康数据");
                    aId = userPermission.getShowHealthDataAuthAids();
                    break;
                case 1:
                    modify_name.setText("允许修改我的健康方案");
                    aId = userPermission.getChangeHealthAuthAids();
                    break;
                case 3:
                    modify_name.setText("允许修改我的用药方案");
                    aId = userPermission.getDrugAuthAids();
                    break;
                case 4:
                    modify_name.setText("不让他接收我的消息");
                    aId = userPermission.getMessageAuthAids();
                    break;
            }
            // The nested adapter is built on the first bind and holds the working selection in its
            // own aId. Later binds reuse it, so unsaved taps survive a rebind until the page
            // reloads; a recycled row that holds another item's adapter is given this one.
            if (recyclerViewAdapter == null || menber_recycler.getAdapter() != recyclerViewAdapter) {
                // Lays the member chips out in three columns.
                menber_recycler.setLayoutManager(new GridLayoutManager(AboutFamilyActivity2.this,
                        3));
                if (recyclerViewAdapter == null)
                    recyclerViewAdapter = new RecyclerViewAdapter(userPermission.getUserVOs(), AboutFamilyActivity2.this, type, aId, save_layout);
                // Points the reused adapter at this row's save control, so chip taps enable the
                // control that is actually on screen.
                recyclerViewAdapter.save_layout = save_layout;
                menber_recycler.setAdapter(recyclerViewAdapter);
            } else {
                recyclerViewAdapter.notifyDataSetChanged();
            }
            // Sends only after a chip tap has selected the save control. A null selection is sent
            // as an empty array, so every id is cleared for this type, and
            // setUserToUserPermissionSuccess then reloads.
            save_layout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (save_layout.isSelected()) {
                        int[] newAid = recyclerViewAdapter.getaId();
                        if (newAid == null) {
                            newAid = new int[0];
                        }
                        if (userPermission.getUserVOs() == null || userPermission.getUserVOs().size() == 0) {
                        } else {
                            onUserToUserPermission(type, newAid);
                        }
                    }
                }
            });
        }
    }

    private abstract class FamilyBaseItem extends BaseItem {

        final Family family;

        FamilyBaseItem(int layoutResId, Family family) {
            super(layoutResId);
            this.family = family;
        }
    }

    /**
     * The group's name and QR code row. Only a family with masterInd 1 can be renamed, so the
     * others get no click handler and no edit mark.
     */
    private class FamilyItem extends FamilyBaseItem {

        FamilyItem(Family family) {
            super(R.layout.item_about_family_name, family);
        }

        @Override
        void onBind(BaseViewHolder helper) {
            View nameLayout = helper.getView(R.id.name_layout);
            View editFlag = helper.getView(R.id.edit_flag);
            if (family.getMasterInd() == 1) {
                nameLayout.setOnClickListener(v -> onAlterFamilyName(family));
                editFlag.setVisibility(View.VISIBLE);
            } else {
                nameLayout.setOnClickListener(null);
                editFlag.setVisibility(View.GONE);
            }
            TextView name = (TextView) helper.getView(R.id.name);
            name.setText(family.getGroupName());
            // The QR image is built from the group number at 400 by 400 on every bind. The preview
            // opened on tap reuses this same bitmap.
            Bitmap bitmap = QRgenerater.generateBitmap(family.getGroupNo(), 400, 400);
            helper.setImageBitmap(R.id.code, bitmap);
            helper.getView(R.id.code).setOnClickListener(v -> {
                ImagePreviewer imagePreviewer = new ImagePreviewer();
                imagePreviewer.setBitmap(bitmap);
                // The activity is the one told when the preview closes.
                imagePreviewer.setDismissNotiInfo(AboutFamilyActivity2.this);
                imagePreviewer.show(getSupportFragmentManager(), "Image");
            });
        }
    }

    private abstract class UserBaseItem extends BaseItem {

        final User user;
        final Family family;

        UserBaseItem(int layoutResId, User user, Family family) {
            super(layoutResId);
            this.user = user;
            this.family = family;
        }
    }

    /**
     * A member row. Its permission switches and delete button are shown only for members of the
     * family the user owns.
     */
    private class FamilyMemberItem extends UserBaseItem {

        FamilyMemberItem(Family family, User user) {
            super(R.layout.item_about_family_my_member, user, family);
        }

        @Override
        void onBind(BaseViewHolder helper) {
            ImageView avatar = (ImageView) helper.getView(R.id.avatar);
            // Cleared first so a recycled row never keeps another user's avatar, either while
            // loading or when this user has none.
            avatar.setImageDrawable(null);
            if (user.getAvatar() != null)
                Glide.with(avatar.getContext())
                        .load(user.getAvatar())
                        .transform(CircleBitmapTrans.from(avatar.getContext()))
                        .into(avatar);

            TextView name = (TextView) helper.getView(R.id.name);
            name.setText(user.getShowName());
            if (family.getMasterInd() != 1) {
                helper.getView(R.id.prommision_layout).setVisibility(View.GONE);
                helper.getView(R.id.delete_member).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.prommision_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.delete_member).setVisibility(View.VISIBLE);
            }

            // The listener is set whatever the visibility; a hidden button just cannot be tapped.
            helper.getView(R.id.delete_member).setOnClickListener(v -> onDeleteUser(user));
            helper.getView(R.id.avatar).setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(v.getContext(), BrowseUserInfoActivity.class);
                intent.putExtra("user", user);
                v.getContext().startActivity(intent);
            });
            // A switch is selected only when the server flag equals 1.
            helper.getView(R.id.alter_safe_plan).setSelected(1 == user.getSecurityIndInt());
            helper.getView(R.id.receive_message).setSelected(1 == user.getMessageGroupInd());
            // The handler reads the state from before the tap and does not toggle it; the reload
            // after success redraws it.
            helper.getView(R.id.alter_safe_plan)
                    .setOnClickListener(v -> onAlterSafe(user, v.isSelected()));
            helper.getView(R.id.receive_message)
                    .setOnClickListener(v -> onReceiveFamilyMessage(user, v.isSelected()));
        }
    }

    /**
     * Gives each cell left and bottom spacing, except that positions 0, 3, 6 and so on lose their
     * left space, which fits a three-column grid. For example, position 4 keeps a left offset of
     * space, while position 3 gets 0.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            //不是第一个的格子都设一个左边和底部的间距
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * Draws one chip per family member for a single permission type. aId holds the working set of
     * chosen ids, and every tap also turns on that row's save control.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<AboutFamilyActivity2.RecyclerViewAdapter.MyViewHolder> {
        List<User> userList = null;
        Context context = null;
        int type = 0;
        int[] aId = null;
        LinearLayout save_layout;

        public RecyclerViewAdapter(List<User> userList, Context context, int type, int[] aId, LinearLayout save_layout) {
            this.userList = userList;
            this.context = context;
            this.type = type;
            this.aId = aId;
            this.save_layout= save_layout;
        }

        /**
         * Can be null if the server sent no ids and nothing was tapped; the save handler treats
         * that as empty.
         */
        public int[] getaId() {
            return aId;
        }

        @Override
        public AboutFamilyActivity2.RecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_about_family_user_user,
                    parent, false);
            AboutFamilyActivity2.RecyclerViewAdapter.MyViewHolder myViewHolder =
                    new AboutFamilyActivity2.RecyclerViewAdapter.MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(AboutFamilyActivity2.RecyclerViewAdapter.MyViewHolder holder, final int position) {
            // Falls back to the login id when the user has no name.
            if (userList.get(position).getName() == null) {
                holder.user_name.setText(userList.get(position).getLoginId());
            } else {
                holder.user_name.setText(userList.get(position).getName());
            }
            // A recycled chip may still show another member's choice, so it starts unselected.
            holder.user_name.setSelected(false);
            holder.user_name.setTextColor(getResources().getColor(R.color.text_color));
            // A chip is shown as chosen when its user's id is anywhere in aId.
            if (aId == null || aId.length == 0) {
            } else {
                for (int i = 0; i < aId.length; i++) {
                    if (aId[i] == userList.get(position).getaId()) {
                        holder.user_name.setSelected(true);
                        holder.user_name.setTextColor(getResources().getColor(R.color.white));
                        break;
                    }
                }
            }
            // The position is captured at bind time, and the listener is set again on every bind,
            // so it always matches the current row.
            holder.user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.user_name.isSelected()) {
                        holder.user_name.setSelected(false);
                        holder.user_name.setTextColor(getResources().getColor(R.color.text_color));
                        // The chip was selected, so its id is in aId, which meets
                        // detelArrayComul's need for a match; only the last copy of the id is
                        // removed.
                        aId = detelArrayComul(aId, userList.get(position).getaId());
                    } else {
                        holder.user_name.setTextColor(getResources().getColor(R.color.white));
                        holder.user_name.setSelected(true);
                        // Appends the id; for example aId [12] and a tap on member 15 give [12,
                        // 15].
                        aId = insterArrayComul(aId, userList.get(position).getaId());
                    }
                    // Relies on the save layout having the image at child 0 and the text at child
                    // 1. The active look and the selected flag are what let the save click go
                    // through.
                    ImageView save_flag = (ImageView) save_layout.getChildAt(0);
                    TextView save = (TextView) save_layout.getChildAt(1);
                    save_flag.setImageResource(R.drawable.tick);
                    save.setTextColor(getResources().getColor(R.color.colorPrimary));
                    save_layout.setSelected(true);
                }
            });
        }

        @Override
        public int getItemCount() {
            return userList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView user_name = null;

            public MyViewHolder(View itemView) {
                super(itemView);
                user_name = (TextView) itemView.findViewById(R.id.user_name);
            }
        }
    }

}
