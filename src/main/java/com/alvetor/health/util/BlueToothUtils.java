package com.alvetor.health.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;

import com.clj.fastble.data.ScanResult;
import com.alvetor.health.app.App;

/**
 * Remembers the address of the last BLE device found under each device name, so a measurement can
 * connect again without scanning.
 */
public class BlueToothUtils {

    private static SharedPreferences preferences() {
        return App.shared().getSharedPreferences("ble_device", Context.MODE_PRIVATE);
    }

    /** The remembered device with this name, or null when none is remembered. */
    public static ScanResult getBleDevice(String name) {
        String address = preferences().getString(name, null);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (address == null || adapter == null) {
            return null;
        }
        return new ScanResult(adapter.getRemoteDevice(address), 0, null, 0);
    }

    public static void saveBleDevice(String name, ScanResult result) {
        preferences().edit().putString(name, result.getDevice().getAddress()).apply();
    }

    public static void deleteDevice(String name) {
        preferences().edit().remove(name).apply();
    }
}
