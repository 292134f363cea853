/*
 * Shows a small list menu anchored under a view, on its left or right side. The caller sets the
 * anchor with setPosition before showing, fills items with addMenu and listens through setOnMenu.
 * The adapter reads mMenuItems directly, so edits only need a change notification. onStart moves
 * the container under the anchor and animates it in. A tapped item is remembered and reported once
 * the popup is dismissed, while a tap outside dismisses it with no report.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单Popup,简单菜单实现
 */
public class PopupMenu extends BasePopup implements View.OnTouchListener,
                                                    BaseQuickAdapter.OnItemClickListener {
  private static final int POPUP_ARROW_OFFSET_X = 19; //px
  private static final int POPUP_ARROW_OFFSET_Y = 0; //px


  @BindView(R.id.container)
  LinearLayout mContainer;

  @BindView(R.id.recycler)
  RecyclerView mRecyclerView;

  private final List<MenuItem> mMenuItems = new ArrayList<>();

  /**
   * Anchor point in screen pixels; in right mode the X value holds the distance from the screen's
   * right edge instead.
   */
  private int mShowScreenX, mShowScreenY; //界面上显示的X点
  private boolean mRightMode; //是否从右边展示

  private MenuItem mMenuItem; //返回到那一个菜单项中去
  private OnMenu mOnMenu; //返回监听

  public void setOnMenu(final OnMenu onMenu) {
    mOnMenu = onMenu;
  }

  @Override
  protected int contentViewResId() {
    // The layout follows mRightMode, so setPosition has to run before the content view is built
    // for the side to match.
    return mRightMode ?
           R.layout.popup_user_group_chooser_right
                       :
           R.layout.popup_user_group_chooser;
  }

  public void setPosition(final View avatar, final int gravity) {
    final int[] location = new int[2];
    avatar.getLocationOnScreen(location);
    // Horizontal center and bottom edge of the anchor. For example, x=900 with width 100 gives
    // 950, and in right mode on a 1080 px screen this becomes 1080-950=130.
    mShowScreenX = (int)(location[0] + (avatar.getMeasuredWidth() * 0.5f));
    mShowScreenY = location[1] + avatar.getMeasuredHeight();
    mRightMode = (gravity & Gravity.END) == Gravity.END;
    if (mRightMode) {
      mShowScreenX = avatar.getResources().getDisplayMetrics().widthPixels - mShowScreenX;
    }
  }

  private void notifyDataSetChanged() {
    // Before onViewCreated there is no adapter yet; it reads the list when it is created, so
    // skipping the notification is enough.
    if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
      mRecyclerView.getAdapter().notifyDataSetChanged();
    }
  }

  public void clearMenu() {
    mMenuItems.clear();
    notifyDataSetChanged();
  }

  public void addMenu(final String name) {
    // Uses the current count as the id, so ids 0 and 1 give 2. If an item with that id was already
    // added explicitly, as with ids 0 and 2, the new name is silently dropped.
    addMenu(mMenuItems.size(), name);
  }

  public void addMenu(final int id, final String name) {
    boolean exists = false;
    for (final MenuItem menuItem : mMenuItems) {
      exists = menuItem.getId() == id;
      if (exists) break;
    }
    if (!exists) {
      mMenuItems.add(new MenuItem(id, name));
      notifyDataSetChanged();
    }
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mContainer.setOnTouchListener(this);
    // Touches on the root dismiss the menu; onTouch takes the container's touches so they do not
    // reach the root.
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

    // Shifts the container from where the layout placed it to the anchor point. Example in left
    // mode: density 3, screen 1080, anchor 300, container at 0. The start margin becomes
    // 300-57=243 and the end margin 1080-243-540=297, so the menu is 540 wide; a negative end
    // margin is clamped to 0.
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
    // Always consumes the event; only a touch on the root view, outside the container, closes the
    // menu.
    return true;
  }

  @Override
  public void onDismiss(final DialogInterface dialog) {
    super.onDismiss(dialog);
    // Only onItemClick sets mMenuItem, so the listener fires just for a chosen item. Clearing it
    // keeps a later dismissal from reporting the same item again.
    if (mMenuItem != null && mOnMenu != null) {
      mOnMenu.onMenu(mMenuItem);
    }
    mMenuItem = null;
  }

  @Override
  public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
    // The position indexes mMenuItems because the adapter was built over that same list.
    mMenuItem = mMenuItems.get(position);
    dismiss();
  }

  /**
   * 简单菜单支持
   */
  public class MenuItem {
    private int id;
    private String name;

    public MenuItem(final int id, final String name) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public void setId(final int id) {
      this.id = id;
    }

    public String getName() {
      return name;
    }

    public void setName(final String name) {
      this.name = name;
    }
  }

  public interface OnMenu {
    void onMenu(MenuItem menuItem);
  }

  private class InnerAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
    public InnerAdapter() {
      super(R.layout.item_menu_item, PopupMenu.this.mMenuItems);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MenuItem item) {
      final TextView nameView = helper.getView(R.id.name);
      nameView.setText(item.getName());
    }
  }
}
