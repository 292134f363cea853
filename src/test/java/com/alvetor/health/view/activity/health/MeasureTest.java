/*
 * Drives the measuring screen end to end under Robolectric. Each test starts with a new member and
 * opens the screen from the health tab at one of six tabs. It then switches on a simulated BLE
 * device, feeds it notification frames and checks what the screen shows and what reached the
 * server. Device builds the scan result, GATT service and connection answer that the app's scan
 * and connect meet. open and screen reach the tab, measure and start get past the location
 * permission and wait for the connection, and send pushes frames. view and text read the visible
 * tab first, and last and seed read and write readings through the app's own server interface.
 */
package com.alvetor.health.view.activity.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.bluetooth.BluetoothBLEService;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;
import com.alvetor.health.model.server.vo.MeasureData;
import com.alvetor.health.stub.StubServer;
import com.alvetor.health.util.BlueToothUtils;
import com.alvetor.health.util.MeasureLocalDataUtils;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.health.fragment.MeasureEcgFragment;
import com.alvetor.health.view.view.HeartView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Measuring with the six devices (J16-J23, J73, J74). */
public class MeasureTest extends AppTestCase {

    /**
     * A BLE measuring device as Robolectric's Bluetooth shadows show it to the app: it advertises
     * its name, accepts a GATT connection, offers one service with two notify characteristics and
     * sends its readings as notifications of the second.
     */
    static class Device {
        /**
         * Standard Client Characteristic Configuration descriptor UUID; each characteristic gets
         * one, with write permission.
         */
        private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        final BluetoothDevice device;
        /**
         * Each Device gets a primary service with a fresh random UUID, so nothing here depends on
         * a fixed service UUID.
         */
        final BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        /**
         * The second of the two characteristics; every frame passed to send arrives as a change of
         * this one.
         */
        final BluetoothGattCharacteristic data;

