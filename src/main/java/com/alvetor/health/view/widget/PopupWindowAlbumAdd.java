/*
 * Shows a popup that takes a new album name and asks MyEHomePresenter to create the album under
 * the group id given through setAgId, for the stored login. completeBtn checks the trimmed name,
 * then a non-null agId, then a stored login; if any of these is missing it shows a toast instead
 * of sending the request. The presenter reports back through newAlbumSuccess or newAlbumFailed. On
 * success the optional listener is told to refresh and the popup closes; on failure it stays open.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.presenter.MyEHomePresenter;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.view.IMyEHome;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 弹窗： 新建相册
 */

public class PopupWindowAlbumAdd extends BasePopupWindow implements IMyEHome {


    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.completeBtn)
    Button completeBtn;
    /**
     * Group id passed to addAlbum; it stays null until setAgId runs, and while it is null
     * completeBtn only shows a toast.
     */
    private Integer agId;

    /**
     * Optional; when it is null, success only shows the toast and dismisses.
     */
    private NewAlbumSuccessListener newAlbumSuccessListener;

    public interface NewAlbumSuccessListener{
        void notifyData();
    }

    public void setNewAlbumSuccessListener(NewAlbumSuccessListener newAlbumSuccessListener) {
        this.newAlbumSuccessListener = newAlbumSuccessListener;
    }

    public void setAgId(Integer agId) {
        this.agId = agId;
    }

    public PopupWindowAlbumAdd(Context context) {
        super(context);
        setAnimationStyle(R.style.popup_window_animation_alpha);

    }

    @Override
    protected int contentViewResId() {
        return R.layout.popup_photo_album_add;
    }

    @OnClick({R.id.closeIV})
    void leftView(){
        dismiss();
    }

    @OnClick({R.id.completeBtn})
    void completeBtn(){
        // The name is trimmed before the emptiness check, so surrounding spaces are never sent to
        // the presenter.
        String nameStr = nameET.getText().toString().trim();
        if (StringUtils.isEmpty(nameStr)){
            ToastUtils.showShortToast(context, "请输入新建相册名");
            return;
        }

        // A new presenter is built on each click with this popup as its view. The context must be
        // an RxAppCompatActivity or the cast throws ClassCastException.
        MyEHomePresenter presenter = new MyEHomePresenter(this, (RxAppCompatActivity) context);

        // agId is checked before the login lookup, so a missing group reports the family message
        // even when no user is stored either.
        if (agId!=null){
            Login login = LoginDBHelper.getInstance().queryLoginInfo();
            if (login!=null){
                presenter.addAlbum(login.getAId(), agId, nameStr);
            }else{
                ToastUtils.showShortToast(context, "没有获取到用户信息");
            }
        }else{
            ToastUtils.showShortToast(context, "没有获取到家庭信息");
        }

    }

    @Override
    public void newAlbumSuccess(String msg) {
        ToastUtils.showLongToast(context, msg);
        // The listener is notified before dismiss so the host can reload its album list.
        if (newAlbumSuccessListener!=null){
            newAlbumSuccessListener.notifyData();
        }
        dismiss();
    }

    @Override
    public void newAlbumFailed(String error) {
        // The popup stays open with the typed name kept, so the user can retry.
        ToastUtils.showLongToast(context, error);
    }
}
