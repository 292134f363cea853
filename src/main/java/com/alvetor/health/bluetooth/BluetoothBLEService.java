/*
 * Runs BLE device discovery and one GATT connection at a time for bound clients, and reports
 * progress through a single Callback. scanDevice runs a platform scan until cancelScan or a
 * 10-second timeout, and wraps each hit in the library's ScanResult for onScanning. connectDevice
 * opens a GATT link. Its connection and discovery events are posted to the main looper and ignored
 * unless they come from the current mGatt. After onServicesDiscovered, notify enables a
 * characteristic and stores its callback by UUID, and onCharacteristicChanged passes incoming
 * values to that callback until closeConnect clears the map.
 */
package com.alvetor.health.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.data.ScanResult;
import com.clj.fastble.exception.BleException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 蓝牙 BLE 服务（绑定使用）：扫描测量设备、连接、发现服务、打开特征值通知，
 * 进度通过 Callback 告诉界面。
 */
public class BluetoothBLEService extends Service {
    private static final String TAG = "BluetoothBLEService";
    /**
     * 一次扫描最长的时间
     */
    private static final long SCAN_TIME = 10000;
    /**
     * 打开通知时写入的描述符（Client Characteristic Configuration）
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothBinder mBinder = new BluetoothBinder();
    /**
     * The scan timeout and the GATT connection and discovery events are all handled on the main
     * looper, so those handlers run one at a time there.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 已打开通知的特征值（按 UUID）与它的回调
     */
    private final Map<UUID, BleCharacterCallback> mNotifyCallbacks = Collections.synchronizedMap(new HashMap<UUID, BleCharacterCallback>());

    private Callback mCallback;
    /**
     * This field is volatile because onCharacteristicChanged reads it outside the handler. Each
     * event handler compares its gatt argument with this field, which drops events from a closed
     * connection.
     */
    private volatile BluetoothGatt mGatt;
    private boolean isScanning;
    /**
     * Becomes true only after a successful STATE_CONNECTED event. It decides whether a later drop
     * is reported as onDisConnected or as onConnectFail.
     */
    private boolean isConnected;

    public class BluetoothBinder extends Binder {
        public BluetoothBLEService getService() {
            return BluetoothBLEService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        cancelScan();
        closeConnect();
        super.onDestroy();
    }

    public void setScanCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * 开始扫描；每个扫描到的设备都交给 onScanning，扫描停止（超时或 cancelScan）时调用 onScanComplete
     */
    public void scanDevice() {
        if (isScanning) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // With no adapter, or with Bluetooth off, onScanComplete is sent without onStartScan, so
        // the caller can still leave its scanning state.
        if (scanner == null) {
            // 蓝牙没有打开
            if (mCallback != null) mCallback.onScanComplete();
            return;
        }
        isScanning = true;
        if (mCallback != null) mCallback.onStartScan();
        // After SCAN_TIME (10000 ms), mScanTimeout calls cancelScan, which stops the scan and
        // sends onScanComplete.
        mHandler.postDelayed(mScanTimeout, SCAN_TIME);
        scanner.startScan(mScanCallback);
    }

    /**
     * 停止正在进行的扫描
     */
    public void cancelScan() {
        if (!isScanning) {
            return;
        }
        // The flag is cleared first, so a timeout and a manual cancel together stop the scan only
        // once, and late results are dropped.
        isScanning = false;
        mHandler.removeCallbacks(mScanTimeout);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
        if (mCallback != null) mCallback.onScanComplete();
    }

    /**
     * 连接设备，原有的连接先断开；连上后自动发现服务
     */
    public void connectDevice(ScanResult result) {
        // Closing first drops the old link and its notify callbacks. Events from the old gatt then
        // no longer match mGatt and are ignored.
        closeConnect();
        if (mCallback != null) mCallback.onConnecting();
        mGatt = result.getDevice().connectGatt(this, false, mGattCallback);
    }

