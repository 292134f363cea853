package com.alvetor.health.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.DmDeviceUser;
import com.alvetor.health.model.server.vo.PlanSecurityTime;
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.safe.SafeDeviceActivity;
import com.alvetor.health.view.activity.safe.SafeDeviceInfo;
import com.alvetor.health.view.activity.safe.SafeDeviceScanner;
import com.alvetor.health.view.activity.safe.SafePlanActivity;
import com.alvetor.health.view.activity.safe.SafePlanAddActivity;
import com.alvetor.health.view.activity.safe.SafePlanDeviceActivity;
import com.alvetor.health.view.activity.safe.SafePlanEditActivity;
import com.alvetor.health.view.fragment.SafeFragment;
import com.alvetor.health.view.widget.BindGatewayDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Home safety (J41-J51): the safety tab, the gateway, devices, plans and warnings. */
@Config(qualifiers = "h2000dp")
public class SafetyTest extends AppTestCase {
    private MainActivity main;
    private SafeFragment tab;

    /** Starts the app and opens its safety tab. */
    private void openSafeTab() {
        main = startApp();
        tab = new SafeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil(() -> !text(main, R.id.num_0).isEmpty());
    }

    /** The logged-in member's first family, as the server lists it. */
    private static int agId() {
        return App.server().getUserFamilyInfo().toBlocking().single().getData().get(0).getAgId();
    }

    /** Binds a gateway to the current family through the app's server interface. */
    private static void bindGateway(String serial, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("agId", agId());
        map.put("serialNo", serial);
        map.put("serialId", key);
        assertEquals(0, (int) App.server().bingingGateWay(map).toBlocking().single().getCode());
    }

