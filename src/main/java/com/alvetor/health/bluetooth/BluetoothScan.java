/*
 * Runs a classic Bluetooth discovery and sorts each found device into a bonded or an unbonded
 * list, reporting progress to a listener. scanDevice clears both lists and switches the adapter on
 * if it is off. It then registers one receiver for device-found and discovery-finished broadcasts,
 * plus state changes when it had to enable the adapter, and starts discovery. The receiver fills
 * the lists and restarts discovery once the adapter reports it is on. When discovery ends, it
 * unregisters itself and hands both lists to the listener. The same list instances are reused, so
 * the next scanDevice call clears what the listener was given.
 */
package com.alvetor.health.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class BluetoothScan {
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private ScanBluetoothListener scanBluetoothListener;
    private List<BluetoothDevice> mBondedList;//已绑定设备集合
    private List<BluetoothDevice> mNewList;//未绑定设备集合
    private BluetoothReceiver mBluetoothReceiver;
    /**
     * Set by scanDevice and cleared in the discovery-finished branch, so unregisterReceiver runs
     * at most once per registration.
     */
    private boolean mReceiverRegistered;//广播是否已注册

    public BluetoothScan(Context context) {
        this.mBondedList = new ArrayList<>();
        this.mNewList = new ArrayList<>();
        this.mBluetoothReceiver = new BluetoothReceiver();
        this.context = context;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void scanDevice(ScanBluetoothListener scanBluetoothListener) {
        this.scanBluetoothListener = scanBluetoothListener;
        this.mBondedList.clear();
        this.mNewList.clear();
        // enable() returns before the radio is on, so the startDiscovery call below may not start
        // anything; the receiver's STATE_ON branch starts discovery once the adapter is up.
        if (!this.bluetoothAdapter.isEnabled()) {
            context.registerReceiver(mBluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            this.bluetoothAdapter.enable();
        }
        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(mBluetoothReceiver, intentFilter);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(mBluetoothReceiver, filter);
        this.mReceiverRegistered = true;
        // A discovery already running is cancelled so that a fresh one is started for this scan.
        if (this.bluetoothAdapter.isDiscovering()) {
            this.bluetoothAdapter.cancelDiscovery();
        }
        this.bluetoothAdapter.startDiscovery();
        if (scanBluetoothListener != null) {
            scanBluetoothListener.onScanStart();
        }
    }

    /**
     * Only cancels discovery; removing the receiver and calling onScanCompleted are left to the
     * discovery-finished broadcast.
     */
    public void stopScanDevide() {
        if (this.bluetoothAdapter.isDiscovering()) {
            this.bluetoothAdapter.cancelDiscovery();
        }
    }

    //广播接受者，接受搜索到的蓝牙设备
    private class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception in the handler is printed and swallowed, so it does not propagate out
            // of onReceive.
            try {
                String action = intent.getAction();
                //已搜索到蓝牙设备
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (scanBluetoothListener != null) {
                        scanBluetoothListener.onScanning(device);
                    }
                    // Devices still in the bonding state go into neither list.
                    if (device.getBondState() == BluetoothDevice.BOND_NONE) {//判断是否配对
                        // BluetoothDevice equality compares hardware addresses, so a device
                        // reported several times is stored once.
                        if (!mNewList.contains(device)) mNewList.add(device);//添加到新设备
                    } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {//已经配对的设备
                        if (!mBondedList.contains(device)) mBondedList.add(device);//添加到已绑定设备
                    }
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    // A missing state extra yields ERROR, which never equals STATE_ON, so
                    // discovery is not restarted.
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                        bluetoothAdapter.startDiscovery();
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {//搜索完成
                    // If discovery is running again, for example because a new scanDevice call
                    // restarted it, the receiver stays registered for that run.
                    if (mReceiverRegistered && !bluetoothAdapter.isDiscovering()) {
                        mReceiverRegistered = false;
                        BluetoothScan.this.context.unregisterReceiver(mBluetoothReceiver);
                    }
                    if (scanBluetoothListener != null) {
                        // The listener receives the live lists, not copies.
                        scanBluetoothListener.onScanCompleted(mBondedList, mNewList);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * onScanStart fires right after startDiscovery is requested; onScanning fires for every found
     * broadcast, including repeats of a device that is already listed.
     */
    public interface ScanBluetoothListener {
        void onScanStart();

        void onScanCompleted(List<BluetoothDevice> bondedList, List<BluetoothDevice> newList);

        void onScanning(BluetoothDevice device);
    }
}