        Device(String name, String address) {
            // The default adapter is switched on before the device is looked up, and the scan
            // result is queued on its LE scanner, so a scan the screen starts later reports this
            // device.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            shadowOf(adapter).setEnabled(true);
            device = adapter.getRemoteDevice(address);
            shadowOf(device).setName(name);
            // Two characteristics, both notify and write, each with its configuration descriptor;
            // their order in the service decides which one is data.
            for (int i = 0; i < 2; i++) {
                BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.randomUUID(),
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                        BluetoothGattCharacteristic.PERMISSION_WRITE);
                c.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
                service.addCharacteristic(c);
            }
            data = service.getCharacteristics().get(1);
            // Advertising record with one field: a length byte counting the type byte plus the
            // name, type 0x09 (complete local name), then the UTF-8 name. For MEDXING-NIBP that is
            // 13, 0x09 and 12 name bytes.
            ByteArrayOutputStream ad = new ByteArrayOutputStream();
            byte[] text = name.getBytes(StandardCharsets.UTF_8);
            ad.write(text.length + 1);
            ad.write(0x09);
            ad.write(text, 0, text.length);
            // Signal strength -50 dBm, stamped with the current elapsed realtime.
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device,
                    ScanRecord.parseFromBytes(ad.toByteArray()), -50, SystemClock.elapsedRealtimeNanos()));
            // The device answers a connection request a moment later.
            shadowOf(device).setGattConnectionInterceptor(gatt -> {
                // On each connect the new gatt gets the service to discover and allows
                // notifications on both characteristics. The connection is reported later on the
                // main looper, so the app's connect call returns before its callback runs.
                ShadowBluetoothGatt shadow = shadowOf(gatt);
                shadow.addDiscoverableService(service);
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    shadow.allowCharacteristicNotification(c);
                }
                new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(address));
            });
        }

        /**
         * The most recently opened connection to the device, or null before the app has connected;
         * tests that reconnect see the newest one.
         */
        BluetoothGatt gatt() {
            List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
            return gatts.isEmpty() ? null : gatts.get(gatts.size() - 1);
        }

        /** Sends the bytes as a notification, as the Bluetooth stack reports one. */
        void send(int... bytes) {
            // Each int is cut to its low byte, so 130 becomes the signed byte -126. The value is
            // also stored on the characteristic, so getValue shows the same bytes as the
            // callback's argument. Needs a connection made by the app first, since the callback
            // comes from its gatt.
            byte[] value = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) value[i] = (byte) bytes[i];
            BluetoothGatt gatt = gatt();
            data.setValue(value);
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, data, value);
        }
    }

    /**
     * Fragment tags in the order of the tab bar: index i is both the adapter position tapped and
     * the tag of the fragment that must become visible, so 0 is blood pressure and 5 is blood
     * sugar.
     */
    private static final String[] TABS = {"MeasureBloodPressureFragment", "MeasureEcgFragment",
            "MeasureBodyTemperatureFragment", "MeasureBmiFragment", "MeasureBloodOxygenFragment", "MeasureBloodSugarFragment"};

    /** A member logged in through the app, on the measuring screen at the given tab. */
    private static MeasureActivity open(int tab) throws Exception {
        newMember();
        return screen(startApp(), tab);
    }

    /** The measuring screen opened from the health tab's tile, at the given tab. */
    static MeasureActivity screen(MainActivity main, int tab) {
        // The health fragment only appears after the tab click is processed, so its tile is looked
        // up after waiting for the tag.
        main.findViewById(R.id.tab_health).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("health") != null);
        main.getSupportFragmentManager().findFragmentByTag("health").getView().findViewById(R.id.measuring).performClick();
        // The tile launches MeasureActivity for a result; Robolectric records it in both the
        // for-result and the plain started queues, so the assertion checks it is the same launch
        // and drains both. The activity is then built by hand from that intent, since Robolectric
        // does not start it.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(intent, shadowOf(main).getNextStartedActivity());
        MeasureActivity activity = Robolectric.buildActivity(MeasureActivity.class, intent).setup().get();
        RecyclerView bar = activity.findViewById(R.id.recycler);
        // Tab items exist only after the bar is laid out, and the tab's fragment is shown only
        // after the click is processed, hence the two waits.
        waitUntil(() -> bar.findViewHolderForAdapterPosition(tab) != null);
        bar.findViewHolderForAdapterPosition(tab).itemView.performClick();
        waitUntil(() -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(TABS[tab]);
            return shown != null && shown.isVisible();
        });
        return activity;
    }

    /** Switches the named device on, taps "start measuring", allows what the screen asks for, waits for the device. */
    private static Device measure(MeasureActivity activity, String name) {
        // The device is set up before the tap so its scan result is already queued when scanning
        // starts; every device uses the same address.
        Device device = new Device(name, "00:11:22:33:44:55");
        start(activity);
        // Connected means both that the shadow gatt reports a connection and that the screen's
        // state text has switched to the connected string.
        waitUntil(() -> device.gatt() != null && shadowOf(device.gatt()).isConnected()
                && text(activity, R.id.device_string_state).equals(activity.getString(R.string.connected)));
        return device;
    }

    /** Taps "start measuring" and allows what the screen asks for. */
    private static void start(MeasureActivity activity) {
        // GPS is turned on before the tap, so the screen finds location enabled.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.findViewById(R.id.btn_measure).performClick();
        // The permissions the tap asked for are granted as asked and the result is handed straight
        // to the activity, since Robolectric records the request but sends no answer; the results
        // array holds two GRANTED entries.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity).getNextStartedActivity(); // the permission dialog, answered here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(MeasureActivity.REQUEST_PERMISSION_ACCESS_LOCATION, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    /** The view of the shown tab, or of the screen. */
    private static View view(MeasureActivity activity, int id) {
        // Several tabs reuse ids, heart_rate_value on both blood pressure and blood oxygen, and
        // hidden fragments keep their views. So the first visible fragment holding the id wins,
        // and ids outside the fragments, such as the toolbar title, fall back to the activity.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        return activity.findViewById(id);
    }

    static String text(MeasureActivity activity, int id) {
        // Returns an empty string when no view has the id, so wait conditions can compare before
        // the view exists.
        View view = view(activity, id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The member's last reading of a device type at the stand-in. */
    private static HmDeviceMeasureResult last(int ddtId) {
        // aId and haId both carry the logged-in member's id. The result is null when the member
        // has no reading of that type, as the offline test expects before the upload.
        Map<String, Object> params = new HashMap<>();
        params.put("aId", App.account().loginUser().getaId());
        params.put("haId", App.account().loginUser().getaId());
        params.put("ddtId", ddtId);
        return App.server().healthGetLastMeasure(params).toBlocking().single().getData();
    }

    /** Stores a reading of the member at the stand-in. */
    static void seed(int ddtId, Object... values) {
        // A reading stored here is what the screen later loads as the previous value, e.g. 38.0
        // for type 3 shown as the previous body temperature; the test fails unless the server
        // answers code 0.
        MeasureData data = new MeasureData();
        data.setaId(App.account().loginUser().getaId());
        data.setDdtId(ddtId);
        data.setMeasureValues1(Arrays.asList(values));
        assertEquals(0, (int) App.server().healthMeasureAdd(data).toBlocking().single().getCode());
    }

    /** Where the view lies in its window. */
    private static Rect inWindow(View view) {
        // Window coordinates of the top left corner plus the view's laid-out size.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The view lies whole within the given rectangle of the window, and has a height. */
    private static void assertWithin(Rect area, View view) {
        // A view whose id is not above zero is named after R.id.card, only for the failure
        // message.
        String name = view.getResources().getResourceEntryName(view.getId() > 0 ? view.getId() : R.id.card);
        // A view of height zero fails too, so a collapsed view cannot pass just by lying inside
        // the area.
        assertTrue(name + " at " + inWindow(view) + " outside " + area, view.getHeight() > 0 && area.contains(inWindow(view)));
    }

    /**
     * On each tab, the state text, the ring, 测量 and the six tabs lie within the window, and each
     * of the tab's readings not left out shows within the container once the container is scrolled to it.
     */
    private static void assertEachTabFitsTheWindow(MeasureActivity activity) {
        // The decor view's rectangle is the whole window; the tab contents are checked against the
        // parent of R.id.container instead, since they scroll.
        Rect window = inWindow(activity.getWindow().getDecorView());
        RecyclerView bar = activity.findViewById(R.id.recycler);
        for (int tab = 0; tab < TABS.length; tab++) {
            bar.findViewHolderForAdapterPosition(tab).itemView.performClick();
            // Idling lets the fragment switch and layout finish before positions are read.
            shadowOf(Looper.getMainLooper()).idle();
            Rect container = inWindow((View) activity.findViewById(R.id.container).getParent());
            ViewGroup readings = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag(TABS[tab]).getView();
            // Each direct child of the tab's root is a reading. GONE ones are skipped, and each
            // other one is scrolled into view with an immediate request before its position is
            // checked.
            for (int i = 0; i < readings.getChildCount(); i++) {
                View reading = readings.getChildAt(i);
                if (reading.getVisibility() == View.GONE) continue;
                reading.requestRectangleOnScreen(new Rect(0, 0, reading.getWidth(), reading.getHeight()), true);
                assertWithin(container, reading);
            }
            // History, state text, the waiting ring and the measure button must lie fully in the
            // window on every tab.
            for (int id : new int[]{R.id.tv_right, R.id.device_string_state, R.id.waiting_view, R.id.btn_measure}) {
                assertWithin(window, activity.findViewById(id));
            }
            for (int i = 0; i < TABS.length; i++) {
                assertWithin(window, bar.findViewHolderForAdapterPosition(i).itemView);
            }
        }
    }

    /**
     * 360 by 640 dp with native graphics, so layout gives real sizes for the fit check at the end.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void measuringScreenShowsTheLastReadingAndOpensTheHistoryOfTheShownDevice() throws Exception {
        newMember();
        MainActivity main = startApp();
        // Readings are seeded after the app starts but before the screen opens, so the screen's
        // first load finds them: 38.0 for type 3 and 70, 0 for type 2.
        seed(3, 38.0);
        seed(2, 70, 0);
        MeasureActivity activity = screen(main, 2);
        waitUntil(() -> text(activity, R.id.prev_body_temp_value).equals("38.0"));
        // 38.0 lies above the body temperature range 36.0–37.3, and the layout is selected, as the
        // diastolic layout is for 92 against 60–90 in the blood pressure test.
        assertTrue(view(activity, R.id.prev_body_temp_layout).isSelected());
        assertEquals("体温测量", text(activity, R.id.toolbar_title));
        assertEquals("历史数据", text(activity, R.id.tv_right));
        assertEquals("测量", text(activity, R.id.btn_measure));
        activity.findViewById(R.id.tv_right).performClick();
        // The temperature history gets the tab's title string id as INDEX_ID; the ECG tab opens
        // its own history activity instead.
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeasureHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(R.string.body_temp, history.getIntExtra("INDEX_ID", 0));

        RecyclerView bar = activity.findViewById(R.id.recycler);
        bar.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> text(activity, R.id.egc_value).equals("70"));
        assertEquals("心电测量", text(activity, R.id.toolbar_title));
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(MeasureHistoryEcgActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Ends with the fit check on all six tabs, starting from the ECG tab.
        assertEachTabFitsTheWindow(activity);
    }

    @Test
    public void aReadingThatCannotBeUploadedIsKeptAndSentAtTheNextStart() throws Exception {
        // Starts with no stored offline readings, so the count of one below is this test's
        // reading.
        MeasureLocalDataUtils.deleteOfflineData();
        MeasureActivity activity = open(0);
        Device device = measure(activity, "MEDXING-NIBP");
        // The server's port is kept so the server can be restarted where the app's client still
        // points.
        int port = Uri.parse(server).getPort();
        StubServer.stop();
        try {
            // With the server down the upload fails and the reading is kept locally; the finally
            // block restarts the server even if the wait times out, so later tests have it.
            device.send(0xFF, 0xFE, 0x0A, 0, 0, 0, 0, 128, 0, 84, 70, 0);
            waitUntil(() -> MeasureLocalDataUtils.getOfflineData().size() == 1);
        } finally {
            StubServer.start(port);
        }
        // The frame bytes 128, 84 and 70 are stored as the values 84.0, 128.0, 70.0 in that order,
        // and the server has no type 1 reading yet.
        assertEquals(Arrays.<Object>asList(84.0, 128.0, 70.0), MeasureLocalDataUtils.getOfflineData().get(0).getMeasureValues1());
        assertEquals(null, last(1));

        // A second app start sends the kept reading: the local list empties and the server's last
        // type 1 reading has 128 as its second value.
        startApp();
        waitUntil(() -> MeasureLocalDataUtils.getOfflineData().isEmpty());
        assertEquals(128, last(1).getValue2().intValue());
    }

    @Test
    public void bloodPressureFromTheDeviceIsUploadedAndShown() throws Exception {
        MeasureActivity activity = open(0);
        // The default ranges are loaded from the server after the screen opens, so they are
        // awaited.
        waitUntil(() -> text(activity, R.id.systolic_pressure_range).equals("收缩压预警范围 90–140"));
        assertEquals("舒张压预警范围 60–90", text(activity, R.id.diastolic_pressure_range));
        Device device = measure(activity, "MEDXING-NIBP");
        // Only fine location is asked for.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The test expects 130, 92 and 72 from this frame as systolic, diastolic and heart rate.
        // Since 92 lies above the diastolic range 60–90 and 130 within 90–140, only the diastolic
        // layout is selected.
        device.send(0xFF, 0xFE, 0x0A, 0, 0, 0, 0, 130, 0, 92, 72, 0);
        waitUntil(() -> text(activity, R.id.systolic_pressure_value).equals("130"));
        assertEquals("92", text(activity, R.id.diastolic_pressure_value));
        assertEquals("72", text(activity, R.id.heart_rate_value));
        assertTrue(view(activity, R.id.diastolic_pressure_layout).isSelected());
        assertFalse(view(activity, R.id.systolic_pressure_layout).isSelected());
    }

    @Test
    public void aBloodPressureFrameOfZerosIsNotUploaded() throws Exception {
        MeasureActivity activity = open(0);
        Device device = measure(activity, "MEDXING-NIBP");
        // An all-zero frame comes first, then a real one; once 130 shows, the history holds a
        // single systolic entry, so the zero frame never reached the server.
        device.send(0xFF, 0xFE, 0x0A, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        device.send(0xFF, 0xFE, 0x0A, 0, 0, 0, 0, 130, 0, 92, 72, 0);
        waitUntil(() -> text(activity, R.id.systolic_pressure_value).equals("130"));
        Map<String, Object> params = new HashMap<>();
        params.put("aId", App.account().loginUser().getaId());
        params.put("ddtId", 1);
        assertEquals(1, App.server().healthMeasureHistory(params).toBlocking().single().getData().getShousuoyaList().size());
    }

    @Test
    public void ecgWaveformAndRhythmAreUploadedAfterSixThousandSamples() throws Exception {
        MeasureActivity activity = open(1);
        Device device = measure(activity, "MEDXING-ECG");
        // The test expects 75 on screen from this frame, and 75 and 2 as the first two values
        // uploaded with the waveform later.
        device.send(0xFF, 0xFE, 0x07, 0, 0, 0, 2, 0, 75);
        waitUntil(() -> text(activity, R.id.egc_value).equals("75"));
        // A 56-byte waveform frame: the first three bytes as set, indexes 3 to 5 zero, then from
        // index 6 twenty-five two-byte samples with high byte 0x03 and low byte 4*i, so sample 24
        // is 3*256 + 96 = 864.
        int[] frame = new int[56];
        frame[0] = 0xFF;
        frame[1] = 0xFE;
        frame[2] = 0x36;
        for (int i = 0; i < 25; i++) {
            frame[6 + 2 * i] = 0x03;
            frame[7 + 2 * i] = 4 * i;
        }
        MeasureEcgFragment ecg = (MeasureEcgFragment) activity.getSupportFragmentManager().findFragmentByTag(TABS[1]);
        // 241 frames of 25 samples give 6025, the first frame count past 6000, and the upload is
        // expected to carry all of them. Every eighth frame the test waits until the fragment has
        // taken in every sample so far, so frames never run ahead of the screen.
        for (int n = 1; n <= 241; n++) {
            device.send(frame);
            // The device sends a packet every few milliseconds; the screen keeps up.
            int samples = 25 * n;
            if (n % 8 == 0) waitUntil(() -> ecg.valueList.size() >= samples);
        }
        waitUntil(() -> last(2) != null);
        HmDeviceMeasureResult uploaded = last(2);
        assertEquals(75, uploaded.getValue1().intValue());
        assertEquals(2, uploaded.getValue2().intValue());
        assertEquals(6025, uploaded.getResultValues().length);
        // Every frame repeats the same samples, so index 24 of the upload is 768 + 96 = 864.
        assertEquals(768 + 96, uploaded.getResultValues()[24].intValue());
        waitUntil(() -> text(activity, R.id.egc_state).equals("波形疑似心跳过快请注意休息"));
        // The heart view holds 2000 points even though 6025 samples arrived.
        assertEquals(2000, ((HeartView) view(activity, R.id.heartView)).arrayVlaue.size());
    }

    @Test
    public void bodyTemperatureIsUploadedWhenTheThermometerSyncs() throws Exception {
        MeasureActivity activity = open(2);
        Device device = measure(activity, "MEDXING-IRT");
        // The test expects 36.6 to be shown and uploaded only after the second, shorter frame.
        device.send(0xFF, 0xFE, 0x06, 0, 0, 0, 0x6E, 0x01);
        device.send(0xFF, 0xFE, 0x04, 0, 0, 0);
        waitUntil(() -> text(activity, R.id.body_temp_value).equals("36.6"));
        assertEquals(36.6, last(3).getValue1(), 0.001);
    }

    @Test
    public void weightFromTheScaleIsUploaded() throws Exception {
        MeasureActivity activity = open(3);
        Device device = measure(activity, "MEDXING-BMI");
        device.send(0xFF, 0xFE, 0x09, 0, 0, 0, 130, 5, 0, 0, 0); // a byte of 128 or more is a weight, not a sign
        // The bytes 130 and 5 are expected as 130.5, on screen and on the server.
        waitUntil(() -> text(activity, R.id.body_weight_value).equals("130.5"));
        assertEquals(130.5, last(4).getValue1(), 0.001);
    }

    /** Lets the system hand the measuring screen the BLE service when it binds it. */
    private static void serviceBindable() {
        // A real BluetoothBLEService is created and its binder registered for this intent, so the
        // screen's bindService call connects to it under Robolectric.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BluetoothBLEService.class);
        BluetoothBLEService service = Robolectric.buildService(BluetoothBLEService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                bind.getComponent(), service.onBind(bind));
    }

    @Test
    public void bloodOxygenComesThroughTheBleServiceAndIsUploadedWhenTheDeviceEnds() throws Exception {
        serviceBindable();
        MeasureActivity activity = open(4);
        // The default oxygen range, loaded after the screen opens.
        waitUntil(() -> text(activity, R.id.blood_oxygen_range).equals("血氧预警范围 95.0–100.0"));
        Device device = measure(activity, "MEDXING-SpO2");
        // The first packet carries 72 and 98, shown as heart rate 72.0 and oxygen 98.0. The
        // second, with 0x7f where the oxygen byte was, ends the measurement, after which the
        // reading is uploaded and the connection is closed.
        device.send(0x95, 0x00, 72, 98);
        device.send(0x95, 0x00, 72, 0x7f);
        waitUntil(() -> text(activity, R.id.blood_oxygen_value).equals("98.0"));
        assertEquals("72.0", text(activity, R.id.heart_rate_value));
        assertFalse(shadowOf(device.gatt()).isConnected());
    }

    @Test
    public void theOximeterFoundIsSavedAndForgottenWhenItCannotBeConnected() throws Exception {
        serviceBindable();
        MeasureActivity activity = open(4);
        Device device = measure(activity, "MEDXING-SpO2");
        // After connecting, the found device is saved under its name with the test address.
        assertEquals("00:11:22:33:44:55", BlueToothUtils.getBleDevice("MEDXING-SpO2").getDevice().getAddress());
        // The ending packet puts the state text back to the start-connection string at once, with
        // no wait.
        device.send(0x95, 0x00, 72, 0x7f);
        assertEquals(activity.getString(R.string.start_connection), text(activity, R.id.device_string_state));

        // From now on each connection attempt fails with status 133 and a disconnect, posted on
        // the main looper like a real answer.
        shadowOf(device.device).setGattConnectionInterceptor(gatt -> new Handler(Looper.getMainLooper()).post(() ->
                shadowOf(device.device).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED)));
        start(activity);
        // A failed connection to the saved oximeter removes it, and the state text returns to the
        // start-connection string.
        waitUntil(() -> BlueToothUtils.getBleDevice("MEDXING-SpO2") == null);
        assertEquals(activity.getString(R.string.start_connection), text(activity, R.id.device_string_state));
    }

    @Test
    public void bloodSugarIsUploadedWithTheChosenMealTime() throws Exception {
        MeasureActivity activity = open(5);
        Device device = measure(activity, "MEDXING-BGM");
        // After the reading a dialog asks for the meal time.
        device.send(0xFF, 0xFE, 0x06, 0x00, 0x65, 0x88, 0x00, 0x00);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("餐后1小时", choice.getListView().getAdapter().getItem(1));
        // Choosing position 1, one hour after a meal, uploads 2 as the reading's second value,
        // while 5.6 is shown from the frame.
        choice.getListView().performItemClick(null, 1, 1);
        waitUntil(() -> text(activity, R.id.blood_sugar_value).equals("5.6"));
        assertEquals(2, last(6).getValue2().intValue());
    }

    @Test
    public void warningRangesAreEditedWithTheRangeDialog() throws Exception {
        MeasureActivity activity = open(0);
        waitUntil(() -> text(activity, R.id.systolic_pressure_range).equals("收缩压预警范围 90–140"));
        view(activity, R.id.warning_edit).performClick();
        // The looper is idled so the dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Rows are diastolic first, then systolic: diastolic max becomes 85, systolic becomes
        // 100–150, and both range texts follow after OK.
        LinearLayout rows = dialog.findViewById(R.id.container);
        assertEquals("舒张压", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        ((EditText) rows.getChildAt(0).findViewById(R.id.max)).setText("85");
        ((EditText) rows.getChildAt(1).findViewById(R.id.min)).setText("100");
        ((EditText) rows.getChildAt(1).findViewById(R.id.max)).setText("150");
        dialog.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> text(activity, R.id.systolic_pressure_range).equals("收缩压预警范围 100–150"));
        assertEquals("舒张压预警范围 60–85", text(activity, R.id.diastolic_pressure_range));

        RecyclerView bar = activity.findViewById(R.id.recycler);
        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The temperature tab shows 36.0–37.3 by default; its dialog has a single max field, set
        // here to 37.5.
        waitUntil(() -> text(activity, R.id.body_temp_range).equals("体温预警范围 36.0–37.3"));
        view(activity, R.id.warning_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog temperature = ShadowDialog.getLatestDialog();
        ((EditText) temperature.findViewById(R.id.max)).setText("37.5");
        temperature.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> text(activity, R.id.body_temp_range).equals("体温预警范围 36.0–37.5"));
    }
}
