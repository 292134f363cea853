/*
 * Binds each album group to a row with its date and a nested three-column photo grid, and handles
 * deleting and viewing the photos in that grid. A long press asks for confirmation. On confirm it
 * builds a presenter with this adapter as its view and asks it to delete the photo for the
 * logged-in account. The presenter reports back through deletePhotoSuccess or deletePhotoFailed,
 * and success is passed to the DeletePhotoListener so the owner can reload. A tap opens
 * ViewPagerActivity with the group's whole photo list and the tapped index.
 */
package com.alvetor.health.view.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.AlbumPhone;
import com.alvetor.health.model.server.vo.AlbumPhoneGroup;
import com.alvetor.health.presenter.EFamilyPhotoAlbumPresenter;
import com.alvetor.health.view.activity.ViewPagerActivity;
import com.alvetor.health.view.view.IEFamilyAlbumDeletePhoto;
import com.alvetor.health.view.widget.AppDialog;
import com.alvetor.health.view.widget.SpacesItemDecoration;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：家庭相册列表
 */

public class EFamilyPhotoListGroupAdapter extends BaseQuickAdapter<AlbumPhoneGroup, BaseViewHolder> implements IEFamilyAlbumDeletePhoto {

    /**
     * Told after a successful delete. It may stay null, in which case only the toast is shown.
     */
    private DeletePhotoListener deletePhotoListener;

    /**
     * Both are set anew on each confirmed delete, not at construction, so they hold the values
     * from the latest deletion.
     */
    private EFamilyPhotoAlbumPresenter presenter;
    private Login loginInfo;

    public EFamilyPhotoListGroupAdapter() {
        super(R.layout.item_adapter_photo_list_group);
    }

    public void setDeletePhotoListener(DeletePhotoListener deletePhotoListener) {
        this.deletePhotoListener = deletePhotoListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumPhoneGroup item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (item != null) {
            helper.setText(R.id.dateTV, item.getCreatedDtStr());

            List<AlbumPhone> albumPhoneVoList = item.getAlbumPhoneVoList();
            // A fresh child adapter and grid manager are made on every bind, so a recycled row
            // never shows the previous group's photos.
            EFamilyPhotoListAdapter adapter = new EFamilyPhotoListAdapter(mContext);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            // Row views are recycled, so without this tag each bind would add another 15-unit
            // spacing decoration and the gaps would grow. The tag marks that this RecyclerView
            // already has one.
            if (recyclerView.getTag(R.id.recyclerView) == null) {
                recyclerView.addItemDecoration(new SpacesItemDecoration(15));
                recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
            }
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(albumPhoneVoList);

            // Asks for confirmation before deleting. Returning true consumes the long press.
            adapter.setOnItemLongClickListener((adapter1, view, position) -> {
                new AppDialog(mContext).message("确定删除该图片?")
                        .positiveBtn("确定", new AppDialog.OnClickListener() {
                            @Override
                            public void onClick(AppDialog appDialog) {
                                appDialog.dismiss();
                                // The cast throws ClassCastException unless the adapter's context
                                // is an RxAppCompatActivity.
                                presenter = new EFamilyPhotoAlbumPresenter((RxAppCompatActivity) mContext, EFamilyPhotoListGroupAdapter.this);
                                loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
                                // position is the index in this group's child list at the time of
                                // the long press, and albumPhoneVoList is the same list the child
                                // adapter was given.
                                AlbumPhone albumPhoneVo = albumPhoneVoList.get(position);
                                if (albumPhoneVo != null) {
                                    presenter.deletePhoto(loginInfo.getAId(), albumPhoneVo.getId());
                                }
                            }
                        }).negativeBtn("取消", new AppDialog.OnClickListener() {
                    @Override
                    public void onClick(AppDialog appDialog) {
                        appDialog.dismiss();
                    }
                }).show();
                return true;
            });

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ViewPagerActivity.class);
                    // Passes the whole group so the viewer can page across it, starting at
                    // position. The cast needs the runtime list to be Serializable.
                    intent.putExtra("photoList", (Serializable) albumPhoneVoList);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void deletePhotoSuccess() {
        // This adapter does not remove the photo from its own data; reloading is left to the
        // listener.
        if (deletePhotoListener != null) {
            deletePhotoListener.notifyAlbumList();
        }
        ToastUtils.showShortToast(mContext, "删除成功");
    }

    @Override
    public void deletePhotoFailed(String error) {
        ToastUtils.showShortToast(mContext, error);
    }

    public interface DeletePhotoListener {
        public void notifyAlbumList();
    }

}