    /** What the gateway hardware sends to the server about one of its devices. */
    private static void report(String gateway, String device, int ddtId, int runStatus, boolean trigger) throws Exception {
        String json = "{\"serialNo\":\"" + gateway + "\",\"serialId\":\"k-" + gateway + "\",\"device\":{\"serialId\":\"" + device
                + "\",\"ddtId\":" + ddtId + ",\"runStatus\":" + runStatus + ",\"powerConsumption\":80,\"trigger\":" + trigger + "}}";
        Request request = new Request.Builder().url(server + "gateway/report")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    /** A family with a bound gateway and the given devices already added by a scan. */
    private static String gatewayWith(int... ddtIds) throws Exception {
        String gateway = "gw" + System.nanoTime();
        bindGateway(gateway, "k-" + gateway);
        for (int i = 0; i < ddtIds.length; i++) {
            report(gateway, gateway + "-" + i, ddtIds[i], 1, false);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("agId", agId());
        App.server().scanEquipment(map).toBlocking().single();
        return gateway;
    }

    /** Adds an open safety plan for today, watching all day, through the app's server interface. */
    private static void addPlan(String name, Integer... deviceIds) {
        Security plan = new Security();
        plan.setAgId(agId());
        plan.setName(name);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        plan.setStartDtStr(today);
        plan.setEndDtStr(today);
        PlanSecurityTime allDay = new PlanSecurityTime();
        allDay.setStartDtStr("00:00:00");
        allDay.setEndDtStr("23:59:59");
        plan.setSmPlanSecurityTimeVOs(Collections.singletonList(allDay));
        List<DmDevice> devices = new ArrayList<>();
        for (Integer id : deviceIds) {
            DmDevice device = new DmDevice();
            device.setId(id);
            devices.add(device);
        }
        plan.setDmDeviceVOList(devices);
        assertEquals(0, (int) App.server().safePlanAdd(plan).toBlocking().single().getCode());
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The texts of all TextViews under the view, in order. */
    private static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    @Test
    public void J41_safetyTabShowsDevicesWarningsAndReloadsWhileInError() throws Exception {
        newMember();
        String gateway = gatewayWith(101, 105);
        report(gateway, gateway + "-1", 105, 5, false);
        openSafeTab();
        waitUntil(() -> text(main, R.id.state_text).contains("报警"));
        assertEquals("设备总数 2", text(main, R.id.num_0));
        assertEquals("正常使用 1", text(main, R.id.num_1));
        assertEquals("异常 1", text(main, R.id.num_2));
        assertEquals("紧急按钮 报警", text(main, R.id.state_text));
        waitUntil(() -> texts(tab.getView()).contains("紧急按钮"));

        // the alarm ends: the card reloads by itself 10 s later
        report(gateway, gateway + "-1", 105, 1, false);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> text(main, R.id.state_text).equals("设备运行正常"));
        assertEquals("异常 0", text(main, R.id.num_2));

        main.findViewById(R.id.handle_0).performClick();
        Intent plans = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SafePlanActivity.class.getName(), plans.getComponent().getClassName());
        main.findViewById(R.id.handle_1).performClick();
        assertEquals(1002, shadowOf(main).getNextStartedActivityForResult().requestCode);
        main.findViewById(R.id.handle_2).performClick();
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void J42_bindsGatewayWithScannedSerialAndTypedKey() throws Exception {
        newMember();
        String serial = "GW" + System.nanoTime();
        openSafeTab();
        main.findViewById(R.id.handle_0).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("BindGatewayDialog") != null);
        BindGatewayDialog dialog = (BindGatewayDialog) main.getSupportFragmentManager().findFragmentByTag("BindGatewayDialog");
        View form = dialog.getView();

        form.findViewById(R.id.scan_code).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", serial));
        assertEquals(serial, ((TextView) form.findViewById(R.id.serial)).getText().toString());
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals("序列号和密钥不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.key)).setText("key");
        form.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> text(main, R.id.num_0).equals("设备总数 0") && main.getSupportFragmentManager().findFragmentByTag("BindGatewayDialog") == null);
        main.findViewById(R.id.handle_1).performClick();
        assertEquals(SafeDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void J43_planListSwitchesOpensAndDeletesPlans() throws Exception {
        newMember();
        gatewayWith();
        addPlan("夜间布防");
        SafePlanActivity plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("夜间布防", text(plans, R.id.name));
        assertTrue(plans.findViewById(R.id.switcher).isSelected());

        plans.findViewById(R.id.switcher).performClick();
        waitUntil(() -> !plans.findViewById(R.id.switcher).isSelected());
        assertEquals(2, (int) onlyPlan().getOpenInd());

        list.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        Security opened = (Security) shadowOf(plans).getNextStartedActivity().getSerializableExtra("SECURITY");
        assertEquals("夜间布防", opened.getName());

        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getChildCount() == 0);
        assertTrue(App.server().safePlanList(new HashMap<>(Collections.singletonMap("agId", agId()))).toBlocking().single().getData().isEmpty());
    }

    /** Picks the hour and minute in the open time picker and confirms. */
    private static void pickTime(int hour, int minute) {
        View picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        TimePicker time = find(picker, TimePicker.class);
        time.setCurrentHour(hour);
        time.setCurrentMinute(minute);
        click(picker, "确定");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the TextView under root that shows the text. */
    private static void click(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** Opens the plan list from the safety tab. */
    private SafePlanActivity openPlans() {
        openSafeTab();
        main.findViewById(R.id.handle_0).performClick();
        return next(main, SafePlanActivity.class);
    }

    /** Chooses the named devices on the device chooser that the screen opened, and hands them back. */
    private static void chooseDevices(Activity screen, String... names) {
        SafePlanDeviceActivity chooser = next(screen, SafePlanDeviceActivity.class);
        RecyclerView list = chooser.findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() > 0);
        for (String name : names) {
            waitUntil(() -> !list.hasPendingAdapterUpdates());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(name)) {
                    list.getChildAt(i).performClick();
                }
            }
        }
        chooser.findViewById(R.id.toolbar_add).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void J44_addsPlanWithTimeWindowRepeatDaysLimitsAndDevices() throws Exception {
        newMember();
        gatewayWith(101, 102);
        SafePlanActivity plans = openPlans();
        plans.findViewById(R.id.menu_right_add_tv).performClick();
        SafePlanAddActivity add = next(plans, SafePlanAddActivity.class);
        ((TextView) add.findViewById(R.id.name)).setText("白天离家");

        add.findViewById(R.id.addRuntime).performClick();
        waitUntil(() -> add.findViewById(R.id.end_time) != null);
        add.findViewById(R.id.start_time).performClick();
        pickTime(8, 30);
        add.findViewById(R.id.end_time).performClick();
        pickTime(17, 0);
        assertEquals("17:00", text(add, R.id.end_time));

        add.findViewById(R.id.repeat_type).performClick();
        View week = shadowOf(add.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView days = week.findViewById(R.id.week_popupwinow);
        waitUntil(() -> days.getChildCount() == 7);
        days.getChildAt(0).findViewById(R.id.week_item).performClick();
        days.getChildAt(6).findViewById(R.id.week_item).performClick();
        week.findViewById(R.id.btnSubmit_click).performClick();
        waitUntil(() -> text(add, R.id.repeat_type).equals("周一,周二,周三,周四,周五"));

        add.findViewById(R.id.add_safe_device).performClick();
        chooseDevices(add, "门磁", "红外探测器");
        waitUntil(() -> add.findViewById(R.id.edit_infrared_time) != null && add.findViewById(R.id.edit_gatemagnetic_time) != null);
        ((TextView) add.findViewById(R.id.edit_infrared_time)).setText("3");
        ((TextView) add.findViewById(R.id.edit_gatemagnetic_time)).setText("30");
        add.findViewById(R.id.text_save).performClick();
        waitUntil(add::isFinishing);

        Security plan = onlyPlan();
        assertEquals("白天离家", plan.getName());
        assertEquals("2,3,4,5,6", plan.getRepeatDays());
        assertEquals("08:30:00", plan.getSmPlanSecurityTimeVOs().get(0).getStartDtStr());
        assertEquals("17:00:00", plan.getSmPlanSecurityTimeVOs().get(0).getEndDtStr());
        assertEquals(3, (int) plan.getWarnLowerLimit());
        assertEquals(30, (int) plan.getWarnTime());
        assertEquals(2, plan.getDmDeviceVOList().size());
        shadowOf(plans).receiveResult(shadowOf(plans).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitUntil(() -> "白天离家".equals(text(plans, R.id.name)));
    }

    /** The current family's devices, as the plan device chooser lists them. */
    private static List<DmDevice> devices() {
        return App.server().safeDeviceList(new HashMap<>(Collections.singletonMap("agId", agId()))).toBlocking().single().getData();
    }

    private static Security onlyPlan() {
        return App.server().safePlanList(new HashMap<>(Collections.singletonMap("agId", agId()))).toBlocking().single().getData().get(0);
    }

    @Test
    public void J45_editsPlanShowingItsStatistics() throws Exception {
        newMember();
        String gateway = gatewayWith(101, 105);
        addPlan("夜间", devices().get(0).getId(), devices().get(1).getId());
        report(gateway, gateway + "-0", 101, 1, true);
        SafePlanActivity plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        SafePlanEditActivity edit = next(plans, SafePlanEditActivity.class);
        waitUntil(() -> edit.findViewById(R.id.plan_warning_count) != null && edit.findViewById(R.id.edit_gatemagnetic_time) != null);
        assertEquals("告警1次", text(edit, R.id.plan_warning_count));
        assertEquals("共1天", text(edit, R.id.plan_count));
        assertFalse(edit.findViewById(R.id.name).isEnabled());

        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(() -> edit.findViewById(R.id.name).isEnabled());
        ((TextView) edit.findViewById(R.id.name)).setText("夜间布防");
        RecyclerView rows = edit.findViewById(R.id.recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("紧急按钮")) {
                rows.getChildAt(i).findViewById(R.id.del_device).performClick();
            }
        }
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !texts(rows).contains("紧急按钮"));
        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Security plan = onlyPlan();
        assertEquals("夜间布防", plan.getName());
        assertEquals(1, plan.getDmDeviceVOList().size());
        assertEquals("门磁", plan.getDmDeviceVOList().get(0).getName());
    }

    @Test
    public void J46_deviceChooserReturnsOnlyTheCheckedDevicesWhichReplaceThePlans() throws Exception {
        newMember();
        gatewayWith(101, 103);
        addPlan("厨房", devices().get(0).getId());
        SafePlanActivity plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        SafePlanEditActivity edit = next(plans, SafePlanEditActivity.class);
        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(() -> edit.findViewById(R.id.add_safe_device).getVisibility() == View.VISIBLE);
        edit.findViewById(R.id.add_safe_device).performClick();

        SafePlanDeviceActivity chooser = next(edit, SafePlanDeviceActivity.class);
        RecyclerView choices = chooser.findViewById(R.id.recycler);
        waitUntil(() -> choices.getChildCount() == 2);
        chooser.findViewById(R.id.toolbar_add).performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
        edit.findViewById(R.id.add_safe_device).performClick();
        chooseDevices(edit, "烟雾报警器");
        RecyclerView rows = edit.findViewById(R.id.recycler);
        waitUntil(() -> texts(rows).contains("烟雾报警器") && !texts(rows).contains("门磁"));
        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("烟雾报警器", onlyPlan().getDmDeviceVOList().get(0).getName());
        assertEquals(1, onlyPlan().getDmDeviceVOList().size());
    }

    /** Opens the device list from the safety tab. */
    private SafeDeviceActivity openDevices() {
        openSafeTab();
        main.findViewById(R.id.handle_1).performClick();
        return next(main, SafeDeviceActivity.class);
    }

    /** Clicks the row of the list that shows the text. */
    private static void clickRow(RecyclerView list, String text, int id) {
        waitUntil(() -> !list.hasPendingAdapterUpdates() && texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                View row = list.getChildAt(i);
                (id == 0 ? row : row.findViewById(id)).performClick();
                return;
            }
        }
    }

    @Test
    public void J47_deviceListFiltersByType() throws Exception {
        newMember();
        String gateway = gatewayWith(101, 101, 104);
        report(gateway, gateway + "-2", 104, 5, false);
        SafeDeviceActivity devices = openDevices();
        RecyclerView types = devices.findViewById(R.id.type);
        RecyclerView list = devices.findViewById(R.id.equipment);
        waitUntil(() -> types.getChildCount() == 6 && list.getChildCount() == 3);
        assertEquals(Arrays.asList("门磁", "80%", "正常", "门磁", "80%", "正常", "燃气报警器", "80%", "报警"), texts(list));

        clickRow(types, "燃气报警器", 0);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("燃气报警器", text(devices, R.id.name));
        clickRow(types, "全部", 0);
        waitUntil(() -> list.getChildCount() == 3);
    }

    @Test
    public void J48_scanAddsTheGatewaysNewDevicesAndPollsTheirList() throws Exception {
        newMember();
        String gateway = gatewayWith(101);
        report(gateway, "new-1", 102, 1, false);
        report(gateway, "new-2", 105, 1, false);
        SafeDeviceActivity devices = openDevices();
        RecyclerView list = devices.findViewById(R.id.equipment);
        waitUntil(() -> list.getChildCount() == 1);

        ShadowChoreographer.setPaused(true); // frames follow the clock only, so the endless spinner lets the looper idle
        devices.findViewById(R.id.toolbar_add).performClick();
        SafeDeviceScanner scanner = next(devices, SafeDeviceScanner.class);
        RecyclerView found = scanner.findViewById(R.id.recycler);
        waitUntil(() -> found.getChildCount() == 2);
        assertEquals(Arrays.asList("红外探测器", "紧急按钮"), texts(found));
        clickRow(found, "紧急按钮", R.id.check);
        waitUntil(() -> !found.hasPendingAdapterUpdates());
        assertTrue(found.getChildAt(1).findViewById(R.id.check).isSelected());
        for (int i = 0; i < 6; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            waitUntil(() -> true);
        }
        assertEquals(View.GONE, scanner.findViewById(R.id.scan_state).getVisibility());

        scanner.findViewById(R.id.toolbar_add).performClick();
        assertEquals(2, ((List<?>) shadowOf(scanner).getResultIntent().getSerializableExtra("extra_safe_device")).size());
        shadowOf(devices).receiveResult(shadowOf(devices).getNextStartedActivityForResult().intent,
                shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitUntil(() -> list.getChildCount() == 3);
    }

    @Test
    public void J49_deviceDetailRenamesDisablesAndDeletesTheDevice() throws Exception {
        newMember();
        gatewayWith(103);
        SafeDeviceActivity devices = openDevices();
        RecyclerView list = devices.findViewById(R.id.equipment);
        clickRow(list, "烟雾报警器", R.id.item_click);
        SafeDeviceInfo info = next(devices, SafeDeviceInfo.class);
        RecyclerView rows = info.findViewById(R.id.recycler);
        waitUntil(() -> texts(rows).contains("烟雾浓度检测"));

        info.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(() -> !rows.hasPendingAdapterUpdates());
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("设备名称")) {
                ((EditText) rows.getChildAt(i).findViewById(R.id.content)).setText("厨房烟感");
            }
        }
        rows.findViewById(R.id.check_box).performClick();
        info.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(info::isFinishing);
        DmDeviceUser saved = App.server().safeEquipmentList(new HashMap<>(Collections.singletonMap("agId", agId()))).toBlocking().single().getData().get(0);
        assertEquals("厨房烟感", saved.getAliasName());
        assertEquals(4, (int) saved.getStatus());
        shadowOf(devices).receiveResult(shadowOf(devices).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitUntil(() -> texts(list).contains("禁用"));

        clickRow(list, "厨房烟感", R.id.item_click);
        SafeDeviceInfo again = next(devices, SafeDeviceInfo.class);
        again.findViewById(R.id.toolbar_back).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(again::isFinishing);
        assertTrue(devices().isEmpty());
    }
}
