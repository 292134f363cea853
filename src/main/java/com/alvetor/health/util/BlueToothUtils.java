/*
 * Caches one BLE scan result per device name in a private preference file, so a known device can
 * be rebuilt without a new scan. Each name owns four keys made by appending a suffix; for example,
 * "BP" gives "BP.address", "BP.rssi", "BP.scanRecord" and "BP.time". saveBleDevice writes all
 * four, getBleDevice rebuilds a ScanResult from them, and deleteDevice removes all four.
 */
package com.alvetor.health.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alvetor.health.app.App;
import com.clj.fastble.data.ScanResult;

/**
 * 蓝牙设备缓存：按设备名保存最近一次扫描到的 BLE 设备（地址、信号强度、广播数据、时间），
 * 下次测量时不必扫描即可直接连接；连接失败时删除。
 */
public class BlueToothUtils {

    /**
     * The file is named after the class's full name, so it does not share a file with other
     * preferences.
     */
    private static final String PREFS_NAME = BlueToothUtils.class.getName();

    private static final String KEY_ADDRESS = ".address";
    private static final String KEY_RSSI = ".rssi";
    private static final String KEY_SCAN_RECORD = ".scanRecord";
    private static final String KEY_TIME = ".time";

    /**
     * 设备名对应的已保存设备；没有保存或本机没有蓝牙时返回 null
     */
    public static ScanResult getBleDevice(String name) {
        SharedPreferences sp = preferences();
        String address = sp.getString(name + KEY_ADDRESS, null);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The address alone marks a saved device; without it, or without a Bluetooth adapter,
        // nothing can be rebuilt.
        if (address == null || adapter == null) {
            return null;
        }
        String scanRecord = sp.getString(name + KEY_SCAN_RECORD, null);
        // A missing rssi or time falls back to 0, and the advertising bytes are decoded back from
        // Base64.
        return new ScanResult(adapter.getRemoteDevice(address),
                sp.getInt(name + KEY_RSSI, 0),
                scanRecord == null ? null : Base64.decode(scanRecord, Base64.NO_WRAP),
                sp.getLong(name + KEY_TIME, 0));
    }

    /**
     * 保存设备名对应的设备，替换原有的
     */
    public static void saveBleDevice(String name, ScanResult result) {
        byte[] scanRecord = result.getScanRecord();
        // The byte array is stored as single-line Base64 text; a null record is written as null,
        // which the editor treats as removing that key.
        preferences().edit()
                .putString(name + KEY_ADDRESS, result.getDevice().getAddress())
                .putInt(name + KEY_RSSI, result.getRssi())
                .putString(name + KEY_SCAN_RECORD, scanRecord == null ? null : Base64.encodeToString(scanRecord, Base64.NO_WRAP))
                .putLong(name + KEY_TIME, result.getTimestampNanos())
                .apply();
    }

    /**
     * 删除设备名对应的设备
     */
    public static void deleteDevice(String name) {
        // Removes each key that saveBleDevice writes, so a later getBleDevice for this name
        // returns null.
        preferences().edit()
                .remove(name + KEY_ADDRESS)
                .remove(name + KEY_RSSI)
                .remove(name + KEY_SCAN_RECORD)
                .remove(name + KEY_TIME)
                .apply();
    }

    private static SharedPreferences preferences() {
        // Takes its context from App.shared(), so callers need not pass one.
        return App.shared().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
