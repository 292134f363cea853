/*
 * Shows a searchable list of family groups and their members anchored to a view, and switches the
 * current member when one is picked. setData builds mBaseEntityList from the families through the
 * account's toggle, optionally keeping only guarded members. doSearch copies the matching rows
 * into mSearchBaseEntityList, which the adapter displays, and typing in the search box re-runs it.
 * Tapping a member row stores that member and dismisses the popup, and onDismiss then calls
 * mToggle.toggle with the member's ids.
 */
package com.alvetor.health.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.app.Account;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.BaseEntity;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.util.CircleBitmapTrans;
import com.alvetor.health.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前页面切换成员列表
 */
public class PopupUserChooser extends BasePopup implements View.OnTouchListener,
                                                           BaseQuickAdapter.OnItemClickListener,
                                                           TextWatcher,
                                                           TextView.OnEditorActionListener {
  private static final int POPUP_ARROW_OFFSET_X = 19; //px
  private static final int POPUP_ARROW_OFFSET_Y = 0; //px

  @BindView(R.id.container)
  LinearLayout mContainer;

  @BindView(R.id.recycler)
  RecyclerView mRecyclerView;

  @BindView(R.id.search)
  EditText mSearchText;


  private int mShowScreenX, mShowScreenY; //界面上显示的X点
  private boolean mRightMode; //是否从右边展示

  /**
   * Must be set before setData, because filtering happens only there.
   */
  private boolean mCheckPermission = false;//需要检查权限

  private Account.Toggle mToggle;

  public void setCheckPermission(boolean checkPermission){
    this.mCheckPermission = checkPermission;
  }


  /**
   * Full list after filtering, with each group followed by its members. mSearchBaseEntityList is
   * the subset the adapter shows and the list whose positions onItemClick indexes.
   */
  private List<BaseEntity> mBaseEntityList = new ArrayList<>();
  private List<BaseEntity> mSearchBaseEntityList = new ArrayList<>();

  public void setData(final List<Family> data) {

    // Kept for onDismiss; since it is built from the same data, a member row can only exist once
    // this is set.
    mToggle = App.account().from(data);
    mBaseEntityList.clear();
    List<BaseEntity> entityList = mToggle.entities();
    if(mCheckPermission == false ){
      //不进行检查权限
      mBaseEntityList.addAll(entityList);
    }else{
      //进行检查权限，成员进行过滤
      for(BaseEntity baseEntity : entityList){
        if(baseEntity instanceof User){
          User user = (User) baseEntity;
          //只保留被安全守护的成员
          if(user.getSecurityInd() != null && user.getSecurityInd() == 1){
            mBaseEntityList.add(baseEntity);
          }
        }else{
          //判断是否添加分组，原则为：1、第一次添加；2、上一添加组下有成员。
          BaseEntity lastData = null;
          if(!mBaseEntityList.isEmpty()){
            lastData = mBaseEntityList.get(mBaseEntityList.size() -1);
          }
          // A group still at the end of the list has no kept member, so it is replaced by the new
          // one. Example: F1, U1 (not guarded), F2, U2 (guarded) gives F2, U2.
          if(lastData != null && !(lastData instanceof User)){
            mBaseEntityList.remove(mBaseEntityList.size() -1);
          }
          mBaseEntityList.add(baseEntity);
        }
      }
    }
    if(mSearchText != null) {
      // When the view exists, this also fires afterTextChanged; the call that follows covers the
      // case where the view is not built yet.
      mSearchText.setText("");
    }

    doSearch("");
  }

  @Override
  protected int contentViewResId() {
    return mRightMode ?
           R.layout.popup_user_chooser_right
                       :
           R.layout.popup_user_chooser;
  }

  public void setPosition(final View avatar, final int gravity) {
    final int[] location = new int[2];
    avatar.getLocationOnScreen(location);
    mShowScreenX = (int)(location[0] + (avatar.getMeasuredWidth() * 0.5f));
    mShowScreenY = location[1] + avatar.getMeasuredHeight();
    mRightMode = (gravity & Gravity.END) == Gravity.END;
    if (mRightMode) {
      mShowScreenX = avatar.getResources().getDisplayMetrics().widthPixels - mShowScreenX;
    }
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mContainer.setOnTouchListener(this);
    getView().setOnTouchListener(this);

    final InnerAdapter adapter = new InnerAdapter();
    adapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    mSearchText.addTextChangedListener(this);
    mSearchText.setOnEditorActionListener(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mContainer.getLayoutParams();
    //屏幕密度
    final float density = getResources().getDisplayMetrics().density;
    final int screenWidth = getResources().getDisplayMetrics().widthPixels;
    final int screenHight = getResources().getDisplayMetrics().heightPixels;

    final int[] location = new int[2];
    mContainer.getLocationOnScreen(location);
    final int offsetX = mShowScreenX - location[0];
    final int offsetY = mShowScreenY - location[1];

    params.topMargin += offsetY;
    //做一个Y轴的偏移
    params.topMargin -= ((int)(POPUP_ARROW_OFFSET_Y * density));
    final int width = screenWidth / 2;
    final int hight = screenHight / 3;
    // With more than five rows attached, the list is capped at a third of the screen height;
    // otherwise the layout height is kept. The width is always half the screen, which the margin
    // math below relies on.
    if(mRecyclerView.getChildCount() > 5){
      params.height = hight;
    }
    params.width = width;

    // Example in right mode: density 3, screen 1080, container at x 0 and anchor distance 130. The
    // end margin becomes 0+130-57=73 and the start margin 1080-73-540=467; a negative start margin
    // is clamped to 0.
    if (mRightMode) {
      params.setMarginEnd(params.getMarginEnd() + offsetX);

      //做一个偏移。
      params.setMarginEnd(params.getMarginEnd() - ((int)(POPUP_ARROW_OFFSET_X * density)));
      //重新计算位置
      int right = screenWidth - params.getMarginEnd() - width;
      right = right < 0 ?
              0
                        :
              right;
      params.setMarginStart(right);
    }
    else {
      params.setMarginStart(params.getMarginStart() + offsetX);
      //做一个偏移
      params.setMarginStart(params.getMarginStart() - ((int)(POPUP_ARROW_OFFSET_X * density)));
      //重新计算位置
      int left = screenWidth - params.getMarginStart() - width;
      left = left < 0 ?
             0
                      :
             left;
      params.setMarginEnd(left);
    }

    mContainer.setLayoutParams(params);

    final AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(ObjectAnimator.ofFloat(mContainer, "translationY", -5f * density, 0f)).with(
        ObjectAnimator.ofFloat(mContainer, "alpha", 0.5f, 1.0f));
    animatorSet.setDuration(300);
    animatorSet.start();
  }

  @Override
  public void onPause() {
    super.onPause();
    dismiss();
  }

  private User mUser = null;
  @Override
  public void onDismiss(final DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mUser != null) {
      // Only onItemClick sets mUser, so a tap outside changes nothing. Resetting it stops a later
      // dismissal from toggling again.
      mToggle.toggle(mUser.getaId(), mUser.getFamilyId());
      mUser = null;
    }
  }

  @Override
  public boolean onTouch(final View view, final MotionEvent motionEvent) {
    if (view == getView()) {
      dismiss();
    }
    return true;
  }

  @Override
  public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
    final BaseEntity baseEntity = mSearchBaseEntityList.get(position);
    // Group header rows are ignored; only a member row closes the popup with a choice.
    if (baseEntity instanceof User) {
      mUser = (User)baseEntity;
      dismiss();
    }
  }

  @Override
  public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {

  }

  @Override
  public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {

  }

  @Override
  public void afterTextChanged(final Editable editable) {
    doSearch(editable.toString());
  }

  @Override
  public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
    // Consumes only the keyboard search action, since the list already updates on each text
    // change.
    return actionId == EditorInfo.IME_ACTION_SEARCH;
  }

  /**
   * 搜索最新的数据
   */
  private void doSearch(final String text) {
    mSearchBaseEntityList.clear();
    // Null or empty text shows the whole list.
    if (text == null || text.isEmpty()) {
      mSearchBaseEntityList.addAll(mBaseEntityList);
    }
    else {
      // 内存匹配模式
      Family family = null;
      for (final BaseEntity baseEntity : mBaseEntityList) {
        if (baseEntity instanceof User) {
          final User user = (User)baseEntity;
          boolean matches;
          final String loginId = user.getLoginId() == null ?
                                 ""
                                                           :
                                 user.getLoginId();
          // A case-sensitive substring match on the login id or nickname. A null login id is
          // treated as empty, so it never matches non-empty text.
          matches = loginId.contains(text);
          if (matches || (user.getNickname() != null && user.getNickname().contains(text))) {
            if (family != null) {
              mSearchBaseEntityList.add(family);
              family = null;
            }
            mSearchBaseEntityList.add(baseEntity);
          }
        }
        else {
          family = (Family)baseEntity;
        }
      }
    }
    if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
      mRecyclerView.getAdapter().notifyDataSetChanged();
    }
  }

  private class InnerAdapter extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {
    public InnerAdapter() {
      super(PopupUserChooser.this.mSearchBaseEntityList);
      // Type 0 lays out a group header and type 1 a member row; the view type of each entity picks
      // one.
      addItemType(0, R.layout.item_choice_family);
      addItemType(1, R.layout.item_choice_user);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseEntity item) {
      switch (helper.getItemViewType()) {
        case 1:
          //显示用户
          final User user = (User)item;
          // A blank name falls back to the login id.
          if(StringUtils.isNotBlank(user.getName())){
            helper.setText(R.id.nameTV, user.getName());
          }else {
            helper.setText(R.id.nameTV, user.getLoginId());
          }

          // Loads the avatar cropped to a circle, showing the placeholder while it loads.
          Glide.with(PopupUserChooser.this.getActivity()).load(user.getAvatar()).placeholder(R.drawable.heal_icon14).transform(new BitmapTransformation[]{CircleBitmapTrans.from(helper.itemView.getContext())}).into((ImageView)helper.getView(R.id.photoRoundedIV));
          break;
        case 0:
          //显示目录
          final Family family = (Family)item;
          helper.setText(R.id.nameTV, family.getGroupName());
          break;
        default:
          break;
      }
    }
  }
}
