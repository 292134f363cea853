/*
 * Hosts a horizontal bar of six measurement tabs, each tying a MeasureFragment to a label, an icon
 * and a device-name ScanFilter, and shows one tab's fragment at a time. The measure button runs
 * location, permission and Bluetooth checks. It then either hands scanning to the visible fragment
 * or, when that fragment's filter names the device in currentDeviceName, binds BluetoothBLEService
 * itself, connects, subscribes to a notifying characteristic and parses pulse and a second reading
 * from hex packets. Service callbacks drive the status text, waiting animation and speech.
 * onDestroy stops scanning, closes the connection and unbinds.
 */
package com.alvetor.health.view.activity.health;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.data.ScanResult;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.alvetor.health.R;
import com.alvetor.health.bluetooth.BluetoothBLEService;
import com.alvetor.health.bluetooth.BluetoothScan;
import com.alvetor.health.util.BlueToothUtils;
import com.alvetor.health.util.Logs;
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.health.fragment.MeasureBloodOxygenFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureBloodPressureFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureBloodSugarFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureBmiFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureBodyTemperatureFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureEcgFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureFragment;
import com.alvetor.health.view.widget.DeviceWaitingView;
import com.polidea.rxandroidble.scan.ScanFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasureActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Request code shared by the location request and the Bluetooth request, so doNext handles the
     * result of either the same way.
     */
    public static final int REQUEST_PERMISSION_ACCESS_LOCATION = 0x1111;
    private static final String TAG = "MeasureActivity";
    private BluetoothScan bluetoothScan;

    /**
     * Fixed-size list whose order sets the bar order and the tab chosen first by initData (index
     * 0). Each constructor call also hands its ScanFilter to the fragment, so the fragments are
     * set up once, when the activity is created.
     */
    private final List<InnerItemEntity> mItemEntities = Arrays.asList(
            new InnerItemEntity(new MeasureBloodPressureFragment(), R.string.blood_pressure, R.drawable.measure_xueya, "MEDXING-NIBP"),
            new InnerItemEntity(new MeasureEcgFragment(), R.string.ecg, R.drawable.measure_xindian, "MEDXING-ECG"),
            new InnerItemEntity(new MeasureBodyTemperatureFragment(), R.string.body_temp, R.drawable.measure_tiwen, "MEDXING-IRT"),
            new InnerItemEntity(new MeasureBmiFragment(), R.string.bmi_str, R.drawable.measure_tizhi, "MEDXING-BMI"),
            new InnerItemEntity(new MeasureBloodOxygenFragment(), R.string.blood_oxygen, R.drawable.measure_xueyang, "MEDXING-SpO2"),
            new InnerItemEntity(new MeasureBloodSugarFragment(), R.string.blood_sugar, R.drawable.measure_xuetang, "MEDXING-BGM"));

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.waiting_view)
    DeviceWaitingView mWaitingView;
    @BindView(R.id.device_string_state)
    TextView mDeviceState;

    /**
     * Spoken prompts keyed by device name, filled in initData and passed to the fragment's
     * onScanToggleClick so it can speak the prompt for its own device.
     */
    private Map<String, String> speakStr = new HashMap<>();

    @Override
    public int contentViewResID() {
        return R.layout.activity_health_measure;
    }

    @Override
    public void initData() {
        // The adapter reads mItemEntities directly, so setting isSelected and calling
        // notifyDataSetChanged is enough to redraw the selected card.
        mRecyclerView.setAdapter(new InnerAdapter());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Selects the first tab: adds and shows its fragment, binds it to the waiting view and
        // state text, and sets the title.
        adjustEntity(mItemEntities.get(0));
        mDeviceState.setText(R.string.start_connection);
        speakStr.put("MEDXING-NIBP", "请打开血压计电源");
        speakStr.put("MEDXING-ECG", "请打开心电仪电源");
        speakStr.put("MEDXING-IRT", "请打开体温枪电源");
        speakStr.put("MEDXING-BMI", "请打开体脂肪秤电源并站上");
        speakStr.put("MEDXING-SpO2", "请打开血氧仪电源");
        speakStr.put("MEDXING-BGM", "请打开血糖仪电源");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the visible fragment refresh its data each time the screen comes back to the front.
        InnerItemEntity entity = getCurrentVisibleEntity();
        if (entity != null) {
            entity.fragment.onReloadData();
        }
    }

    @OnClick(R.id.tv_right)
    void onReviewHistory() {
        // After the fragment's history action runs, its scan and connection are stopped.
        InnerItemEntity entity = getCurrentVisibleEntity();
        if (entity != null) {
            entity.fragment.history();
            entity.fragment.stopScanning();
            entity.fragment.disconnectDevice();
        }
    }

    /**
     * 点击开始测量按钮
     */
    @OnClick(R.id.btn_measure)
    void onClickMeasure() {
        InnerItemEntity entity = getCurrentVisibleEntity();
        // Only starts a new attempt when the fragment is neither connected nor scanning, so
        // repeated taps during a session do nothing.
        if (entity != null && !entity.fragment.isConnected() && !entity.fragment.isScanning()) {
            checkPermissionGranted();
        }
    }

    private LocationManager lm;

    private void checkPermissionGranted() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // On Android 6.0 and later, BLE scanning only goes ahead when the GPS provider is enabled.
        // Otherwise the dialog below is shown and no permission is requested.
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ok) {//开了定位服务
                // Permissions are checked in sequence: fine location first, then the Bluetooth
                // pair. Each request ends this call, and checkBluetooth runs later from doNext
                // once the first grant result comes back.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_ACCESS_LOCATION);
                } else if (ActivityCompat.checkSelfPermission(this, "android.permission-group.PHONE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN}, REQUEST_PERMISSION_ACCESS_LOCATION);
                } else {
                    Log.i("msg", "蓝牙权限已开启");
                    checkBluetooth();
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("请先开启开启GPS定位服务")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Opens the system location settings. The user must tap measure
                                // again after returning, because nothing here resumes the flow.
                                startActivityForResult(intent, 1315);
                            }
                        });
                builder.show().setCanceledOnTouchOutside(false);//点击外部不关闭对话框
            }
        } else {//6.0以下版本
            checkBluetooth();
        }
    }

    private void checkBluetooth() {
        // Three outcomes: no adapter (log only), adapter off (speak and toast a prompt), or
        // adapter on, which starts a scan for the visible tab.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            // Device does not support Bluetooth
            Log.i("msg", "Bluetooth non supportato");
        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            TTSUtils.getInstance().speak("请先打开蓝牙");
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
        } else {
            InnerItemEntity entity = getCurrentVisibleEntity();
            if (entity != null) {
                // When the visible fragment's filter names the same device as currentDeviceName,
                // this activity runs the scan and connection itself through setXueYang. Every
                // other device type is scanned by its own fragment.
                if (entity.fragment.mScanFilter.getDeviceName().equals(currentDeviceName)) {
                    setXueYang();
                } else {
                    entity.fragment.onScanToggleClick(speakStr);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is handled before the superclass call, so checkBluetooth may already have
        // started a scan when super runs.
        doNext(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // 请求被中断时 grantResults 为空
        if (requestCode == REQUEST_PERMISSION_ACCESS_LOCATION && grantResults.length > 0) {
            // Only the first grant result is read. For the Bluetooth request, a grant of the first
            // permission is enough to continue.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("msg", "===============同意授权===========");
                checkBluetooth();
            } else {//没有授权
                // On denial, the location settings screen opens with the same request code.
                // Scanning does not start until the user taps measure again.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Click handler for the bar items set in InnerAdapter.convert. The old tab's scan and
        // connection are stopped before switching so they don't keep running behind a hidden
        // fragment.
        InnerItemEntity entityCurrent = getCurrentVisibleEntity();
        entityCurrent.fragment.stopScanning();
        entityCurrent.fragment.disconnectDevice();
        // The entity was stored on the item view under VIEW_TAG_KEY in convert.
        InnerItemEntity entity = (InnerItemEntity) v.getTag(R.id.VIEW_TAG_KEY);
        adjustEntity(entity);
        // Also closes any link this activity opened through the service, since that link belongs
        // to the tab being left.
        if (mBluetoothBLEService != null) {
            mBluetoothBLEService.closeConnect();
        }
    }

    private void adjustEntity(InnerItemEntity entity) {
        // Clicking the tab that is already selected does nothing: no speech, no transaction.
        if (!entity.isSelected) {
            TTSUtils.getInstance().speak(getString(entity.textRes));
            MeasureFragment fragment = entity.fragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // All entities are cleared and unbound in this loop, including the one being selected.
            // That one is then marked selected and bound again below, so exactly one fragment
            // holds the waiting view and state text.
            for (InnerItemEntity itemEntity : mItemEntities) {
                if (itemEntity.fragment.isVisible() && itemEntity.fragment != fragment)
                    transaction.hide(itemEntity.fragment);
                itemEntity.isSelected = false;
                itemEntity.fragment.unbind();
            }
            if (!fragment.isAdded())
                transaction.add(R.id.container, fragment, fragment.getClass().getSimpleName());
            if (!fragment.isVisible())
                transaction.show(fragment);
            // The transaction is committed asynchronously. isVisible() on the new fragment may not
            // be true until it has run, which affects getCurrentVisibleEntity.
            transaction.commitAllowingStateLoss();
            entity.isSelected = true;
            entity.fragment.bind(mWaitingView, mDeviceState);
            mRecyclerView.getAdapter().notifyDataSetChanged();
            setTitle(getString(entity.textRes) + getString(R.string.measure));
        }
    }

    private InnerItemEntity getCurrentVisibleEntity() {
        // Returns the first entity in list order whose fragment is visible, or null when none is.
        // Most callers check for that null.
        for (InnerItemEntity entity : mItemEntities) {
            if (entity.fragment.isVisible()) {
                return entity;
            }
        }

        return null;
    }

    private void waitingAnimation(boolean isStart) {
        // Null check covers calls made when the bound view isn't there.
        if (mWaitingView != null) {
            if (isStart) mWaitingView.startAnim();
            else mWaitingView.stopAnim();
        }
    }

    /**
     * True from the service's onStartScan until onScanComplete. While it is true, scanBleDevice
     * does nothing, so a second scan can't start on top of the first.
     */
    private boolean isBLEScaning = false;
    //-------------------------蓝牙设备扫描和连接---------------------------
    String currentDeviceName = "MEDXING-SpO2";
    /**
     * Scan results for the target device. It is cleared when a scan starts and when a stored
     * result is reused; an empty list when the scan completes means nothing was found.
     */
    private List<ScanResult> bleDeviceList = new ArrayList<>();

    /**
     * 血氧仪
     */
    private void setXueYang() {
        TTSUtils.getInstance().speak("请打开血氧仪电源并佩戴好");
        mDeviceState.setText(getResources().getString(R.string.connecting));
        waitingAnimation(true);
        // Prompts the user, shows the connecting state and animation, then starts the bind, scan
        // and connect sequence.
        scanBleDevice();
    }

    // 扫描智能硬件
    private void scanBleDevice() {
        try {
            if (!isBLEScaning) {
                // If the service is not yet bound, binding is asynchronous and onServiceConnected
                // continues with scanOrConnectBLE. Otherwise it is called right away.
                if (bluetoothScan != null) bluetoothScan.stopScanDevide();
                if (mBluetoothBLEService == null) bindService();
                else scanOrConnectBLE();
            }

        } catch (Exception e) {
            // Any exception while starting is only printed, leaving the connecting text and
            // animation as set by setXueYang.
            e.printStackTrace();
        }
    }

    private BluetoothBLEService mBluetoothBLEService;
    private boolean mServiceBound = false;

    private void scanOrConnectBLE() {
        // A result stored by a previous successful scan is tried first, which skips scanning.
        // Without a stored result, the service scans and the callback's onScanning takes over.
        ScanResult result = BlueToothUtils.getBleDevice(currentDeviceName);
        if (result == null) mBluetoothBLEService.scanDevice();
        else {
            bleDeviceList.clear();
            bleDeviceList.add(result);
            connectBLEDevice(currentDeviceName);
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The callback is registered before scanOrConnectBLE so the first scan events reach
            // this activity.
            mBluetoothBLEService = ((BluetoothBLEService.BluetoothBinder) service).getService();
            mBluetoothBLEService.setScanCallback(callback);
            scanOrConnectBLE();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes the next scanBleDevice bind again instead of using a
            // dead service.
            mBluetoothBLEService = null;
        }
    };

    private void bindService() {
        Intent bindIntent = new Intent(this, BluetoothBLEService.class);
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Set as soon as binding is requested, not when it succeeds. onDestroy relies on this flag
        // to decide whether to unbind.
        mServiceBound = true;
    }

    private void unbindService() {
        unbindService(serviceConnection);
    }

    private BluetoothBLEService.Callback callback = new BluetoothBLEService.Callback() {
        @Override
        public void onStartScan() {
            // Service callbacks arrive on the main thread, so runOnUiThread here runs at once.
            MeasureActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isBLEScaning = true;
                    // Starts each scan with an empty list so onScanComplete can tell whether this
                    // scan found the device.
                    bleDeviceList.clear();
                }
            });
        }

        @Override
        public void onScanning(ScanResult result) {
            BluetoothDevice device = result.getDevice();
            String name = device.getName();
            // Unnamed devices are skipped. The first match stops the scan, is saved for reuse by
            // scanOrConnectBLE, and is connected at once.
            if (name != null && name.equals(currentDeviceName)) {
                bleDeviceList.add(result);
                mBluetoothBLEService.cancelScan();
                BlueToothUtils.saveBleDevice(currentDeviceName, result);
                connectBLEDevice(currentDeviceName);
            }
        }

        @Override
        public void onScanComplete() {
            isBLEScaning = false;
            MeasureActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only reports "not found" when no match was added. After a match, the
                    // connection callbacks update the UI instead.
                    if (bleDeviceList.size() == 0) {
                        TTSUtils.getInstance().speak("未找到设备");
                        mDeviceState.setText(getResources().getString(R.string.start_connection));
                        waitingAnimation(false);
                    }
                }
            });
        }

        @Override
        public void onConnecting() {
            mDeviceState.setText(getResources().getString(R.string.connecting));
        }

        @Override
        public void onConnectFail() {
            // The stored result is deleted so the next attempt scans again instead of reusing a
            // device record that failed.
            TTSUtils.getInstance().speak("设备连接失败");
            MeasureActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDeviceState.setText(getResources().getString(R.string.start_connection));
                    waitingAnimation(false);
                }
            });
            //连接失败时，删除原有设备信息
            BlueToothUtils.deleteDevice("MEDXING-SpO2");
        }

        @Override
        public void onDisConnected() {
            MeasureActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TTSUtils.getInstance().speak("断开连接");
                    mDeviceState.setText(getResources().getString(R.string.start_connection));
                    waitingAnimation(false);
                }
            });
        }

        @Override
        public void onServicesDiscovered() {

            TTSUtils.getInstance().speak("连续测量中");
            MeasureActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDeviceState.setText(getResources().getString(R.string.connected));
                    waitingAnimation(false);
                }
            });
            // Collects every characteristic with the NOTIFY property, walking services and then
            // characteristics in the order the GATT lists them.
            BluetoothGatt gatt = mBluetoothBLEService.getGatt();
            List<BluetoothGattCharacteristic> characteristicsList = new ArrayList<>();
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    int charaProp = characteristic.getProperties();
                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        characteristicsList.add(characteristic);
                    }
                }
            }
            try {
                // Subscribes to the second notifying characteristic. With fewer than two, get
                // throws, the catch prints it, and no notification is set.
                setNotify(characteristicsList.get(1));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private void connectBLEDevice(String bleDeviceName) {
        boolean isFind = false;
        // Connects to the first entry in bleDeviceList whose name matches, cancelling any scan
        // first. Nothing is connected while the service is unbound.
        for (ScanResult scanResult : bleDeviceList) {
            String deviceName = scanResult.getDevice().getName();
            if (bleDeviceName.equals(deviceName) && mBluetoothBLEService != null) {
                mBluetoothBLEService.cancelScan();
                mBluetoothBLEService.connectDevice(scanResult);
                isFind = true;
                break;
            }
        }
        // With no match, the stored record is deleted and scanBleDevice runs again, which binds or
        // scans as needed.
        if (!isFind) {
            //如果连不上就删除
            BlueToothUtils.deleteDevice("MEDXING-SpO2");
            scanBleDevice();
        }
    }

    private void setNotify(BluetoothGattCharacteristic characteristic) {
        // The service and characteristic UUIDs are passed as strings. Each notification packet
        // arrives in onSuccess with the characteristic's current value.
        mBluetoothBLEService.notify(characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(), new BleCharacterCallback() {
                    long temperatureSetValueTime = System.currentTimeMillis();

                    @Override
                    public void onFailure(final BleException exception) {
                        MeasureActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logs.e(TAG, "_________onFailure__________");
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final BluetoothGattCharacteristic characteristic) {
                        InnerItemEntity entity = getCurrentVisibleEntity();
                        // The raw bytes go to the visible fragment first. The same bytes are then
                        // hex-encoded for the parsing below.
                        entity.fragment.onNotificationReceived1(characteristic.getValue());
                        final String hexStr = String.valueOf(HexUtil.encodeHex(characteristic.getValue()));
                        MeasureActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //收到数据处理

                                int index5 = hexStr.indexOf("95");
                                // The length check ensures both two-digit fields exist. In the
                                // example, 10 >= 2 + 8, so it passes; shorter packets are ignored.
                                if (index5 != -1 && hexStr.length() >= index5 + 8) {
                                    String mailvString = hexStr.subSequence(index5 + 4, index5 + 6).toString();
                                    String xueyangString = hexStr.subSequence(index5 + 6, index5 + 8).toString();
                                    Integer mailvInt = Integer.parseInt(mailvString, 16);
                                    Integer xueyangInt = Integer.parseInt(xueyangString, 16);

                                    //当血氧值数值1~100为有效值，收到0x7f时断开连接并上传
                                    if (xueyangInt > 0 && xueyangInt <= 100) {
                                        // Only readings from 1 to 100 replace the stored pair, so
                                        // upload sends the last in-range values seen before the
                                        // end marker.
                                        mBloodSugarValue = xueyangInt;
                                        mHeartRateValue = mailvInt;
                                    } else if (xueyangInt == 0x7f) {
                                        if (mBluetoothBLEService != null) {
                                            // On the 0x7f marker the link is closed first, then
                                            // the visible fragment uploads the stored pair.
                                            mBluetoothBLEService.closeConnect();
                                        }
                                        InnerItemEntity entity1 = getCurrentVisibleEntity();
                                        entity1.fragment.upload(mBloodSugarValue, mHeartRateValue);
                                        //开始语音播放时，更新界面
                                        MeasureActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                TTSUtils.getInstance().speak("断开连接");
                                                mDeviceState.setText(getResources().getString(R.string.start_connection));
                                                waitingAnimation(false);
                                            }
                                        });

                                    }
                                }
                            }
                        });


                    }
                });
    }

    /**
     * Last in-range reading and pulse from the notification parser, starting at 0. They are not
     * reset after an upload.
     */
    int mBloodSugarValue = 0;
    int mHeartRateValue = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InnerItemEntity entity = getCurrentVisibleEntity();
        if (entity != null) {
            // The visible fragment's own connection and scan are stopped first, then this
            // activity's service connection and scan.
            if (entity.fragment.isConnected()) {
                entity.fragment.disconnectDevice();
            }
            if (entity.fragment.isScanning()) {
                entity.fragment.stopScanning();
            }
        }

        if (mBluetoothBLEService != null) {
            mBluetoothBLEService.cancelScan();
            mBluetoothBLEService.closeConnect();
        }
        // Unbinds only when bindService was called, and clears the flag so it is not unbound
        // twice.
        if (mServiceBound) {
            unbindService();
            mServiceBound = false;
        }
    }

    @Override
    public void finish() {
        // Returns RESULT_OK to the caller with an empty "main" extra; a result set after finish()
        // would not reach the caller.
        Intent intent = new Intent(this, MainActivity.class);
        String passString = "";
        intent.putExtra("main", passString);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * One bar item: its fragment, label and icon resources, the device-name filter shared with the
     * fragment, and whether it is the selected tab.
     */
    class InnerItemEntity implements MultiItemEntity {
        final int textRes;
        final int iconRes;
        final MeasureFragment fragment;
        final ScanFilter scanFilter;
        boolean isSelected;

        InnerItemEntity(MeasureFragment fragment, int textRes, int iconRes, String deviceName) {
            this.fragment = fragment;
            this.textRes = textRes;
            this.iconRes = iconRes;
            // The filter holds only a device name. checkBluetooth later compares the fragment's
            // copy with currentDeviceName.
            this.scanFilter = new ScanFilter.Builder().setDeviceName(deviceName).build();
            this.fragment.setScanFilter(scanFilter);
        }

        @Override
        public int getItemType() {
            // Every item has the same view type, which is the bar item layout.
            return R.layout.item_measure_bottom_bar;
        }
    }

    class InnerAdapter extends BaseQuickAdapter<InnerItemEntity, BaseViewHolder> {

        InnerAdapter() {
            // The adapter shares mItemEntities with the activity rather than copying it, so
            // selection changes show up after notifyDataSetChanged.
            super(R.layout.item_measure_bottom_bar, mItemEntities);
        }

        @Override
        protected void convert(BaseViewHolder helper, InnerItemEntity item) {
            // Stores the entity on the item view and routes clicks to MeasureActivity.onClick,
            // which reads the entity back from this tag.
            helper.itemView.setTag(R.id.VIEW_TAG_KEY, item);
            helper.getConvertView().setOnClickListener(MeasureActivity.this);
            ImageView icon = helper.getView(R.id.icon);
            TextView text = helper.getView(R.id.name);
            View card = helper.getView(R.id.card);
            icon.setImageResource(item.iconRes);
            text.setText(item.textRes);
            // The card's selected state follows isSelected, which is how the current tab is
            // highlighted.
            card.setSelected(item.isSelected);
        }
    }
}
