package com.alvetor.health.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.data.ScanResult;
import com.clj.fastble.exception.BleException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Bound service for the BLE measuring devices: scans, connects the chosen device, hands out its
 * GATT and turns on notifications of a characteristic. Progress goes to the Callback.
 */
public class BluetoothBLEService extends Service {
    private static final long SCAN_TIMEOUT = 10000;
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface Callback {
        void onStartScan();

        void onScanning(ScanResult result);

        void onScanComplete();

        void onConnecting();

        void onConnectFail();

        void onDisConnected();

        void onServicesDiscovered();
    }

    public class BluetoothBinder extends Binder {
        public BluetoothBLEService getService() {
            return BluetoothBLEService.this;
        }
    }

    private final BluetoothBinder mBinder = new BluetoothBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<UUID, BleCharacterCallback> mNotifyCallbacks = new HashMap<>();
    private Callback mCallback;
    private BluetoothGatt mGatt;
    private boolean mScanning;
    private boolean mConnected;

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (mCallback != null) {
                mCallback.onScanning(new ScanResult(device, rssi, scanRecord, SystemClock.elapsedRealtimeNanos()));
            }
        }
    };

    private final Runnable mScanTimeout = new Runnable() {
        @Override
        public void run() {
            cancelScan();
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mConnected = true;
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean wasConnected = mConnected;
                mConnected = false;
                gatt.close();
                if (mGatt == gatt) {
                    mGatt = null;
                }
                if (mCallback != null) {
                    if (wasConnected) {
                        mCallback.onDisConnected();
                    } else {
                        mCallback.onConnectFail();
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (mCallback != null) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mCallback.onServicesDiscovered();
                } else {
                    mCallback.onConnectFail();
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BleCharacterCallback callback = mNotifyCallbacks.get(characteristic.getUuid());
            if (callback != null) {
                callback.onSuccess(characteristic);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setScanCallback(Callback callback) {
        mCallback = callback;
    }

    /** Scans for BLE devices for up to 10 s; each device found goes to onScanning. */
    public void scanDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        mScanning = adapter != null && adapter.isEnabled() && adapter.startLeScan(mLeScanCallback);
        if (mCallback != null) {
            mCallback.onStartScan();
        }
        if (mScanning) {
            mHandler.postDelayed(mScanTimeout, SCAN_TIMEOUT);
        } else if (mCallback != null) {
            mCallback.onScanComplete();
        }
    }

    public void cancelScan() {
        mHandler.removeCallbacks(mScanTimeout);
        if (mScanning) {
            mScanning = false;
            BluetoothAdapter.getDefaultAdapter().stopLeScan(mLeScanCallback);
            if (mCallback != null) {
                mCallback.onScanComplete();
            }
        }
    }

    public void connectDevice(ScanResult result) {
        closeConnect();
        if (mCallback != null) {
            mCallback.onConnecting();
        }
        mGatt = result.getDevice().connectGatt(this, false, mGattCallback);
    }

    public BluetoothGatt getGatt() {
        return mGatt;
    }

    /** Turns on notifications of the characteristic; each value it sends goes to callback.onSuccess. */
    public void notify(String serviceUuid, String characteristicUuid, BleCharacterCallback callback) {
        BluetoothGattService service = mGatt == null ? null : mGatt.getService(UUID.fromString(serviceUuid));
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        if (characteristic == null || !mGatt.setCharacteristicNotification(characteristic, true)) {
            callback.onFailure(new BleException("notify failed: " + characteristicUuid));
            return;
        }
        mNotifyCallbacks.put(characteristic.getUuid(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mGatt.writeDescriptor(descriptor);
        }
    }

    public void closeConnect() {
        mNotifyCallbacks.clear();
        mConnected = false;
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
    }

    @Override
    public void onDestroy() {
        cancelScan();
        closeConnect();
        super.onDestroy();
    }
}
