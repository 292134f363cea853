/*
 * Fragment base that fetches the family and user list through FamilyUserGetPresenter and routes
 * the result by the mode recorded when the request began. The result can fill and show the user or
 * group chooser popup, be passed to App.account().from(...).toggle(), or be handed to
 * onFamilyUpdate. A lock flag guarded by locker lets only one request run at a time. Calls made
 * while it is set are ignored, and each success or failure callback clears it. The fragment also
 * listens for account user changes and forwards them to onUserChange() while it is attached.
 */
package com.alvetor.health.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.alvetor.health.app.Account;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.presenter.FamilyUserGetPresenter;
import com.alvetor.health.view.view.IFamilyUserGet;
import com.alvetor.health.view.widget.PopupUserChooser;
import com.alvetor.health.view.widget.PopupUserGroupChooser;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * 基本用户界面
 */
public abstract class BaseUserFragment extends BaseFragment implements IFamilyUserGet, Account.OnUserChangeListener {

    private FamilyUserGetPresenter mPresenter;

    //用户选择器
    private final PopupUserChooser mUserChooser = new PopupUserChooser();
    //群组选择器
    private final PopupUserGroupChooser mGroupChooser = new PopupUserGroupChooser();

    /**
     * Records which entry point started the pending request, so the shared success callback knows
     * what to do with the result; USE_UPDATE is the fallback else branch there.
     */
    private enum UseFamilyUserGet {
        USE_CHOOSER_USER,
        USE_CHOOSER_GROUP,
        USE_PREPARE,
        USE_UPDATE
    }

    private UseFamilyUserGet mUseFamilyUserGet;

    /**
     * True from the start of a request until its success or failure callback; it is read and
     * written only while holding locker.
     */
    private boolean isLock;

    @Override
    public void initData() {}

    @Override
    public int viewResID() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives the host activity cast to RxAppCompatActivity, so the fragment
        // must be attached to such an activity by onCreate.
        mPresenter = new FamilyUserGetPresenter(this, (RxAppCompatActivity) getActivity(), true);
        App.account().addOnUserChangeListener(this);
    }

    private View pos = null;


    /**
     * Remembers the anchor view and shows the chooser with the permission check turned off.
     */
    public void showUserChooser(View pos, int gravity) {
        this.pos = pos;
        showUserChooser(pos, gravity, false);
    }

    public void showUserChooser(View pos, int gravity, boolean checkPermission) {
        synchronized (locker) {
            // While a request is pending the call is dropped rather than queued, so the position
            // and permission settings take effect only when the lock is free.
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

    public void prepareUserData() {
        synchronized (locker) {
            if (!isLock) {
                isLock = true;
                mPresenter.getFamilyUserInfo();
                mUseFamilyUserGet = UseFamilyUserGet.USE_PREPARE;
            }
        }
    }

    public void updateUserData() {
        synchronized (locker) {
            if (!isLock) {
                isLock = true;
                mPresenter.getFamilyUserInfo();
                mUseFamilyUserGet = UseFamilyUserGet.USE_UPDATE;
            }
        }
    }

    private final Object locker = new Object();

    @Override
    public void getFamilyUserSuccess(List<Family> familyList) {
        Log.i("msg", "=========家庭获取成功=========");
        synchronized (locker) {
            isLock = false;
            if (familyList != null) {
                if (mUseFamilyUserGet == UseFamilyUserGet.USE_CHOOSER_USER) {
                    mUserChooser.setData(familyList);

                    // The list is stored even when the fragment is hidden, but the popup is shown
                    // only while it is visible, through the child manager when nested inside a
                    // parent fragment.
                    if (isVisible()) {
                        mUserChooser.show(getParentFragment() == null ? getFragmentManager() : getChildFragmentManager(), "Chooser");
                    }
                } else if (mUseFamilyUserGet == UseFamilyUserGet.USE_CHOOSER_GROUP) {
                    mGroupChooser.setData(familyList);
                    if (isVisible()) {
                        mGroupChooser.show(getParentFragment() == null ? getFragmentManager() : getChildFragmentManager(), "Chooser");
                    }
                } else if (mUseFamilyUserGet == UseFamilyUserGet.USE_PREPARE) {
                    App.account().from(familyList).toggle();
                } else {
                    Log.d("msg", "====UseFamilyUserGet.USE_UPDATE=====");
                    onFamilyUpdate(familyList);
                }
            }
            // Runs after every successful callback, including one with a null list, which skips
            // all the mode branches.
            onFamilyPrepared();
            Log.d("msg", "====onRefreshFamily=====");
        }
    }

    protected void onFamilyUpdate(List<Family> families) {

    }

    protected void onFamilyPrepared() {

    }

    @Override
    public void getFamilyUserFailed(String error) {
        Log.i("msg", "=========家庭获取失败=======error==" + error);
        synchronized (locker) {
            isLock = false;
            // Failure reaches subclasses as onFamilyUpdate(null), whichever mode started the
            // request.
            onFamilyUpdate(null);
        }
    }

    @Override
    public final void onUserChange(int familyId, int userId) {
        // Forwards only while the fragment is added, not detached and not being removed; the
        // family and user ids are not passed on.
        if (isAdded() && !isDetached() && !isRemoving()) {
            onUserChange();
        }
    }

    protected void onUserChange() {
    }

}
