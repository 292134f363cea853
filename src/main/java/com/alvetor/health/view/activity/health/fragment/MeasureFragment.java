/*
 * Base for health measurement screens: it loads the current user's device types and last
 * measurement from the server, then finds a Bluetooth LE device, connects to it and passes its
 * notification bytes to subclasses. reloadData asks for the device list, keeps the first entry
 * whose name contains the subclass's index string, then fetches the last measurement; both results
 * reach subclasses through the abstract onAttach hooks posted on mHandler. Bluetooth work runs
 * measure → scanDevice → establishConnection, which picks a notify characteristic, stores its UUID
 * in mUuid and subscribes to it. Scan and connection end when mDisconnectTriggerSubject fires, and
 * server requests end when mInterruptRequest fires on destroy. Until bind is called, state text
 * and waiting animation updates are skipped.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDeviceParam;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.presenter.HealthMeasureAddPresenter;
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.activity.health.MeasureHistoryActivity;
import com.alvetor.health.view.activity.health.MeasureHistoryEcgActivity;
import com.alvetor.health.view.fragment.BaseUserFragment;
import com.alvetor.health.view.view.IHealthMeasureAdd;
import com.alvetor.health.view.widget.DeviceWaitingView;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.RxBleDeviceServices;
import com.polidea.rxandroidble.exceptions.BleScanException;
import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanResult;
import com.polidea.rxandroidble.scan.ScanSettings;
import com.polidea.rxandroidble.utils.ConnectionSharingAdapter;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 健康测量的Fragment的基类
 */
public abstract class MeasureFragment extends BaseUserFragment implements IHealthMeasureAdd {
    protected static final String TAG = "测量数据";

    /**
     * 当前的用户所使用的设备信息
     */
    protected DmDeviceType mCurrentDevice;
    /**
     * Device found by a scan; once set, the shown code never clears it, so later measure calls
     * reuse it and isConnected reads its state.
     */
    protected RxBleDevice mDevice;
    /**
     * UUID of the notify characteristic chosen during service discovery; both the notification
     * setup and every write (writeBytes, disconnectDevice) use it.
     */
    protected UUID mUuid;

    /**
     * Must be set through setScanFilter before any scan; its device name picks matching scan
     * results, the spoken text in onScanToggleClick and the prompt after connecting.
     */
    public ScanFilter mScanFilter;


    /*用于获取内容界面等待的情况*/

    private WeakReference<DeviceWaitingView> waitingViewWeakReference;
    /**
     * Weak references, so a bound view that has gone away is not kept alive; both are null until
     * bind and again after unbind.
     */
    private WeakReference<TextView> deviceStateWeakReference;

    private Observable<RxBleDeviceServices> mDeviceServicesObservable;
    /**
     * Built once in establishConnection and shared, so discovery, notifications and writes all
     * ride on one connection; later calls reuse the same instance.
     */
    private Observable<RxBleConnection> mConnectionObservable;

    /**
     * mConnectDevice holds the open, unfiltered scan from onScanToggleClick, and its being
     * non-null is what isScanning reports; mScanDevice holds the filtered scan from scanDevice and
     * is nulled in its own doOnUnsubscribe.
     */
    private Subscription mConnectDevice, mScanDevice;

    /**
     * The 30-second timeout started by onScanToggleClick.
     */
    private Subscription subscription;

    /**
     * 取消请求处理的分线程
     */
    protected final PublishSubject<Void> mDisconnectTriggerSubject = PublishSubject.create();
    /**
     * Fired only in onDestroy; the takeUntil in each server chain ends any request still running.
     */
    private final PublishSubject<Void> mInterruptRequest = PublishSubject.create();

    /**
     * 获取设备测量信息的时候, 构建的请求参数
     */
    protected Map<String, Object> createDeviceInfoParams() {
        // aId is the logged-in account and haId the user currently selected, so the two can differ
        // when one account measures for another user.
        Map map = new HashMap<String, Object>();
        map.put("aId", App.account().loginUser().getaId());
        map.put("haId", App.account().currentUser().getaId());
        return map;
    }

