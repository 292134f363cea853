/*
 * Base activity that inflates a subclass's layout, binds its views and wires an optional toolbar:
 * title, back button, current-user avatar and name, add, upload and edit/save buttons, each set up
 * only when its view id exists in the layout. The family user list is fetched through
 * FamilyUserGetPresenter. A lock flag guarded by a shared monitor keeps one locked request in
 * flight, and an enum records whether the result opens the user chooser popup, opens the group
 * chooser popup or goes to onFamilyUsers. Both presenter callbacks clear the lock. When the
 * account's current user changes, the activity refreshes the avatar and name, and subclasses
 * supply contentViewResID and initData.
 */
package com.alvetor.health.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.alvetor.health.R;
import com.alvetor.health.app.Account;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.presenter.FamilyUserGetPresenter;
import com.alvetor.health.util.CircleBitmapTrans;
import com.alvetor.health.util.NoDoubleClickListener;
import com.alvetor.health.view.view.IFamilyUserGet;
import com.alvetor.health.view.widget.PopupUserChooser;
import com.alvetor.health.view.widget.PopupUserGroupChooser;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

@SuppressWarnings({"unused", "unchecked"})
public abstract class BaseFragmentActivity extends RxAppCompatActivity
    implements IFamilyUserGet, Account.OnUserChangeListener {
    private static final String TAG="BaseFragmentActivity";
    // Layout resource passed to setContentView in onCreate, before any view lookup.
    public abstract int contentViewResID();

    // Runs from onCreate after mPresenter exists but before mEditView is looked up, so isEdit()
    // still returns false here.
    public abstract void initData();

    private TextView mTitleView;
    private ImageView mAvatar;
    private TextView mUserName;
    private TextView mEditView;
    // Which caller started the pending family request; getFamilyUserSuccess reads it to route the
    // list.
    private UseFamilyUserGet mUseFamilyUserGet;
    private final PopupUserChooser mUserChooser = new PopupUserChooser();
    private final PopupUserGroupChooser mGroupChooser = new PopupUserGroupChooser();
    private FamilyUserGetPresenter mPresenter;
    // True while a request started under the lock is pending; either presenter callback clears it.
    private boolean isLock;
    // Monitor guarding isLock and mUseFamilyUserGet across the request methods and callbacks.
    private final Object locker = new Object();

    private enum UseFamilyUserGet {
        USE_CHOOSER_USER, USE_CHOOSER_GROUP, USE_ONLY_GET
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored state reaches the subclass before the layout is set, so it is available by the
        // time initData runs.
        if (savedInstanceState != null) {
            initSavedInstanceState(savedInstanceState);
        }
        setContentView(contentViewResID());
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The platform title is hidden; the toolbar_title TextView shows it instead.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
        }
        mTitleView = getView(R.id.toolbar_title);
        if (mTitleView != null) {
            mTitleView.setText(getTitle());
        }
        View backView = findViewById(R.id.toolbar_back);
        if (backView != null) {
            backView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    onBackPressed();
                }
            });
        }
        View userLayout = findViewById(R.id.toolbar_user_layout);
        if (userLayout != null) {
            // Anchors the chooser to the arrow inside the clicked layout, aligned to its end edge.
            userLayout.setOnClickListener(v -> {
                View avatar = v.findViewById(R.id.toolbar_arrow);
                showUserChooser(avatar, Gravity.END);
            });
        }
        mAvatar = getView(R.id.toolbar_user);
        if (mAvatar != null) {
            setAvatar(App.account().currentUser().getAvatar());
        }
        mUserName = getView(R.id.toolbar_user_name);
        if (mUserName != null) {
            setUserName(App.account().currentUser().getShowName());
        }

        View addView = findViewById(R.id.toolbar_add);
        if (addView != null) {
            addView.setOnClickListener(v -> {
                // The view-aware hook runs first; the no-argument hook runs only when it returns
                // false.
                if (!onAddPressed(v)) {
                    onAddPressed();
                }
            });
        }

        View uploadView = findViewById(R.id.toolbar_upload);
        if (uploadView != null){
            uploadView.setOnClickListener(v -> onUpload());
        }

        // Created before initData so subclasses can start family requests there.
        mPresenter = new FamilyUserGetPresenter(this, this, true);
        initData();
        mEditView = getView(R.id.toolbar_edit);
        if (mEditView != null) {
            // The edit button starts selected, meaning edit mode, when the subclass returns true.
            mEditView.setSelected(isInitEditState());
            mEditView.setOnClickListener(v -> {
                onEditClick();
            });
        }
        App.account().addOnUserChangeListener(this);
    }

    protected void onUpload(){}

    protected void initSavedInstanceState(Bundle savedInstanceState) {

    }

    public void setmAvatar(boolean hideAvatar){
        if (hideAvatar){
            mAvatar.setVisibility(View.GONE);
        }else {
            mAvatar.setVisibility(View.VISIBLE);
        }
    }
    // A selected button means edit mode, so a click saves; otherwise it enters edit mode. Leaving
    // edit mode happens only through toggleEdit.
    private void onEditClick() {
        if (mEditView.isSelected()) {
            onSave();
        } else {
            toggleEdit();
        }
    }

    // Flips the selected state, passes the new state to the subclass, relabels the button (save
    // while editing, edit otherwise) and hides the keyboard on leaving edit mode. Does nothing
    // when the layout lacks toolbar_edit.
    protected void toggleEdit() {
        if (mEditView != null) {
            boolean selected = mEditView.isSelected();
            mEditView.setSelected(!selected);
            onEditModeToggle(mEditView.isSelected());
            mEditView.setText(mEditView.isSelected() ? R.string.save : R.string.edit);
            if (!mEditView.isSelected()) {
                hideKeyboard();
            }
        }
    }

    protected void onEditModeToggle(boolean isEdit) {

    }

    protected void onSave() {

    }

    protected boolean isInitEditState() {
        return false;
    }

    protected boolean isEdit() {
        return mEditView != null && mEditView.isSelected();
    }

    protected boolean onAddPressed(View addView) {
        return false;
    }

    protected void onAddPressed() {

    }

    public void showUserChooser(View pos, int gravity) {
        showUserChooser(pos, gravity, false);
    }
    // Starts a request only when none is pending; a call while locked is dropped. The popup is
    // positioned now and shown later from getFamilyUserSuccess.
    public void showUserChooser(View pos, int gravity, boolean checkPermission) {
        synchronized (locker) {
            if (!isLock) {
                mUserChooser.setPosition(pos, gravity);
                mUserChooser.setCheckPermission(checkPermission);
                mPresenter.getFamilyUserInfo();
                isLock = true;
                mUseFamilyUserGet = UseFamilyUserGet.USE_CHOOSER_USER;
            }
        }
    }

    public void showUserGroupChooser(View pos, int gravity) {
        synchronized (locker) {
            if (!isLock) {
                mGroupChooser.setPosition(pos, gravity);
                mPresenter.getFamilyUserInfo();
                isLock = true;
                mUseFamilyUserGet = UseFamilyUserGet.USE_CHOOSER_GROUP;
            }
        }
    }

    // Routes the next result to onFamilyUsers via getFamilyUserInfo2 without checking or setting
    // the lock.
    public void obtainFamilyInfo1(){
        mUseFamilyUserGet = UseFamilyUserGet.USE_ONLY_GET;
        mPresenter.getFamilyUserInfo2();
    }
    // normal true calls getFamilyUserInfo, false calls getFamilyUserInfo2; the result goes to
    // onFamilyUsers.
    public void obtainFamilyInfo(boolean normal) {
        synchronized (locker) {
            if (!isLock) {
                isLock = true;
                mUseFamilyUserGet = UseFamilyUserGet.USE_ONLY_GET;
                if(normal)
                    mPresenter.getFamilyUserInfo();
                else mPresenter.getFamilyUserInfo2();
            }
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // mTitleView is null until onCreate finds it, so earlier calls only set the platform
        // title, which onCreate then copies across.
        if (mTitleView != null && !isDestroyed() && !isFinishing()) {
            mTitleView.setText(getTitle());
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleView != null && !isDestroyed() && !isFinishing()) {
            mTitleView.setText(getTitle());
        }
    }

    // The cast is unchecked: a wrong target type fails with ClassCastException at the caller's
    // assignment, and an unknown id gives null.
    public <T extends View> T getView(@IdRes int viewId) {
        return (T) findViewById(viewId);
    }

    public void setAvatar(String url) {
        if (mAvatar != null && !isDestroyed() && !isFinishing()) {
            // A null url shows the default icon; otherwise Glide loads it cropped to a circle,
            // using the same icon as placeholder and on error.
            if (url == null) {
                mAvatar.setImageResource(R.drawable.heal_icon14);
            } else {
                Glide
                    .with(this)
                    .load(url)
                    .placeholder(R.drawable.heal_icon14)
                    .transform(CircleBitmapTrans.from(this))
                    .error(R.drawable.heal_icon14)
                    .into(mAvatar);
            }
        }
    }

    public void setUserName(String name) {
        if (mUserName != null && !isDestroyed() && !isFinishing()) {
            mUserName.setText(name == null ? "" : name);
        }
    }

    @Override
    public void getFamilyUserSuccess(List<Family> familyList) {
        // The lock is cleared first so a new request can start, and a null list is ignored.
        // Chooser modes show their popup under the tag Chooser only while the activity is alive;
        // USE_ONLY_GET or an unset mode falls through to onFamilyUsers.
        synchronized (locker) {
            isLock = false;
            if (familyList != null) {
                if (mUseFamilyUserGet == UseFamilyUserGet.USE_CHOOSER_USER) {
                    mUserChooser.setData(familyList);
                    if (!isDestroyed() && !isFinishing()) {
                        mUserChooser.show(getSupportFragmentManager(), "Chooser");
                    }
                } else if (mUseFamilyUserGet == UseFamilyUserGet.USE_CHOOSER_GROUP) {
                    mGroupChooser.setData(familyList);
                    if (!isDestroyed() && !isFinishing()) {
                        mGroupChooser.show(getSupportFragmentManager(), "Chooser");
                    }
                } else {
                    onFamilyUsers(familyList);
                }
            }
        }
    }

    protected void onFamilyUsers(List<Family> families) {

    }

    @Override
    public void getFamilyUserFailed(String error) {
        // Clears the lock and shows the error as a short toast, whatever mode was pending.
        synchronized (locker) {
            isLock = false;
            ToastUtils.showShortToast(this, error);
        }
    }

    @Override
    public final void onUserChange(int familyId, int userId) {
        if (!isDestroyed() && !isFinishing()) {
            setAvatar(App.account().currentUser().getAvatar());
            setUserName(App.account().currentUser().getShowName());
            onUserChange();
        }
    }

    protected void onUserChange() {
        // override this
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the soft keyboard whenever the activity leaves the foreground.
        hideKeyboard();
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isKeyboardShowing()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public final boolean isKeyboardShowing() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses InputMethodManager.isActive() as the keyboard-showing test; a missing service
        // counts as not showing.
        return imm != null && imm.isActive();
    }
}
