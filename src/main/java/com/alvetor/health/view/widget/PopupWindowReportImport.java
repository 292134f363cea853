/*
 * Lets the user pick up to ten photos in a three-column grid, give them a name, and send the name,
 * the chosen user's id and the photo paths to HealthReportImportPresenter. photoList is also the
 * adapter's data. It ends with a blank entry that the click handler treats as the add button,
 * until ten photos push that entry out. addPhoto inserts new paths ahead of the blank entry. The
 * presenter answers through importSuccess or importFailed. setChoiceUser and
 * setReportImportListener must be called before the user saves.
 */
package com.alvetor.health.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.presenter.HealthReportImportPresenter;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.adapter.PhotoListAdapter;
import com.alvetor.health.view.view.IReportImport;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * @描述 导入报告
 */

public class PopupWindowReportImport extends BasePopupWindow implements IReportImport {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    /**
     * Shared with the adapter as its data. It starts with one blank path, the add slot, which must
     * stay last because the click handler treats only a blank last entry as add.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    private PhotoListAdapter photoListAdapter;
    private User choiceUser;
    private ReportImportListener reportImportListener;

    private HealthReportImportPresenter healthReportImportPresenter;

    @Override
    protected int contentViewResId() {
        return R.layout.popup_report_import;
    }

    public void setChoiceUser(User choiceUser) {
        this.choiceUser = choiceUser;
    }

    public void setReportImportListener(ReportImportListener reportImportListener) {
        this.reportImportListener = reportImportListener;
    }

    public PopupWindowReportImport(Context context) {
        super(context);
        // The context must be an RxAppCompatActivity here, and an Activity for the picker below,
        // or these casts throw. recyclerView is used right below, so it must already be bound when
        // super(context) returns.
        healthReportImportPresenter = new HealthReportImportPresenter(this, (RxAppCompatActivity) context);
        photoList.add("");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        photoListAdapter = new PhotoListAdapter(context);
        photoListAdapter.setNewData(photoList);
        photoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the trailing blank slot opens the picker, and taps on photos do nothing.
                // The picker limit is 11 minus the list size, which counts the slot: with 3 photos
                // the size is 4, so 7 more may be picked. Once ten photos have pushed the slot
                // out, no entry qualifies.
                if (position == adapter.getData().size() - 1 && StringUtils.isBlank(photoList.get(position))) {
                    //点击增加按钮
                    PhotoPicker.builder()
                            .setPhotoCount(10 - photoList.size() + 1)//最多选择十张
                            .setShowCamera(true)
                            .setShowGif(false)
                            .setPreviewEnabled(true)
                            .start((Activity) context, PhotoPicker.REQUEST_CODE);
                }
            }
        });
        photoListAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Every item takes exactly one of the three grid columns.
                return 1;
            }
        });
        recyclerView.setAdapter(photoListAdapter);
    }

    /**
     * New paths go in front so the add slot stays last. Above ten entries the last one is
     * dropped: 1 slot plus 10 picked makes 11 entries, leaving 10 photos and no add slot.
     */
    public void addPhoto(ArrayList<String> photoList) {
        this.photoList.addAll(0, photoList);
        if (this.photoList.size() > 10) {
            this.photoList.remove(this.photoList.size() - 1);
        }
        photoListAdapter.setNewData(this.photoList);
    }


    @OnClick({R.id.leftView, R.id.closeTV})
    void leftView() {
        dismiss();
    }


    @OnClick(R.id.saveBtn)
    void saveBtn() {
        //保存导入的图片，生成报告
        if (StringUtils.isBlank(nameET.getText().toString())) {
            ToastUtils.showLongToast(context, "请先输入名称");
        } else {
            // Blank paths, including the add slot, are filtered out so only real photo paths reach
            // the presenter.
            List<String> pathList = new ArrayList<>();
            for (String path : photoList) {
                if (StringUtils.isNotBlank(path)) {
                    pathList.add(path);
                }
            }
            // A name alone is not enough; at least one photo is required.
            if (pathList.size() == 0) {
                ToastUtils.showLongToast(context, "请选择图片");
            } else {
                // choiceUser must have been set through setChoiceUser, since its id is read here.
                healthReportImportPresenter.importReport(choiceUser.getaId(), nameET.getText().toString(), pathList);
            }
        }
    }

    @Override
    public void importSuccess() {
        // The popup closes before the listener is told, and reportImportListener must have been
        // set beforehand because it is not checked.
        dismiss();
        ToastUtils.showLongToast(context, "导入成功");
        reportImportListener.reportImportSuccess();
    }

    @Override
    public void importFailed(String error) {
        // The popup stays open on failure, so the user can retry with the same name and photos.
        ToastUtils.showLongToast(context, error);
    }

    public interface ReportImportListener {

        /**
         * 导入成功
         */
        void reportImportSuccess();

    }
}