    /**
     * 获取上次测量值的时候使用的参数
     */
    protected Map<String, Object> createGetLastMeasureParams() {
        Map map = new HashMap<String, Object>();
        map.put("aId", App.account().loginUser().getaId());
        map.put("haId", App.account().currentUser().getaId());
        // Called after attachDeviceDataToUi, so ddtId is the device just matched, or null when no
        // name matched.
        map.put("ddtId", mCurrentDevice == null ? null : mCurrentDevice.getId());
        return map;
    }

    /**
     * 构建修改值域信息所需要的参数
     */
    protected Map createMeasureLimitParam(DmDeviceParam parameter) {
        Map<String, Object> map = new HashMap<>();
        map.put("aId", App.account().loginUser().getaId());
        map.put("haId", App.account().currentUser().getaId());
        // Unlike createGetLastMeasureParams, mCurrentDevice is read without a null check, so this
        // must only run after a device has been matched.
        map.put("ddtId", mCurrentDevice.getId());
        map.put("ddtParamId", parameter.getParamId());
        map.put("minValue", parameter.getMinValue());
        map.put("maxValue", parameter.getMaxValue());
        return map;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Posts go to the looper of the thread that created the fragment.
     */
    protected Handler mHandler = new Handler(Looper.myLooper());

    /**
     * Always posts, even when called on that looper's thread, so the runnable runs later rather
     * than inline.
     */
    public final void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * 构建用于上传测量值的内容信息
     */
    public final void upload(Object... params) {
        // Null or empty input uploads nothing.
        if (params == null || params.length == 0) {
            return;
        }
        // A new presenter per upload; its results come back through addMeasureSuccess or
        // addMeasureFailed. The host activity must be an RxAppCompatActivity for the cast, and
        // mCurrentDevice must be set.
        HealthMeasureAddPresenter mPresenter = new HealthMeasureAddPresenter(this, (RxAppCompatActivity) getActivity());
        mPresenter.addMeasure(App.account().currentUser().getaId(), mCurrentDevice.getId(), Arrays.asList(params));
    }

    /**
     * 构建用于上传ecg测量值的内容信息
     */
    public final void uploadEcg(String callbackEcg, int size, List<Object> ecgList) {
        // The summary list holds two items in order, callbackEcg then size, while the full ECG
        // samples are passed separately.
        List<Object> listPiece = new ArrayList<Object>();
        listPiece.add(callbackEcg);
        listPiece.add(size);
        HealthMeasureAddPresenter mPresenter = new HealthMeasureAddPresenter(this, (RxAppCompatActivity) getActivity());
        mPresenter.addMeasure(App.account().currentUser().getaId(), mCurrentDevice.getId(), listPiece, ecgList);
    }

    /**
     * 重新加载数据, 同时清理界面已有内容
     */
    protected void reloadData() {
        Log.d("msg", "重置页面");
        reloadData(true);
    }

    /**
     * resetUi is false after range updates, so the screen keeps its content while fresh data
     * loads; mCurrentDevice is cleared first so a device from the old list is not kept when the
     * new list has no match.
     */
    protected void reloadData(boolean resetUi) {
        if (resetUi) {
            onResetUi();
        }
        mCurrentDevice = null;
        // The device list request runs first; flatMap then shows the device and requests the last
        // measurement, whose result goes to attachMeasureDataToUi on the main thread. The chain
        // ends at DESTROY or when mInterruptRequest fires.
        App
                .server()
                .healthMeasureDeviceInfo(createDeviceInfoParams())
                .flatMap(this::createMeasureLastObservable)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .takeUntil(mInterruptRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::attachMeasureDataToUi, throwable -> {
                    // Errors from either of the two requests end up here.
                    ToastUtils.showShortToast(App.shared().getApplicationContext(), throwable.getMessage());
                    Log.e(MeasureFragment.this.getClass().getSimpleName(), "", throwable);
                });
    }

    /**
     * Same chain as reloadData(false), except that mCurrentDevice is not cleared, so a device
     * matched earlier stays when the new list has no match.
     */
    public void onReloadData() {
        App
                .server()
                .healthMeasureDeviceInfo(createDeviceInfoParams())
                .flatMap(this::createMeasureLastObservable)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .takeUntil(mInterruptRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::attachMeasureDataToUi, throwable -> {
                    ToastUtils.showShortToast(App.shared().getApplicationContext(), throwable.getMessage());
                    Log.e(MeasureFragment.this.getClass().getSimpleName(), "", throwable);
                });
    }

    /**
     * 将测量值显示在界面中
     */
    private void attachMeasureDataToUi(RequestResult<HmDeviceMeasureResult> data) {
        Log.d("msg", "===========code==========" + data.getCode());
        // Code 22 shows the server message and returns to the main activity; no measurement is
        // applied.
        if (data.getCode() == 22) {
            ToastUtils.showLongToast(getContext(), data.getMsg());
            App.am().reBackMainActivity();
        } else {
            if (App.shared().checkServerResult(data)) {
                if (data.getData() != null) {
                    HmDeviceMeasureResult pm25MeasureResult = data.getData();
                    // The callback already runs on the main thread, but the post defers the
                    // subclass hook until the current callback has returned.
                    mHandler.post(() -> {
                        // 更新界面
                        MeasureFragment.this.onAttachMeasureDataToUi(pm25MeasureResult);
                    });
                }
            }
        }
    }

    /**
     * Runs before the observeOn switch in reloadData, which is why attachDeviceDataToUi posts its
     * UI work to mHandler.
     */
    private Observable<RequestResult<HmDeviceMeasureResult>> createMeasureLastObservable(
            RequestResult<List<DmDeviceType>> data) {
        // 将device数据显示在界面上
        attachDeviceDataToUi(data);
        return App.server().healthGetLastMeasure(createGetLastMeasureParams());
    }

    /**
     * 显示设备的信息
     */
    private void attachDeviceDataToUi(RequestResult<List<DmDeviceType>> data) {
        // 找到名称包含当前指标名称的设备
        if (App.shared().checkServerResult(data) && data.getData() != null) {
            // The first match wins: with the index string "X" and names "X-1", "X-2" in that
            // order, mCurrentDevice becomes "X-1".
            for (DmDeviceType dmDeviceType : data.getData()) {
                if (dmDeviceType.getName().contains(App.shared().getString(getIndexId()))) {
                    mCurrentDevice = dmDeviceType;
                    break;
                }
            }
        }
        // 将找到的设备显示在界面上
        final DmDeviceType currentDevice = mCurrentDevice;
        // When nothing matched, no device hook runs and mCurrentDevice stays null after
        // reloadData, or keeps its old value after onReloadData.
        if (currentDevice != null) {
            // The lambda uses the device captured when it is posted.
            mHandler.post(() -> {
                onAttachDeviceDataToUi(currentDevice);
            });
        }
    }

    /**
     * 用于更新值域范围
     */
    protected void updateRangeData(DmDeviceParam parameter) {
        // A failed result shows the server's error message; the reload with a UI reset runs on
        // completion, which never happens after a thrown error because onError and onCompleted
        // exclude each other.
        App.server().healthMeasureLimitModify(createMeasureLimitParam(parameter)).compose(bindToLifecycle())
                .takeUntil(mInterruptRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestResult -> {
                    if (!App.shared().checkServerResult(requestResult)) {
                        ToastUtils.showShortToast(getActivity(), App.shared().getErrorMessage(requestResult));
                    }
                }, throwable -> {
                    ToastUtils.showShortToast(getActivity(), throwable.getMessage());
                    Log.e(MeasureFragment.this.getClass().getSimpleName(), "", throwable);
                }, () -> {
                    reloadData();
                });
    }

    /**
     * 更新多个值域范围
     */
    protected void updateRangeDataList(List<DmDeviceParam> parameter) {
        // One request per parameter; merge runs them together, so results arrive in completion
        // order. An empty list completes at once and goes straight to the reload.
        List<Observable<RequestResult>> observableList = new ArrayList<>();
        for (DmDeviceParam param : parameter) {
            observableList.add(App.server().healthMeasureLimitModify(createMeasureLimitParam(param)));
        }
        Observable.merge(observableList).compose(bindToLifecycle())
                .takeUntil(mInterruptRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Results are only printed here; server result codes are not checked, unlike
                    // in updateRangeData.
                    System.out.println(s + "");
                }, throwable -> {
                    // A single failing request errors the merged stream, so no reload follows.
                    ToastUtils.showShortToast(App.shared().getApplicationContext(), throwable.getMessage());
                    Log.e(MeasureFragment.this.getClass().getSimpleName(), "", throwable);
                }, () -> {
                    reloadData(false);
                });
    }
    /*********************************************************************  属性区域分界线  *******************************************************************************************/

