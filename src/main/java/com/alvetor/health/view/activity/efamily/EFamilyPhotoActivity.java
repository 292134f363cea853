/*
 * Shows the photo albums of the current family in a two-column grid and lets the user add, open or
 * delete albums. initData loads login info and the current family into static fields, wires the
 * adapter's click handlers and requests the album list. The presenter answers through the
 * IEFamilyPhotoAlbum callbacks, and each success puts an "add album" placeholder in front of the
 * server's albums. Deleting an album, creating one through PopupWindowAlbumAdd, returning from the
 * album screen with result 2, or resuming the activity each reloads the list through the same
 * presenter call.
 */
package com.alvetor.health.view.activity.efamily;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Album;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.presenter.EFamilyPhotoAlbumPresenter;
import com.alvetor.health.util.ImgUtil;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.adapter.EFamilyPhotoAlbumAdapter;
import com.alvetor.health.view.view.IEFamilyPhotoAlbum;
import com.alvetor.health.view.view.IFamilyUserGet;
import com.alvetor.health.view.widget.AppDialog;
import com.alvetor.health.view.widget.PopupWindowAlbumAdd;
import com.alvetor.health.view.widget.PopupWindowFamilyUserGroupChoice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EFamilyPhotoActivity extends BaseFragmentActivity implements IFamilyUserGet, IEFamilyPhotoAlbum, PopupWindowFamilyUserGroupChoice.ChoiceUserListener, PopupWindowAlbumAdd.NewAlbumSuccessListener {
    @BindView(R.id.rv_albumRV)
    RecyclerView albumRV;
    private EFamilyPhotoAlbumAdapter albumAdapter;
    private List<Album> albumVOList;
    @BindView(R.id.photoIV_layout)
    LinearLayout photoIV_layout;
    /**
     * temFamily and loginInfo are static, so they are shared by all instances and keep their last
     * values after the activity is gone. initData sets both before any album request.
     */
    private static Family temFamily;
    private EFamilyPhotoAlbumPresenter presenter;
    private static Login loginInfo;
    private List<Family> familyList;

    @Override
    public int contentViewResID() {
        return R.layout.efamilyphoto;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume, before initData has created the presenter, this reload is skipped;
        // later resumes refresh albums changed in other screens.
        if (presenter != null) {
            presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temFamily.getAgId());
        }
    }

    @Override
    public void initData() {
        setTitle("相册");
        loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
        temFamily = App.account().currentFamily();

        albumAdapter = new EFamilyPhotoAlbumAdapter(this);
        if (presenter == null) {
            presenter = new EFamilyPhotoAlbumPresenter(this, this);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        albumRV.setLayoutManager(gridLayoutManager);
        albumRV.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is always the placeholder inserted in getPhotoAlbumListSuccess. For
                // example, with 3 server albums, positions 1 to 3 map directly to those albums in
                // albumVOList.
                if (albumVOList != null && albumVOList.size() > 0) {
                    if (position == 0) {
                        PopupWindowAlbumAdd popupWindowAlbumAdd = new PopupWindowAlbumAdd(EFamilyPhotoActivity.this);
                        popupWindowAlbumAdd.setAgId(temFamily.getAgId());

                        // The popup is shown centered on the decor view and then shown again
                        // through its own show method with the same anchor.
                        popupWindowAlbumAdd.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        popupWindowAlbumAdd.setNewAlbumSuccessListener(EFamilyPhotoActivity.this);

                        popupWindowAlbumAdd.show(EFamilyPhotoActivity.this.getWindow().getDecorView());
                    } else {
                        Intent intent = new Intent(EFamilyPhotoActivity.this, EFamilyPhotoListActivity.class);
                        // Request code 1 pairs with onActivityResult, which reloads albums when
                        // EFamilyPhotoListActivity returns result code 2.
                        intent.putExtra("Album", (Serializable) albumVOList.get(position));
                        startActivityForResult(intent, 1);
                    }
                } else {
                    ToastUtils.showShortToast(EFamilyPhotoActivity.this, "没有获取到相册相关的信息");
                }
            }
        });

        albumAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // A long press on the placeholder uses the first family from familyList, which
                // only getFamilyUserSuccess fills. Until then nothing happens.
                if (position == 0) {
                    if (familyList != null && familyList.size() > 0) {
                        PopupWindowAlbumAdd popupWindowAlbumAdd = new PopupWindowAlbumAdd(EFamilyPhotoActivity.this);
                        popupWindowAlbumAdd.setAgId(familyList.get(0).getAgId());
                        popupWindowAlbumAdd.setNewAlbumSuccessListener(EFamilyPhotoActivity.this);

                        popupWindowAlbumAdd.show(view);
                    }
                } else {
                    // Any other position asks for confirmation before deleting. The listener
                    // returns true in both branches, so the long press is always consumed.
                    new AppDialog(EFamilyPhotoActivity.this)
                            .message("确定删除该相册?")
                            .positiveBtn("确定", new AppDialog.OnClickListener() {
                                @Override
                                public void onClick(AppDialog appDialog) {
                                    appDialog.dismiss();
                                    // Login info is read again here rather than from the static
                                    // field, and only its AId goes with the album id to the
                                    // presenter.
                                    Login loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
                                    if (albumVOList != null && albumVOList.size() > 0) {
                                        presenter.deleteAlbum(loginInfo.getAId(), albumVOList.get(position).getId());
                                    } else {
                                        ToastUtils.showShortToast(EFamilyPhotoActivity.this, "没有获取到相关的相册信息");
                                    }
                                }
                            })
                            .negativeBtn("取消", new AppDialog.OnClickListener() {
                                @Override
                                public void onClick(AppDialog appDialog) {
                                    appDialog.dismiss();
                                }
                            })
                            .show();
                }
                return true;
            }
        });

        // This is the first album request; the resulting list always includes the placeholder
        // entry.
        presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temFamily.getAgId());
    }

    @Override
    public void getPhotoAlbumListSuccess(List<Album> albumVOList) {

        // A new list is built on every success, so the adapter never shows a placeholder twice.
        // The placeholder's empty cover marks it apart from real albums.
        this.albumVOList = new ArrayList<>();
        Album albumVO = new Album();
        albumVO.setCover("");
        this.albumVOList.add(0, albumVO);
        this.albumVOList.addAll(albumVOList);
        albumAdapter.setNewData(this.albumVOList);
    }

    @Override
    public void getPhotoAlbumListFailed(String error) {
        ToastUtils.showShortToast(this, error);
    }

    @Override
    public void modifyAlbumSuccess(String msg) {

    }

    @Override
    public void modifyAlbumFailed(String error) {
        ToastUtils.showShortToast(this, error);
    }

    @Override
    public void deleteAlbumSuccess(String msg) {
        // After a delete the whole list is fetched again instead of removing one item locally, so
        // the positions match the server's order again.
        presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temFamily.getAgId());
        ToastUtils.showShortToast(EFamilyPhotoActivity.this, msg);
    }

    @Override
    public void deleteAlbumFailed(String error) {
        ToastUtils.showShortToast(EFamilyPhotoActivity.this, error);
    }

    @Override
    public void notifyData() {
        presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temFamily.getAgId());
    }


    @Override
    public void choiceUser(Family vo) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temFamily.getAgId());
        }
        // Request 998 returns a picked image. It is decoded with the KitKat-or-later helper or the
        // older one, depending on the running API level, and only a null result is reported.
        if (requestCode == 998 && resultCode == RESULT_OK && data != null) {
            Bitmap bitmap;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                bitmap = ImgUtil.handleImageOnKitKat(this, data);
            } else {
                bitmap = ImgUtil.handleImageBeforeKitKat(this, data);
            }

            if (bitmap == null) {
                ToastUtils.showShortToast(this, "文件不存在");
            }
        }

        // Request 999 reads the "data" extra as a Bitmap, and again only reports when it is null.
        if (requestCode == 999 && data != null && data.getExtras() != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap == null) {
                ToastUtils.showShortToast(this, "文件不存在");
            }
        }
    }

    @Override
    public void getFamilyUserSuccess(List<Family> vos) {
        this.familyList = vos;
        if (vos != null && vos.size() > 0) {
            temFamily = App.account().currentFamily();
            if (temFamily == null) {
                temFamily = vos.get(0);
            }
            presenter.getPhotoAlbumList(1, 100, loginInfo.getAId(), temFamily.getAgId());
        }

        if(App.account().currentFamily() != null && App.account().currentFamily().getMasterInd() == 1){
        }

    }

    @Override
    public void getFamilyUserFailed(String error) {

    }
}
