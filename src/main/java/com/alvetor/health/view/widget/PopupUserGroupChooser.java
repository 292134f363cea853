/*
 * Shows a list of family groups anchored to a view and switches the current group when one is
 * picked. setData keeps a toggle built from the families and copies them into mFamilyList, which
 * the adapter reads directly. setPosition fixes the anchor and side before showing, and onStart
 * moves the container under the anchor and animates it in. A tapped group is stored and dismisses
 * the popup, and onDismiss then calls mToggle.toggle with its group id; a tap outside only
 * dismisses.
 */
package com.alvetor.health.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.app.Account;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Family;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前页面切换成员组列表
 */
public class PopupUserGroupChooser extends BasePopup implements View.OnTouchListener,
                                                                BaseQuickAdapter.OnItemClickListener {
  private static final int POPUP_ARROW_OFFSET_X = 19; //px
  private static final int POPUP_ARROW_OFFSET_Y = 0; //px

  @BindView(R.id.container)
  LinearLayout mContainer;

  @BindView(R.id.recycler)
  RecyclerView mRecyclerView;

  private View avatar;
  private int mShowScreenX, mShowScreenY; //界面上显示的X点
  private boolean mRightMode; //是否从右边展示


  private List<Family> mFamilyList = new ArrayList<>();
  private Account.Toggle mToggle;

  public void setData(final List<Family> data) {

    mToggle = App.account().from(data);
    mFamilyList.clear();
    mFamilyList.addAll(data);
    // Only a resumed popup is sure to have its adapter. Before that, onViewCreated builds the
    // adapter over mFamilyList, which already holds the new data.
    if (isResumed()) {
      mRecyclerView.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  protected int contentViewResId() {
    // setPosition must decide the side before the layout is built.
    return mRightMode ?
           R.layout.popup_user_group_chooser_right
                       :
           R.layout.popup_user_group_chooser;
  }

  public void setPosition(final View avatar, final int gravity) {
    this.avatar = avatar;
    final int[] location = new int[2];
    avatar.getLocationOnScreen(location);
    mShowScreenX = (int)(location[0] + (avatar.getMeasuredWidth() * 0.5f));
    // Anchor center x and bottom y. Right mode stores x as the distance from the right screen
    // edge, so a center of 950 on a 1080 screen becomes 130.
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
  }

  @Override
  public void onStart() {
    super.onStart();
    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mContainer.getLayoutParams();
    //屏幕密度
    final float density = getResources().getDisplayMetrics().density;
    final int screenWidth = getResources().getDisplayMetrics().widthPixels;

    final int[] location = new int[2];
    mContainer.getLocationOnScreen(location);
    final int offsetX = mShowScreenX - location[0];
    final int offsetY = mShowScreenY - location[1];

    // Moves the container to the anchor; with density 3 the arrow offset is 57 px. The far margin
    // is computed so the list is half the screen wide, and it is clamped at 0 when the anchor is
    // too close to the edge.
    params.topMargin += offsetY;
    //做一个Y轴的偏移
    params.topMargin -= ((int)(POPUP_ARROW_OFFSET_Y * density));

    final int width = screenWidth / 2;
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

  @Override
  public boolean onTouch(final View view, final MotionEvent motionEvent) {
    if (view == getView()) {
      dismiss();
    }
    // Consumes every touch, so touches on the container stop there and only the root view's
    // touches dismiss.
    return true;
  }

  @Override
  public void onDismiss(final DialogInterface dialog) {
    super.onDismiss(dialog);
    // Only onItemClick sets mFamily, and clearing it prevents a repeat toggle on a later
    // dismissal.
    if (mFamily != null) {
      mToggle.toggle(mFamily.getAgId());
      mFamily = null;
    }
  }

  private Family mFamily;

  @Override
  public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
    // The position indexes mFamilyList, the list the adapter shows.
    mFamily = mFamilyList.get(position);
    dismiss();
  }

  private class InnerAdapter extends BaseQuickAdapter<Family, BaseViewHolder> {
    public InnerAdapter() {
      super(R.layout.item_choice_user_group, PopupUserGroupChooser.this.mFamilyList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Family item) {
      final TextView nameView = helper.getView(R.id.name);
      nameView.setText(item.getGroupName());
    }
  }
}