    /**
     * 数据测量历史查看
     */
    public final void history() {
        // Does nothing until a device has been matched.
        if (mCurrentDevice != null) {
            Intent pm25Intent;
            // The ECG subclass gets its own history activity; every other subclass uses the common
            // one.
            if (this instanceof MeasureEcgFragment) {
                pm25Intent = new Intent(getActivity(), MeasureHistoryEcgActivity.class);
            } else {
                pm25Intent = new Intent(getActivity(), MeasureHistoryActivity.class);
            }
            // The history screen receives the same index id and device that this fragment used to
            // match.
            pm25Intent.putExtra("INDEX_ID", getIndexId());
            pm25Intent.putExtra("DEVICE_INFO", mCurrentDevice);
            startActivity(pm25Intent);
        }
    }


    /**
     * 停止蓝牙扫描
     */
    public void stopScanning() {
        // Cancels the 30-second timeout first.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Only acts on the open scan; unsubscribing also runs clearSubscription, and the text goes
        // back to the start state.
        if (mConnectDevice != null) {
            mConnectDevice.unsubscribe();
            stop();
            setStateText(R.string.start_connection);
            mConnectDevice = null;
        }
    }

    /**
     * 扫描按钮
     */
    public void onScanToggleClick(final Map<String, String> speakStr) {
        Log.i("msg", "===mConnectDevice：：" + (mConnectDevice == null) + "===isScanning====" + isScanning());

        // Starts only when no open scan is running, so a second tap during a scan does nothing;
        // the spoken text is looked up by the filter's device name.
        if (mConnectDevice == null) {
            TTSUtils.getInstance().speak(speakStr.get(mScanFilter.getDeviceName()));
            setStateText(R.string.connecting);
            start();
            // A single tick after 30 seconds; if the scan still runs or no device is known, it is
            // stopped.
            if (subscription != null) subscription.unsubscribe();
            // interval(30).take(1) gives one tick at 30 seconds and then completes; only
            // onCompleted does anything.
            final Observable<Long> mObservable = Observable.interval(30, TimeUnit.SECONDS).take(1);
            subscription = mObservable.subscribe(new Observer<Long>() {
                @Override
                public void onCompleted() {
                    // 超时后仍未找到设备
                    if (mDevice == null || isScanning()) {
                        // "Not found" is spoken only while the scan is still running; when it has
                        // ended without a device, stopScanning still runs to reset state.
                        if (isScanning()) {
                            TTSUtils.getInstance().speak("未找到设备");
                        }

                        stopScanning();
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(Long aLong) {

                }
            });

            // An empty filter lets every advertisement through; matching by name happens in
            // addScanResult. The delay comes after observeOn, so each result reaches addScanResult
            // two seconds later on RxJava's computation scheduler, not on the main thread.
            mConnectDevice = App.ble()
                    .scanBleDevices(
                            new ScanSettings.Builder()
                                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                                    .build(),
                            new ScanFilter.Builder()
                                    .build())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(this::clearSubscription)
                    .delay(2, TimeUnit.SECONDS)
                    .subscribe(this::addScanResult, this::onScanFailure);
        }
    }

    /**
     * Runs from doOnUnsubscribe, so any way the open scan ends clears the field and isScanning
     * turns false.
     */
    private void clearSubscription() {
        mConnectDevice = null;
    }

    void addScanResult(ScanResult bleScanResult) {
        Log.i("msg", "扫描设备名称：：" + bleScanResult.getBleDevice().getName());
        // Exact, case-sensitive comparison with the filter's device name; devices with no
        // advertised name are skipped.
        if ((bleScanResult.getBleDevice().getName() != null) && (bleScanResult.getBleDevice().getName().equals(mScanFilter.getDeviceName()))) {
            mDevice = bleScanResult.getBleDevice();
            // Stopping the scan first also nulls mConnectDevice through clearSubscription before
            // the connection starts.
            mConnectDevice.unsubscribe();
            establishConnection();
        }
    }


    /**
     * Any scan error announces that no device was found and returns the state text and animation
     * to idle.
     */
    private void onScanFailure(Throwable throwable) {
        TTSUtils.getInstance().speak("未找到设备");
        stop();
        setStateText(R.string.start_connection);
        if (throwable instanceof BleScanException) {
            throwable.getMessage();
        }
    }


    /**
     * With nothing in progress and no known device, a filtered scan starts. Otherwise the open
     * scan is cancelled and a known but unconnected device is connected again, e.g. after a
     * dropped link, through establishConnection, which reuses mConnectionObservable.
     */
    public final void measure() {
        if (!isScanning() && mScanDevice == null && mDevice == null) {
            scanDevice();
        } else {
            if (mConnectDevice != null) {
                mConnectDevice.unsubscribe();
            }
            if (mDevice != null && !isConnected()) {
                establishConnection();
            }
        }
    }

    /**
     * Only cancels the open scan from onScanToggleClick; scanDevice's scan and any connection are
     * left alone.
     */
    public final void broken() {
        if (mConnectDevice != null && !mConnectDevice.isUnsubscribed()) {
            mConnectDevice.unsubscribe();
        }
    }


    /*********************************************************************  蓝牙广播区域分界线  *******************************************************************************************/

    /**
     * 返回索引值, 用于对当前的设备进行筛选
     */
    protected abstract int getIndexId();


    /**
     * 当设备信息获取进来之后, 将设备信息显示在界面上
     */
    protected abstract void onAttachDeviceDataToUi(DmDeviceType result);


    /**
     * 获取上次测量值后, 将上次测量值显示在界面中
     */
    protected abstract void onAttachMeasureDataToUi(HmDeviceMeasureResult result);

    /**
     * 上传测量值失败时调用
     */
    protected abstract void onAttachMeasureUpdataFaile();

    /**
     * 重置界面内容
     */
    protected abstract void onResetUi();

    /**
     * 接收读取的数值
     */
    protected abstract void onNotificationReceived(byte[] bytes);

    /*********************************************************************  滑动切换区域分界线  *******************************************************************************************/
    @Override
    public void onUserChange() {
        // Switching users ends the connection and scanning before reloading with a UI reset, so
        // nothing from the previous user's device stays on screen.
        super.onUserChange();
        disconnectDevice();
        stopScanning();
        reloadData(); // 耗时
    }


    /**
     * 断开设备连接
     */
    public void disconnectDevice() {
        // Nothing happens when not connected, and the trigger is not fired in that case.
        if (isConnected()) {
            // The command is written before the trigger fires, because the trigger ends the shared
            // connection that the write depends on.
            byte[] bytes = new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) 0x04, (byte) 0xD5, (byte) 0x01, (byte) 0xD7};
            // With no shared connection to write through, only the trigger is fired.
            if (mConnectionObservable == null) {
                mDisconnectTriggerSubject.onNext(null);
                return;
            }
            // take(1) ends after one write, and doOnTerminate fires the trigger after either
            // success or failure, which ends scanDevice's scan and the shared connection through
            // their takeUntil.
            mConnectionObservable
                    .flatMap(rxBleConnection -> rxBleConnection.writeCharacteristic(mUuid, bytes))
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> mDisconnectTriggerSubject.onNext(null))
                    .subscribe(this::onWriteSuccess, this::onWriteFailure);
        }
    }

    public void setScanFilter(ScanFilter scanFilter) {
        this.mScanFilter = scanFilter;
    }

    /**
     * 绑定等待视图与状态文本
     */
    public final void bind(DeviceWaitingView waitingView, TextView textView) {
        // Holds the views weakly, so the fragment does not keep them alive.
        waitingViewWeakReference = new WeakReference<>(waitingView);
        deviceStateWeakReference = new WeakReference<TextView>(textView);
    }

    /**
     * 解邦视图与控件
     */
    public final void unbind() {
        waitingViewWeakReference = null;
        deviceStateWeakReference = null;
    }

    /**
     * 设置设备状态文本
     */
    public void setStateText(int text) {
        // Resolves the string resource through the application context before posting.
        this.setStateText(App.shared().getString(text));
    }

    private void setStateText(String text) {
        // Skipped when the fragment is not attached, because getActivity is needed to reach the UI
        // thread.
        if (isDetached() || !isAdded()) {
            return;
        }
        // The reference is read inside the runnable, so an unbind before it runs drops the update.
        getActivity().runOnUiThread(() -> {
            TextView textView = null;
            if (deviceStateWeakReference != null) {
                textView = deviceStateWeakReference.get();
            }
            if (textView != null) {
                textView.setText(text);
            }
        });
    }

    /**
     * start and stop share the attachment guard and only post to the UI thread; the animation
     * itself is in waitingAnimation.
     */
    public void start() {
        if (isDetached() || !isAdded()) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            waitingAnimation(true);
        });
    }

    public void stop() {
        if (isDetached() || !isAdded()) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            waitingAnimation(false);
        });
    }

    /**
     * 开始或停止等待动画
     */
    private void waitingAnimation(boolean isStart) {
        // A missing binding or a view that has been collected turns this into a no-op.
        DeviceWaitingView waitingView = null;
        if (waitingViewWeakReference != null) {
            waitingView = waitingViewWeakReference.get();
        }
        if (waitingView != null) {
            if (isStart) {
                waitingView.startAnim();
            } else {
                waitingView.stopAnim();
            }
        }
    }

    /**
     * 判断当前的蓝牙搜索状态
     */
    public boolean isScanning() {
        // Reports only the open scan from onScanToggleClick; the filtered scan held in mScanDevice
        // is not counted.
        return mConnectDevice != null;
    }

    /**
     * 判断当前的蓝牙连接状态
     */
    public boolean isConnected() {
        // Reads the live connection state from the device, so it turns false as soon as the link
        // drops, even though mDevice is kept.
        return mDevice != null && mDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /**
     * 将字节数据写入到设备
     */
    protected void writeBytes(byte[] data) {
        // Writes are dropped without notice when there is no live connection or no shared
        // connection observable.
        if (!(isConnected() && mConnectionObservable != null)) {
            return;
        }
        // Without take(1), each call's subscription lasts until the shared connection ends,
        // because flatMap waits for the outer observable to complete too.
        mConnectionObservable
                .flatMap(rxBleConnection -> rxBleConnection.writeCharacteristic(mUuid, data)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWriteSuccess, this::onWriteFailure);
    }

    private void onWriteFailure(Throwable throwable) {
    }

    private void onWriteSuccess(byte[] bytes) {
        Log.i("msg", "========onWriteSuccess===========");
    }

    /**
     * 只有设备没连接上, 才去连接设备, 搜索设备
     */
    private void scanDevice() {
        // Scans only for devices matching mScanFilter; doOnSubscribe announces "connecting" as
        // soon as the scan starts.
        Observable<ScanResult> scanObservable = App.ble()
                .scanBleDevices(
                        new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                                .build(),
                        mScanFilter)
                .doOnSubscribe(() -> {
                    Log.i("msg", "========连接中===========");
                    TTSUtils.getInstance().speak("连接中");
                    setStateText(R.string.connecting);
                    start();
                });
        // A single tick after 20 seconds, merged with the scan, acts as the timeout; whichever
        // emits first ends the scan.
        Observable<Long> onComplet = Observable.interval(20, TimeUnit.SECONDS).take(1);
        // The scan also ends on PAUSE or when mDisconnectTriggerSubject fires.
        mScanDevice = Observable
                // 此处为处理完成的回调
                .merge(scanObservable, onComplet)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .takeUntil(mDisconnectTriggerSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> {
                    // Every way this scan can end passes through here: with no device it announces
                    // "not found" and resets; otherwise the connection is posted to mHandler.
                    mScanDevice = null;
                    Log.i("msg", "========mScanDevice===========" + mScanDevice);
                    if (mDevice == null) {
                        TTSUtils.getInstance().speak("未找到设备");
                        stop();
                        setStateText(R.string.start_connection);
                    } else {
                        mHandler.post(this::establishConnection);
                    }
                })
                .subscribe(scanResult -> {
                    // Process scan results here.
                    if (scanResult instanceof ScanResult) {
                        //取到蓝牙设备信息
                        mDevice = ((ScanResult) scanResult).getBleDevice();
                    }
                    // The first item ends the scan, whether it is a scan result or the timeout
                    // tick; a tick leaves mDevice null.
                    mScanDevice.unsubscribe();
                }, throwable -> {
                    // Handle an error here.
                    Log.e("msg", "扫描蓝牙设备", throwable);
                });
    }

    /**
     * 建立设备连接
     */
    private void establishConnection() {
        // Built only once; takeUntil and the PAUSE binding end it, and ConnectionSharingAdapter
        // lets every later subscriber share that one connection instead of opening another.
        if (mConnectionObservable == null) {
            mConnectionObservable = mDevice
                    .establishConnection(false)
                    .takeUntil(mDisconnectTriggerSubject)
                    .compose(bindUntilEvent(FragmentEvent.PAUSE))
                    .compose(new ConnectionSharingAdapter());
        }
        mConnectionObservable
                .flatMap(RxBleConnection::discoverServices)
                .flatMap(rxBleDeviceServices -> {
					/* 如果是单独的蓝牙Services的情况, mUuid的获取就会发生改变*/
                    List<BluetoothGattService> serviceList = rxBleDeviceServices.getBluetoothGattServices();
                    // Keeps the last notify characteristic across all services: with notify
                    // characteristics A and then B, mUuid becomes B. With none, mUuid keeps its
                    // earlier value.
                    for (BluetoothGattService bluetooGattService : serviceList) {
                        List<BluetoothGattCharacteristic> characteristic = bluetooGattService.getCharacteristics();
                        for (BluetoothGattCharacteristic gattCharacteristic : characteristic) {
                            // 得到具备通知属性的Characteristic(UUID)
                            if ((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                mUuid = gattCharacteristic.getUuid();
                            }
                        }
                    }
                    // Looks up the characteristic object for the chosen UUID.
                    return rxBleDeviceServices.getCharacteristic(mUuid);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    setStateText(R.string.connecting);
                    start();
                })
                .subscribe(characteristic -> {
                    // A second subscription on the shared connection sets up notifications for the
                    // characteristic found above.
                    mConnectionObservable
                            .flatMap(rxBleConnection -> {
                                return rxBleConnection
                                        .setupNotification(characteristic);
                            })
                            .flatMap(notificationObservable -> {
                                // The success hook is posted once the notification stream is
                                // ready; the stream is then flattened so each received byte array
                                // reaches onNotificationReceived on the main thread.
                                mHandler.post(this::onNotificationSetupSuccess);
                                return notificationObservable;
                            })
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onNotificationReceived, this::onNotificationSetupFailure);
                }, this::onConnectionFailure, this::onConnectionFinished);

    }

    /**
     * 当发通知设置成功的时候
     */
    protected void onNotificationSetupSuccess() {
        // The spoken prompt depends on the filter's device name; two of the names also reset the
        // UI before asking the user to start. Every case then stops the animation and shows the
        // connected state.
        if (mScanFilter.getDeviceName().equals("MEDXING-BMI")) {
            TTSUtils.getInstance().speak("保持安静等待测量结果");
        } else if (mScanFilter.getDeviceName().equals("MEDXING-NIBP") || mScanFilter.getDeviceName().equals("MEDXING-ECG")) {
            onResetUi();
            TTSUtils.getInstance().speak("请戴好按开始键测量");
        } else if (mScanFilter.getDeviceName().equals("MEDXING-BGM")) {
            TTSUtils.getInstance().speak("持续测量中");
        } else {
            TTSUtils.getInstance().speak("请测量");
        }
        stop();
        setStateText(R.string.connected);
        Log.i("蓝牙设备", "哈哈, 已经连接!");
        Log.i("msg", "哈哈, onNotificationSetupSuccess!");
    }

    protected void onNotificationSetupFaile() {
    }

    /**
     * 当蓝牙设备断开连接
     */
    public void onConnectionFinished() {
        // Runs when the discovery chain completes, which happens when the shared connection ends
        // through the trigger or PAUSE, so each ordinary disconnect is announced here.
        TTSUtils.getInstance().speak("断开连接");
        stop();
        setStateText(R.string.start_connection);
    }

    /**
     * Receives errors from connecting, discovering services or looking up the characteristic.
     */
    private void onConnectionFailure(Throwable throwable) {
        // Handle an error here.
        Log.e("msg", "onConnectionFailure+++throwable:::" + throwable.getMessage());
        TTSUtils.getInstance().speak("断开连接");
        stop();
        setStateText(R.string.start_connection);
    }

    private void onNotificationSetupFailure(Throwable throwable) {
        // Handle an error here.
        Log.e("msg", "onNotificationSetupFailure+++++throwable:::" + throwable.getMessage());
        // Ends the connection too, so isConnected() no longer blocks the next tap on measure.
        mDisconnectTriggerSubject.onNext(null);
        stop();
        setStateText(R.string.start_connection);
    }


    /**
     * Public entry point that forwards to the abstract hook, letting other code feed bytes as if
     * they came from the device.
     */
    public void onNotificationReceived1(byte[] bytes) {
        onNotificationReceived(bytes);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("FRAGMENT", String.format("=== onHiddenChanged %b ====", hidden));
        // Hiding the fragment ends the scan and connection, resets the state display and refreshes
        // the data without resetting the UI.
        if (hidden) {
            this.mDisconnectTriggerSubject.onNext(null);
            this.stop();
            this.setStateText(R.string.start_connection);
            onReloadData();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        Log.e("FRAGMENT", "=== onStart ====");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("FRAGMENT", "=== onStop ====");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends pending server requests such as the range updates, which are bound by takeUntil
        // rather than to DESTROY.
        mInterruptRequest.onNext(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("FRAGMENT", "=== onResume ====");
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("FRAGMENT", "=== onPause ====");
    }

    @Override
    public void addMeasureSuccess(HmDeviceMeasureResult bloodoxygen) {
        // After a successful upload, the reload with a UI reset brings in the new last
        // measurement.
        reloadData();
    }

    @Override
    public void addMeasureFailed(String errorMessage) {
        // The error message shows right away, while the subclass failure hook is posted to
        // mHandler.
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        mHandler.post(() -> {
            // 更新界面
            MeasureFragment.this.onAttachMeasureUpdataFaile();
        });
    }
}
