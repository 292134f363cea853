// Stand-in for FastBle's BleCharacterCallback: told of a characteristic's value (e.g. a notification).
package com.clj.fastble.conn;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleCharacterCallback extends BleCallback {
    public abstract void onSuccess(BluetoothGattCharacteristic characteristic);
}
