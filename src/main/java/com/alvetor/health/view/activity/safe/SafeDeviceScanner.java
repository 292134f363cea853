/*
 * Starts a server-side device scan for the current family group, then polls the list of found
 * devices and shows it under a spinning loading image, with a check mark per row. Control runs
 * from initData to the presenter's scanEquipment, then to scanEquipmentSuccess, which posts a
 * self-rescheduling runnable. Each run sends message 1 to the handler, which asks the presenter
 * for the list, and getSaveEquipmentListSuccess replaces mDevices, the adapter's backing list.
 * After the sixth poll the scan-state view is hidden and mFinishScanner emits. Back or the add
 * action returns a copy of every listed device under "extra_safe_device", whatever its check mark.
 */
package com.alvetor.health.view.activity.safe;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.DmDeviceUser;
import com.alvetor.health.presenter.SafeDevicePresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.ISafeDevice;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class SafeDeviceScanner extends BaseFragmentActivity implements BaseQuickAdapter.OnItemChildClickListener, ISafeDevice {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.loading)
    ImageView mLoading;
    @BindView(R.id.scan_state)
    View mState;

    /**
     * Counts runs of the polling runnable; it is only ever incremented, so all polling in this
     * activity shares one budget of six requests.
     */
    private int scanNum;
    /**
     * The same list is handed to InnerAdapter as its data, so refilling it and calling
     * notifyDataSetChanged is how rows update, and list positions equal adapter positions.
     */
    private final List<DmDeviceUser> mDevices = new ArrayList<>();
    private final Animation mAnimation = new InnerAnimation();
    private final PublishSubject<Void> mFinishScanner = PublishSubject.create();
    private int mLoadingDuration = 60 * 1000;
    SafeDevicePresenter safeDevicePresenter;
    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs on the
     * UI thread; message 1 means "fetch the scanned-device list for the current family group".
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                LogUtils.e("msg","===Handler===scanNum==="+scanNum);
                safeDevicePresenter.getSafeAddDeviceList(1,100,App.account().currentFamily().getAgId());
            }
        }
    };

    @Override
    public int contentViewResID() {
        return R.layout.activity_safe_plan_scanner;
    }

    @Override
    public void initData() {

        setTitle("安全设备");

        // Only attached here; onResume and onStop start and cancel it.
        mLoading.setAnimation(mAnimation);

        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        InnerAdapter adapter = new InnerAdapter();
        adapter.setOnItemChildClickListener(this);
        mRecycler.setAdapter(adapter);

        safeDevicePresenter = new SafeDevicePresenter(this, this);

        // The scan request is the only thing that starts polling; if it fails, scanEquipmentFailed
        // shows a toast and the list stays empty.
        safeDevicePresenter.scanEquipment(App.account().currentFamily().getAgId());
    }

    @Override
    protected void onAddPressed() {
        super.onAddPressed();


        // A result is set only when the list is non-empty; with no devices the activity finishes
        // without setting one here.
        if (mDevices != null && !mDevices.isEmpty()) {
            // A fresh ArrayList is built because putExtra needs a Serializable and the field is
            // declared only as List.
            ArrayList<DmDeviceUser> dmDevices = new ArrayList<>();
            dmDevices.addAll(mDevices);

            Intent intent = new Intent();
            intent.putExtra("extra_safe_device", dmDevices);

            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner runs only while the scan-state view is visible, that is until polling ends;
        // onStop cancels it under the same condition.
        if (mState.getVisibility() == View.VISIBLE) {
            mAnimation.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys pass through unchanged; back returns the same result as onAddPressed.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        if (mDevices != null && !mDevices.isEmpty()) {
            ArrayList<DmDeviceUser> dmDevices = new ArrayList<>();
            dmDevices.addAll(mDevices);

            Intent intent = new Intent();
            intent.putExtra("extra_safe_device", dmDevices);

            setResult(RESULT_OK, intent);
        }
        finish();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mState.getVisibility() == View.VISIBLE) {
            mAnimation.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message, which ends the 15-second loop
        // so no list request is made after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mDevices directly because the adapter renders that same list; toggling
        // changes only the row's check mark, not what is returned.
        DmDeviceUser device = mDevices.get(position);
        device.setChecked(!device.isChecked());
        mRecycler.getAdapter().notifyDataSetChanged();
        return true;
    }

    private class InnerAdapter extends BaseQuickAdapter<DmDeviceUser, BaseViewHolder> {
        public InnerAdapter() {
            super(R.layout.item_health_device_item, mDevices);
        }

        @Override
        protected void convert(BaseViewHolder helper, DmDeviceUser item) {
            TextView name = (TextView) helper.getView(R.id.name);
            ImageView avatar = (ImageView) helper.getView(R.id.avatar);
            ImageView check = (ImageView) helper.getView(R.id.check);

            name.setText(item.getAliasName());
            // Cleared first because rows are recycled: a device with no logo would otherwise keep
            // the previous row's image.
            avatar.setImageDrawable(null);
            if (item.getDdLogo()!=null){
                Glide.with(avatar.getContext())
                        .load(item.getDdLogo())
                        .into(avatar);
            }

            check.setSelected(item.isChecked());
            // Registers the check image for child clicks, which arrive in onItemChildClick.
            helper.addOnClickListener(R.id.check);
        }
    }

    /**
     * Spins the loading image one full turn per second at constant speed, repeating
     * Integer.MAX_VALUE times, which in practice lasts until cancel().
     */
    private class InnerAnimation extends Animation {
        private float centerX;
        private float centerY;

        InnerAnimation() {
            setRepeatCount(Integer.MAX_VALUE);

            Interpolator interpolator = input -> input;

            setInterpolator(interpolator);

            super.setDuration(1000);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);

            // The pivot is the view's own center, known only once initialize supplies its size.
            centerX = width * 0.5f;
            centerY = height * 0.5f;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            Matrix matrix = t.getMatrix();
            // Linear time maps straight to angle: at interpolatedTime 0.25 the image is turned 90
            // degrees, and at 1.0 a full 360.
            matrix.setRotate(360.0f * interpolatedTime, centerX, centerY);
        }
    }

    @Override
    public void getDeviceTypeListSuccess(List<DmDeviceType> dmDeviceTypeVOList) {

    }

    @Override
    public void getDeviceTypeListFailed(String errorMessage) {

    }

    @Override
    public void getDeviceListSuccess(List<DmDevice> dmDeviceVOList) {

    }

    @Override
    public void getDeviceListFailed(String errorMessage) {

    }

    @Override
    public void getSaveEquipmentListSuccess(List<DmDeviceUser> dmDeviceUserVoList) {
        Log.v("msg","dmDeviceUserVoList.size============"+(dmDeviceUserVoList == null ? 0 : dmDeviceUserVoList.size()));
        // A null or empty poll result leaves the current list in place, so devices found earlier
        // stay visible if a later poll returns nothing.
        if (dmDeviceUserVoList != null && dmDeviceUserVoList.size() != 0) {
            mDevices.clear();
            mDevices.addAll(dmDeviceUserVoList);
            mRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void getSaveEquipmentListFailed(String errorMessage) {
        ToastUtils.showLongToast(this, errorMessage);
    }

    @Override
    public void addEquipmentSuccess(String msg) {

    }

    @Override
    public void addEquipmentFailed(String errorMessage) {

    }

    @Override
    public void scanEquipmentSuccess(Integer data) {
        Log.i("msg","scanEquipmentSuccess");
        // Poll the device list every 15 seconds, up to six times
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                LogUtils.e("msg","===Runnable===scanNum==="+scanNum);
                // Trace: runs 1 to 6 (scanNum 1 to 6) each send a request and repost, at 0, 15,
                // 30, 45, 60 and 75 seconds; run 7 at 90 seconds sees 7 and stops without a
                // seventh request.
                scanNum++;
                if (scanNum<=6) {
                    handler.sendEmptyMessage(1);
                    handler.postDelayed(this,15000);
                }else {
                    // Hiding the state view also keeps onResume from restarting the spinner.
                    mState.setVisibility(View.GONE);
                    mFinishScanner.onNext(null);
                    handler.removeCallbacks(this);
                }
            }
        };
        // The first run is posted without delay, so the first list request goes out as soon as the
        // scan has started.
        handler.post(runnable);
    }

    @Override
    public void scanEquipmentFailed(String errorMessage) {
        Log.i("msg","scanEquipmentFailed");
        ToastUtils.showLongToast(this, errorMessage);
    }
}
