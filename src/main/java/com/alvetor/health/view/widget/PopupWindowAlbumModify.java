/*
 * Shows a popup that renames an existing album. The constructor takes the Album and prefills its
 * name; completeBtn sends the trimmed name, the album id and the stored login's account id to
 * EFamilyPhotoAlbumPresenter.modifyAlbum. Of the IEFamilyPhotoAlbum callbacks, only the modify
 * pair does anything. Success passes the current field text to the listener, shows the message and
 * closes the popup; failure shows the error and also closes it.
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
import com.alvetor.health.model.server.vo.Album;
import com.alvetor.health.presenter.EFamilyPhotoAlbumPresenter;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.view.IEFamilyPhotoAlbum;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * 修改相册：弹窗
 */

public class PopupWindowAlbumModify extends BasePopupWindow implements IEFamilyPhotoAlbum {

    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.completeBtn)
    Button completeBtn;

    /**
     * Album being renamed; its id is what modifyAlbum targets. It may be null, in which case the
     * constructor only shows a toast.
     */
    private Album albumVO;
    /**
     * Optional receiver of the new name after a successful rename.
     */
    private INotifyAlbumPhotoList notifyAlbumPhotoList;

    public interface INotifyAlbumPhotoList{
        void notifyData(String name);
    }

    public void setNotifyAlbumPhotoList(INotifyAlbumPhotoList notifyAlbumPhotoList) {
        this.notifyAlbumPhotoList = notifyAlbumPhotoList;
    }

    public PopupWindowAlbumModify(Context context, Album albumVO) {
        super(context);
        setAnimationStyle(R.style.popup_window_animation_alpha);

        this.albumVO = albumVO;
        // With no album the field keeps its layout default and nothing is prefilled.
        if (albumVO==null){
            ToastUtils.showShortToast(context, "没有获取到相册相关的信息");
        }else{
            if (albumVO.getName()!=null){
                nameET.setText(albumVO.getName());
                // Moves the cursor to the end of the prefilled name, for example to position 4 for
                // a four-character name.
                nameET.setSelection(albumVO.getName().length());
            }
        }

    }

    @Override
    protected int contentViewResId() {
        return R.layout.popup_photo_album_modify;
    }


    /**
     * Both the close icon and the area below the panel close the popup.
     */
    @OnClick({R.id.closeIV, R.id.bottomView})
    void leftView(){
        dismiss();
    }

    @OnClick({R.id.completeBtn})
    void completeBtn(){
        String nameStr = nameET.getText().toString().trim();
        if (StringUtils.isEmpty(nameStr)){
            ToastUtils.showShortToast(context, "请输入相册名");
            return;
        }
        // A new presenter is built per click with this popup as its view. The context must be an
        // RxAppCompatActivity or the cast fails.
        EFamilyPhotoAlbumPresenter presenter = new EFamilyPhotoAlbumPresenter(this, (RxAppCompatActivity) context);
        Login login = LoginDBHelper.getInstance().queryLoginInfo();
        if (login!=null){
            presenter.modifyAlbum(login.getAId(), albumVO.getId(), nameStr);
        }else{
            ToastUtils.showShortToast(context, "没有获取到用户信息");
        }


    }

    /**
     * This popup only calls modifyAlbum, so the list and delete callbacks here do nothing.
     */
    @Override
    public void getPhotoAlbumListSuccess(List<Album> albumVOList) {

    }

    @Override
    public void getPhotoAlbumListFailed(String error) {

    }

    @Override
    public void modifyAlbumSuccess(String msg) {
        if (notifyAlbumPhotoList!=null){
            // Re-reads and trims the field, which gives the name sent in completeBtn if the text
            // has not changed since.
            notifyAlbumPhotoList.notifyData(nameET.getText().toString().trim());
        }
        ToastUtils.showLongToast(context, msg);
        dismiss();
    }

    /**
     * Unlike the add popup, a failure also closes this one, so the user must reopen it to retry.
     */
    @Override
    public void modifyAlbumFailed(String error) {
        ToastUtils.showLongToast(context, error);
        dismiss();
    }

    @Override
    public void deleteAlbumSuccess(String msg) {

    }

    @Override
    public void deleteAlbumFailed(String error) {

    }
}
