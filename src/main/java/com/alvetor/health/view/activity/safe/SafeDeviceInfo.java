/*
 * Shows one safety device, passed in under "extra_device", as rows built by
 * MedicineRecyclerViewHelper, and lets the user rename it, switch it on or off, or delete it. The
 * toolbar edit button's selected state records the mode. The first tap rebuilds the rows through
 * editMode, where only the name and the switch are enabled, and the next tap runs onSave. Saving
 * calls the server directly behind a progress dialog and closes with RESULT_OK when the server
 * accepts. Deletion goes through SafeEquipmentManagerPresenter after a confirmation dialog and
 * reports back via deleteSuccess or deleteFailed.
 */
package com.alvetor.health.view.activity.safe;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDeviceUser;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.presenter.SafeEquipmentManagerPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.activity.health.MedicineRecyclerViewHelper;
import com.alvetor.health.view.view.ISafeEquipmentManager;
import com.alvetor.health.view.widget.AppDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Device详情
 */
public class SafeDeviceInfo extends BaseFragmentActivity
        implements MedicineRecyclerViewHelper.OnRecomponet, ISafeEquipmentManager {
    private SafeEquipmentManagerPresenter safeEquipmentManagerPresenter;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)      Toolbar   toolbar;
    TextView toolbar_edit;

    private final MedicineRecyclerViewHelper mHelper = new MedicineRecyclerViewHelper();
    private MedicineRecyclerViewHelper.TitleContentEntity mSerial;
    private MedicineRecyclerViewHelper.TitleContentEntity mKey;
    private MedicineRecyclerViewHelper.TitleContentEntity mType;
    private MedicineRecyclerViewHelper.AvatarEntity       mAvatar;
    private MedicineRecyclerViewHelper.TitleContentEntity mName;
    private MedicineRecyclerViewHelper.TitleContentEntity mDes;
    private MedicineRecyclerViewHelper.CheckEntity        mCheck;

    private DmDeviceUser mDevice;

    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so posts
     * from the save request's worker thread run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Progress dialog built lazily on the first save and then reused; updateSuccess and
     * updateError dismiss it.
     */
    private MaterialDialog mMaterialDialog;

    @Override
    public int contentViewResID() {
        return R.layout.activity_safe_device_info;
    }

    @Override
    public void initData() {
        // Every later step dereferences mDevice, so the starting intent must carry this extra;
        // SafeDeviceActivity puts it there.
        mDevice = (DmDeviceUser) getIntent().getSerializableExtra("extra_device");

        ((TextView) findViewById(R.id.toolbar_title)).setText("安全设备");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        mHelper.setOnRecomponet(this);

        safeEquipmentManagerPresenter = new SafeEquipmentManagerPresenter(SafeDeviceInfo.this,this);

        //要绘制的每一项
        mSerial = mHelper.createTitleContent("设备序列号", "");
        mKey = mHelper.createTitleContent("KEY", "");
        mType = mHelper.createTitleContent("设备型号", "");
        mAvatar = mHelper.createAvatar("设备图片", mDevice.getDdLogo(), true, null);
        mName = mHelper.createTitleContent("设备名称",  "请输入设备名称");
        mDes = mHelper.createTitleContentMulti("设备简介", "");
        // Checked only for status 1 (enabled); 4 or any other value starts unchecked. The
        // comparison unboxes the status, so it must not be null.
        mCheck = mHelper.createCheck("是否开启", mDevice.getStatus() == 1);

        //初始化默认值
        mSerial.setValue(mDevice.getSerialNo(), false);
        mKey.setValue(mDevice.getSerialId(), false);
        mType.setValue(mDevice.getDdName(), false);
        mName.setValue(mDevice.getAliasName(), false);
        mDes.setValue(mDevice.getDdDesc(), false);

        mRecyclerView.setAdapter(mHelper.adapter);

        toolbar_edit = (TextView) findViewById(R.id.toolbar_edit);

        //initialize
        normalMode();

        toolbar_edit.setOnClickListener(v -> onEditClick());

        // The view with id toolbar_back opens a delete confirmation; only the positive button
        // calls the presenter, whose reply arrives in deleteSuccess or deleteFailed.
        findViewById(R.id.toolbar_back).setOnClickListener(v->{
            new AppDialog(this)
                    .message("是否确定删除该设备")
                    .negativeBtn("取消", new AppDialog.OnClickListener() {
                        @Override
                        public void onClick(AppDialog appDialog) {
                            appDialog.dismiss();
                        }
                    }).positiveBtn("确定", new AppDialog.OnClickListener() {
                        @Override
                        public void onClick(AppDialog appDialog) {
                            appDialog.dismiss();
                            safeEquipmentManagerPresenter.deleteEquipment(mDevice.getId());
                        }
                    }).show();
        });
    }

    @Override
    public void onEditModeToggle(boolean isEdit) {
        // Only the switch into edit mode rebuilds the rows; a false argument changes nothing.
        if (isEdit) {
            editMode();
        }
    }

    private void onEditClick() {
        // Selected means edit mode is active, so a second tap saves instead of toggling; a
        // successful save closes the screen rather than returning to read-only mode.
        if (toolbar_edit.isSelected()) {
            onSave();
        } else {
            toggleEdit();
        }
    }

    @Override
    protected void onSave() {
            // An empty name shows the field's hint as a toast and sends nothing.
            if(mName.getValue().isEmpty()){
                ToastUtils.showShortToast(this,mName.getHint());
            }else{
                mDevice.setAliasName(mName.getValue());
                // The switch maps to status 1 when on and 4 when off; turning it off before saving
                // sends 4. mDevice is changed before the request is made, so these values stay on
                // it even if the save fails.
                mDevice.setStatus(mCheck.isCheck()?1:4);//1启用 4禁用
                Log.i("msg","=== mDevice.setStatus==="+(!mCheck.isCheck()?4:1));
                App.server().safeDeviceUpdate(mDevice)
                        .doOnSubscribe(() -> mHandler.post(() -> {
                            if (mMaterialDialog == null) {
                                mMaterialDialog = new MaterialDialog.Builder(this).
                                        progress(true, 0).content("请稍候").build();
                            }
                            if (!mMaterialDialog.isShowing()) {
                                mMaterialDialog.show();
                            }
                        }))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(this::updateSuccess, this::updateError);
            }
    }

    @Override
    public void toggleEdit() {
        if (toolbar_edit != null) {
            // Flips the selected state, rebuilds the rows if edit was entered, and swaps the label
            // between save and edit; the keyboard is hidden when leaving edit.
            boolean selected = toolbar_edit.isSelected();
            toolbar_edit.setSelected(!selected);
            onEditModeToggle(toolbar_edit.isSelected());
            toolbar_edit.setText(toolbar_edit.isSelected() ? R.string.save : R.string.edit);
            if (!toolbar_edit.isSelected()) {
                hideKeyboard();
            }
        }
    }

    private void updateError(Throwable throwable) {
        // Relies on mMaterialDialog having been created by the step posted from doOnSubscribe.
        if (mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
        ToastUtils.showShortToast(this, throwable.getMessage());
    }

    private void updateSuccess(RequestResult requestResult) {
        if (mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
        // The screen closes with RESULT_OK only when checkServerResult accepts the reply;
        // otherwise it stays in edit mode with the dialog dismissed.
        if (App.shared().checkServerResult(requestResult)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Read-only layout: every row is disabled, with a separator before the switch row.
     */
    private void normalMode() {
        // 有序列号的设备额外显示序列号和KEY
        if(mDevice.getSerialNo() != null){
            mHelper.editor()
                    .addEntity(mSerial.optional().disable())
                    .addEntity(mKey.optional().disable())
                    .addEntity(mType.optional().disable())
                    .addEntity(mAvatar.optional().disable())
                    .addEntity(mName.optional().disable())
                    .addEntity(mDes.optional().disable())
                    .addEntity(mHelper.createSeparator())
                    .addEntity(mCheck.optional().disable())
                    .apply(false);
        }else{
            mHelper.editor()
                    .addEntity(mType.optional().disable())
                    .addEntity(mAvatar.optional().disable())
                    .addEntity(mName.optional().disable())
                    .addEntity(mDes.optional().disable())
                    .addEntity(mHelper.createSeparator())
                    .addEntity(mCheck.optional().disable())
                    .apply(false);
        }
    }

    /**
     * Uses the same rows in the same order as normalMode, so switching modes only changes which
     * rows are enabled.
     */
    private void editMode() {
        // 只有设备名称和是否开启可编辑
        if(mDevice.getSerialNo()!= null){
            mHelper.editor()
                    .addEntity(mSerial.optional().disable())
                    .addEntity(mKey.optional().disable())
                    .addEntity(mType.optional().disable())
                    .addEntity(mAvatar.optional().disable())
                    .addEntity(mName.optional().enable())
                    .addEntity(mDes.optional().disable())
                    .addEntity(mHelper.createSeparator())
                    .addEntity(mCheck.optional().enable())
                    .apply();
        }else{
            mHelper.editor()
                    .addEntity(mType.optional().disable())
                    .addEntity(mAvatar.optional().disable())
                    .addEntity(mName.optional().enable())
                    .addEntity(mDes.optional().disable())
                    .addEntity(mHelper.createSeparator())
                    .addEntity(mCheck.optional().enable())
                    .apply();
        }
    }

    @Override
    public void onRecomponet() {

    }

    @Override
    public void saveSuccess(String msg) {

    }

    @Override
    public void saveFailed(String error) {

    }

    @Override
    public void deleteSuccess(String msg) {
        // Shows the success message and returns RESULT_OK; SafeDeviceActivity reloads its list on
        // any return.
        ToastUtils.showShortToast(SafeDeviceInfo.this,msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteFailed(String error) {
        ToastUtils.showShortToast(SafeDeviceInfo.this,error);
    }

    @Override
    protected void onDestroy() {
        // Pending posts are dropped first so a dialog cannot be created or shown after destroy,
        // and a showing dialog is dismissed before the window goes away.
        mHandler.removeCallbacksAndMessages(null);
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
        super.onDestroy();
    }
}