    /**
     * 断开并关闭当前连接；主动断开不再回调 onDisConnected
     */
    public void closeConnect() {
        // mGatt is nulled before disconnecting, so this gatt's disconnect event fails the gatt
        // check and no onDisConnected is sent.
        BluetoothGatt gatt = mGatt;
        mGatt = null;
        isConnected = false;
        mNotifyCallbacks.clear();
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    public BluetoothGatt getGatt() {
        return mGatt;
    }

    /**
     * 打开特征值的通知，此后设备发来的数据交给 callback.onSuccess
     */
    public void notify(String serviceUuid, String characteristicUuid, BleCharacterCallback callback) {
        // A missing connection, service or characteristic all end in the same failure. A malformed
        // UUID string makes UUID.fromString throw instead.
        BluetoothGattCharacteristic characteristic = null;
        if (mGatt != null) {
            BluetoothGattService service = mGatt.getService(UUID.fromString(serviceUuid));
            if (service != null) {
                characteristic = service.getCharacteristic(UUID.fromString(characteristicUuid));
            }
        }
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            callback.onFailure(new BleException("this characteristic not support notify!"));
            return;
        }
        // The callback is registered before enabling, so values that arrive right after the write
        // are dispatched. A second notify for the same characteristic UUID replaces the earlier
        // callback.
        mNotifyCallbacks.put(characteristic.getUuid(), callback);
        // Enabling takes two steps: setCharacteristicNotification turns on local delivery, and
        // writing ENABLE_NOTIFICATION_VALUE to the 0x2902 descriptor asks the device to send.
        boolean ok = mGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (ok && descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // writeDescriptor only reports whether the write was started. callback.onSuccess is
            // called only for incoming data, never to confirm this write.
            ok = mGatt.writeDescriptor(descriptor);
        }
        if (!ok) {
            mNotifyCallbacks.remove(characteristic.getUuid());
            callback.onFailure(new BleException("gatt setCharacteristicNotification fail"));
        }
    }

    private final Runnable mScanTimeout = new Runnable() {
        @Override
        public void run() {
            cancelScan();
        }
    };

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
            // Drops results that arrive after cancelScan or while no callback is set. Every other
            // result is forwarded, so the same device can appear many times.
            if (!isScanning || mCallback == null) {
                return;
            }
            mCallback.onScanning(new ScanResult(result.getDevice(), result.getRssi(),
                    result.getScanRecord() == null ? null : result.getScanRecord().getBytes(),
                    result.getTimestampNanos()));
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "onScanFailed: " + errorCode);
            cancelScan();
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 已关闭的连接不再通知界面
                    if (gatt != mGatt) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                        isConnected = true;
                        gatt.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                        // Read before closeConnect resets it. For example, a drop after a
                        // successful connect reports onDisConnected, while a non-success status
                        // before that reports onConnectFail.
                        boolean wasConnected = isConnected;
                        closeConnect();
                        if (mCallback != null) {
                            if (wasConnected) {
                                mCallback.onDisConnected();
                            } else {
                                mCallback.onConnectFail();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != mGatt) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        if (mCallback != null) mCallback.onServicesDiscovered();
                    } else {
                        closeConnect();
                        if (mCallback != null) mCallback.onConnectFail();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // This is not posted to mHandler, so the callback runs on the thread that delivers the
            // GATT event. The map is synchronized because notify and closeConnect also change it.
            BleCharacterCallback callback = gatt == mGatt ? mNotifyCallbacks.get(characteristic.getUuid()) : null;
            if (callback != null) {
                callback.onSuccess(characteristic);
            }
        }
    };

    /**
     * 扫描与连接的进度
     */
    public interface Callback {
        /**
         * For a started scan the order is onStartScan, any number of onScanning calls, then
         * onScanComplete. A connection sends onConnecting, then onConnectFail or
         * onServicesDiscovered, and later possibly onDisConnected.
         */
        void onStartScan();

        void onScanning(ScanResult result);

        void onScanComplete();

        void onConnecting();

        void onConnectFail();

        void onDisConnected();

        void onServicesDiscovered();
    }
}
