/*
 * Shows the current family's members as a horizontal strip and hosts a chat panel for the selected
 * entry. reloadData fills mUsers with the current family's Family object at index 0, followed by
 * its users. It then keeps the selection or falls back to the group entry. setCurrentUser records
 * the choice, redraws the strip and swaps in a new EChatFragment set up for either a group chat or
 * a one-to-one chat. Without a family, the strip layout is hidden and the empty image is shown;
 * onFamilyPrepared reverses this and reloads. Leaving a family goes through a confirmation dialog
 * and FamilyAboutUserOperatePresenter, which reports back through the userExitFamily callbacks.
 */
package com.alvetor.health.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.BaseEntity;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.FamilyAboutUserOperatePresenter;
import com.alvetor.health.util.CircleBitmapTrans;
import com.alvetor.health.view.activity.efamily.EFamilyPhotoActivity;
import com.alvetor.health.view.chat.EChatFragment;
import com.alvetor.health.view.view.IFamilyAboutUserOperate;
import com.alvetor.health.view.widget.AppDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class EFamilyFragment3 extends BaseUserFragment implements EaseChatFragment.EaseChatFragmentHelper, IFamilyAboutUserOperate {
    /**
     * These four views are filled in by EFamilyFragment3_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.exit_family)
    Button mExitFamily;
    @BindView(R.id.family_layout)
    LinearLayout mFamily_layout;
    @BindView(R.id.no_family)
    ImageView no_family;

    /**
     * The selected entry is either a Family (group chat) or a User (one-to-one chat), and it stays
     * null until the first setCurrentUser call. Selection is matched by id, not by reference, so
     * it survives a list rebuild.
     */
    private BaseEntity mCurrentUser = null;
    /**
     * The list is handed to InnerAdapter as its data, so it is only changed in place and then
     * followed by notifyDataSetChanged. Index 0 is always the Family and any later items are
     * Users; reloadData and the adapter both rely on this order.
     */
    private final ArrayList<BaseEntity> mUsers = new ArrayList<>();

    @Override
    public int viewResID() {
        return R.layout.fragment_efamily;
    }

    @Override
    public void initData() {
        RefreshUI();
    }

    //更新UI
    private void RefreshUI() {
        // The adapter must be set before reloadData or setCurrentUser run, because both call
        // getAdapter().notifyDataSetChanged(), which would throw on a null adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(new InnerAdapter());
        // With no family, reloadData is skipped, so mUsers stays empty and no chat fragment is
        // added.
        if (App.account().noFamily(App.account().currentFamily())) {
            mFamily_layout.setVisibility(View.GONE);
            no_family.setVisibility(View.VISIBLE);
        } else
            reloadData();

    }

    @OnClick(R.id.exit_family)
    void onExitFamily() {
        // The exit request is only sent after the user confirms. Its outcome comes back through
        // userExitFamilySuccess or userExitFamilyFailed.
        new AppDialog(getActivity()).message("是否确定退出家庭")
                .negativeBtn("取消", d -> d.dismiss())
                .positiveBtn("确定", d -> {
                    d.dismiss();
                    // This cast requires the host activity to be an RxAppCompatActivity, otherwise
                    // it throws ClassCastException.
                    new FamilyAboutUserOperatePresenter(this, (RxAppCompatActivity) getActivity()).userExitFamily(App.account().loginInfo().getAId(), App.account().currentFamily().getAgId());
                })
                .show();
    }

    private void onClickUser(View v) {
        // Clicking the entry that is already selected does nothing, so the chat fragment is not
        // rebuilt for the same target.
        if (v.isSelected()) {
            //已选中的对象
        } else {
            // The tag is set in InnerAdapter.convert and holds the Family or User bound to that
            // row.
            BaseEntity user = (BaseEntity) v.getTag(R.id.VIEW_TAG_KEY);
            setCurrentUser(user);
        }
    }

    private void reloadData() {
        mUsers.clear();
        Family family = App.account().currentFamily();
        if (family != null) {
            Family target = null;
            // The entry whose agId matches the current family's is looked up in this list, and its
            // users fill the strip. If none matches, mUsers stays empty and the exit button keeps
            // its previous visibility.
            List<Family> splitFamilies = App.account().getFamiliesWithoutSelf();
            for (Family g : splitFamilies) {
                int id = g.getAgId();
                if (id == family.getAgId()) {
                    target = g;
                    break;
                }
            }
            if (target != null) {
                mUsers.add(target);
                mUsers.addAll(target.getUsers());
                // The exit button is hidden when masterInd is 1 and shown for any other value.
                mExitFamily.setVisibility(target.getMasterInd() == 1 ? View.GONE : View.VISIBLE);
            }
        }
        // The title is only set while the fragment is visible; onHiddenChanged sets it again when
        // the fragment is shown.
        if (isVisible()) getActivity().setTitle(getUserGroupName());
        // On the first load the group chat is selected. On later loads the selection is checked
        // against the rebuilt list. For example, a selected user with aId 7 stays selected if the
        // list still holds a user with aId 7, and otherwise the selection falls back to the group
        // entry at index 0.
        if (mCurrentUser == null) {
            setCurrentUser(App.account().currentFamily());
        } else if (!mUsers.isEmpty()) {
            //重新绑定
            int id = mCurrentUser instanceof Family ? ((Family) mCurrentUser).getAgId() : ((User) mCurrentUser).getaId();
            if (mCurrentUser instanceof Family) {
                Family g = (Family) mCurrentUser;
                int gid = g.getAgId();
                int target = ((Family) mUsers.get(0)).getAgId();
                // A Family selection is replaced when index 0 now holds a family with a different
                // agId, which means the current family changed.
                if (gid != target) setCurrentUser(mUsers.get(0));
            } else {
                int uid = ((User) mCurrentUser).getaId();
                boolean exist = false;
                // The search starts at 1 because index 0 is the Family entry and cannot be cast to
                // User.
                for (int i = 1; i < mUsers.size(); i++) {
                    User u = (User) mUsers.get(i);
                    int userId = u.getaId();
                    exist = (uid == userId);
                    if (exist) break;
                }
                if (!exist) setCurrentUser(mUsers.get(0));
            }
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, its title is restored and the base class's
        // prepareUserData is called again.
        if (!hidden) {
            getActivity().setTitle(getUserGroupName());
            prepareUserData();
        }
    }

    /**
     * Every call builds a fresh EChatFragment and replaces whatever is in R.id.container.
     * commitAllowingStateLoss lets this run even after the activity state has been saved, at the
     * cost that the swap may be lost if that state is later restored.
     */
    private void setCurrentUser(BaseEntity user) {
        mCurrentUser = user;
        mRecyclerView.getAdapter().notifyDataSetChanged();
        EChatFragment chat = new EChatFragment();
        Bundle args = new Bundle();
        // chat_type is true for a group chat. chat_id is the family's chat group id or the user's
        // login id, turned into a String.
        args.putBoolean("chat_type", user instanceof Family);
        args.putString("chat_id", String.valueOf(user instanceof Family ? ((Family) user).getChatGroupId() : ((User) user).getLoginId()));
        chat.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.container, chat).commitAllowingStateLoss();
    }

    @Override
    protected void onFamilyPrepared() {
        super.onFamilyPrepared();
        Log.d("msg", "======onRefreshFamily======");
        // This is the reverse of the no-family branch in RefreshUI: the strip is shown, the empty
        // image is hidden, and the data is reloaded.
        mFamily_layout.setVisibility(View.VISIBLE);
        no_family.setVisibility(View.GONE);
        reloadData();
    }

    public void onClickGroupUser(View v) {
        // The chooser from the base class is anchored to the clicked view and aligned to its end
        // edge.
        showUserGroupChooser(v, Gravity.END);
    }

    public String getUserGroupName() {
        Family family = App.account().currentFamily();
        // With no current family, a fixed prompt string is used as the title instead of a group
        // name.
        return family == null ? "选择家庭" : family.getGroupName();
    }
    //点击相册


    public void onClickAlbum() {
        // The album screen only opens when a current family exists.
        Family family = App.account().currentFamily();
        if (family != null) {
            Intent intent = new Intent(getActivity(), EFamilyPhotoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onUserChange() {
        super.onUserChange();
        reloadData();
    }

    /**
     * The chat-helper callbacks below add no behaviour: the boolean ones return false and the row
     * provider returns null.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    @Override
    public void userExitFamilySuccess() {
        // After leaving a family, the base class's prepareUserData is called again; a failure only
        // shows the server message as a toast.
        prepareUserData();
    }

    @Override
    public void userExitFamilyFailed(String msg) {
        ToastUtils.showShortToast(getActivity(), msg);
    }

    @Override
    public void setUserPermissionSuccess(Integer permission) {

    }

    @Override
    public void setUserPermissionFailed(String msg) {

    }

    /**
     * Shows one row per entry in mUsers using the item_chat_user layout, and marks the selected
     * row through the content view's selected state.
     */
    class InnerAdapter extends BaseQuickAdapter<BaseEntity, BaseViewHolder> {

        InnerAdapter() {
            super(R.layout.item_chat_user, mUsers);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseEntity item) {
            TextView name = helper.getView(R.id.name);
            ImageView avatar = helper.getView(R.id.avatar);
            View mContent = helper.getView(R.id.content);
            // A Family row always shows a fixed label and the default icon. It is selected only
            // when mCurrentUser is also a Family with the same agId.
            if (item instanceof Family) {
                name.setText("群聊");
                avatar.setImageResource(R.drawable.heal_icon14);
                int gid = ((Family) item).getAgId();
                Family cur = mCurrentUser == null ? null : (mCurrentUser instanceof Family ? (Family) mCurrentUser : null);
                mContent.setSelected(cur != null && cur.getAgId() == gid);
            } else {
                User user = (User) item;
                name.setText(user.getShowName());
                int uid = user.getaId();
                String url = null;
                if (user.getAvatar() != null) url = user.getAvatar();
                // A user without an avatar URL gets the default icon. Otherwise Glide loads the
                // URL with a circular transform and shows the same icon as a placeholder while it
                // loads.
                if (url == null) {
                    avatar.setImageResource(R.drawable.heal_icon14);
                } else {
                    Glide.with(getActivity()).load(url)
                            .transform(CircleBitmapTrans.from(getActivity()))
                            .placeholder(R.drawable.heal_icon14).into(avatar);
                }
                User cur = mCurrentUser == null ? null : (mCurrentUser instanceof User ? (User) mCurrentUser : null);
                mContent.setSelected(cur != null && cur.getaId() == uid);
            }
            // Both the tag and the listener are set again on every bind because recycled rows keep
            // whatever the previous item left on them.
            mContent.setTag(R.id.VIEW_TAG_KEY, item);
            mContent.setOnClickListener(v -> onClickUser(v));
        }
    }
}
