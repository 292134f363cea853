/*
 * Robolectric tests that run the app's home-safety features against a live test server. The
 * helpers set up server state in two ways: through App.server() calls, and through raw gateway
 * reports posted with OkHttp. The tests then open screens and check view text, started intents and
 * what the server lists afterwards. openSafeTab sets the shared main and tab fields, and tabText,
 * clickOnTab and console read them, so it must run before any of those. A test usually creates a
 * member, binds a gateway with devices, may add a plan or report an alarm, and then walks from the
 * tab into child screens, handing each child's result back itself with receiveResult.
 */
package com.alvetor.health.view.activity.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.DmDeviceUser;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.PlanSecurityTime;
import com.alvetor.health.model.server.vo.Security;
import com.alvetor.health.model.service.RemindService;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.WarningHistoryActivity;
import com.alvetor.health.view.adapter.SafePlanAdapter;
import com.alvetor.health.view.fragment.SafeFragment;
import com.alvetor.health.view.widget.BasePopupWindow;
import com.alvetor.health.view.widget.BindGatewayDialog;
import com.alvetor.health.view.widget.PopupWindowDeviceAdd;
import com.alvetor.health.view.widget.PopupWindowDeviceUpdate;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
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
    /**
     * Set by openSafeTab, or assigned directly where a test needs the main screen without the
     * safety tab; null until then.
     */
    private MainActivity main;
    /**
     * The safety fragment, looked up by its "safe" tag; null until openSafeTab runs, so tabText
     * and clickOnTab fail if called first.
     */
    private SafeFragment tab;

    /** Starts the app and opens its safety tab. */
    private void openSafeTab() {
        main = startApp();
        main.findViewById(R.id.tab_safe).performClick();
        tab = (SafeFragment) main.getSupportFragmentManager().findFragmentByTag("safe");
        // Waits for the device-count label to get text, which means the tab's first load has
        // arrived and later label reads see real values.
        waitUntil(() -> !tabText(R.id.num_0).isEmpty());
    }

    /** The text of the view with this id on the safety tab. */
    private String tabText(int id) {
        TextView view = tab.getView().findViewById(id);
        // Returns an empty string for an absent view, so waitUntil predicates can poll before a
        // view exists instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    private void clickOnTab(int id) {
        // Clicks a view inside the safety fragment; needs openSafeTab first.
        tab.getView().findViewById(id).performClick();
    }

    /** Taps the console button until the tab has loaded and the button has opened the screen. */
    private <T extends Activity> T console(int id, Class<T> screen) {
        // The tap is inside the polled predicate, so a tap made before the tab finished loading,
        // which starts nothing, is simply repeated on the next poll.
        waitUntil(() -> {
            clickOnTab(id);
            // peek leaves the intent queued, so next(main, screen) can still consume it once it
            // matches the wanted class.
            Intent started = shadowOf(main).peekNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(screen.getName());
        });
        return next(main, screen);
    }

    /** The logged-in member's first family, as the server lists it. */
    private static int agId() {
        // Blocks on the server call and takes the first family; throws if the member has none. It
        // is queried on each call, so it follows family changes.
        return App.server().getUserFamilyInfo().toBlocking().single().getData().get(0).getAgId();
    }

    /** Binds a gateway to the family through the app's server interface. */
    private static void bindGateway(int agId, String serial, String key) {
        // The key is sent as serialId next to the serial; a result code other than 0 fails the
        // test during setup.
        Map<String, Object> map = new HashMap<>();
        map.put("agId", agId);
        map.put("serialNo", serial);
        map.put("serialId", key);
        assertEquals(0, (int) App.server().bingingGateWay(map).toBlocking().single().getCode());
    }

    /** What the gateway hardware sends to the server about one of its devices. */
    private static void report(String gateway, String device, int ddtId, int runStatus, boolean trigger) throws Exception {
        // Values go into the JSON unescaped, so ids passed here must not contain quotes or
        // backslashes; the key field repeats the "k-" prefix that gateway() binds with.
        String json = "{\"serialNo\":\"" + gateway + "\",\"serialId\":\"k-" + gateway + "\",\"device\":{\"serialId\":\"" + device
                + "\",\"ddtId\":" + ddtId + ",\"runStatus\":" + runStatus + ",\"powerConsumption\":80,\"trigger\":" + trigger
                + ",\"msg\":\"" + device + " 报警\"}}";
        Request request = new Request.Builder().url(server + "gateway/report")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // Runs synchronously and closes the response without checking its status, which releases
        // the connection.
        new OkHttpClient().newCall(request).execute().close();
    }

    /** Binds a gateway to the member's first family and adds the given devices by a scan. */
    private static String gatewayWith(int... ddtIds) throws Exception {
        return gateway(agId(), ddtIds);
    }

    /** Binds a gateway to the family and adds the given devices by a scan. */
    private static String gateway(int agId, int... ddtIds) throws Exception {
        // nanoTime keeps serials distinct between calls in one run, so each test gets a gateway of
        // its own on the shared server.
        String gateway = "gw" + System.nanoTime();
        bindGateway(agId, gateway, "k-" + gateway);
        // Device serials are the gateway serial plus "-index", reported with runStatus 1 and no
        // trigger; for example gatewayWith(101, 105) reports gw…-0 of type 101 and gw…-1 of type
        // 105, and later reports with those serials change a device's state.
        for (int i = 0; i < ddtIds.length; i++) {
            report(gateway, gateway + "-" + i, ddtIds[i], 1, false);
        }
        // The scan takes the reported devices into the family; J48 shows that devices reported
        // after this scan appear only to a later scan. The scan's result is not checked.
        Map<String, Object> map = new HashMap<>();
        map.put("agId", agId);
        App.server().scanEquipment(map).toBlocking().single();
        return gateway;
    }

    /** Adds an open safety plan for today, watching all day, through the app's server interface. */
    private static void addPlan(String name, Integer... deviceIds) {
        Security plan = new Security();
        plan.setAgId(agId());
        plan.setName(name);
        // Formats today's date in the default time zone and uses it as both the start and end
        // date, so the plan covers only the day the test runs.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        plan.setStartDtStr(today);
        plan.setEndDtStr(today);
        // A 00:00:00–23:59:59 window, so the plan is running whenever the test checks the tab.
        PlanSecurityTime allDay = new PlanSecurityTime();
        allDay.setStartDtStr("00:00:00");
        allDay.setEndDtStr("23:59:59");
        plan.setSmPlanSecurityTimeVOs(Collections.singletonList(allDay));
        // With no ids the plan is saved with an empty device list.
        List<DmDevice> devices = new ArrayList<>();
        for (Integer id : deviceIds) {
            DmDevice device = new DmDevice();
            device.setId(id);
            devices.add(device);
        }
        plan.setDmDeviceVOList(devices);
        assertEquals(0, (int) App.server().safePlanAdd(plan).toBlocking().single().getCode());
    }

    protected static String text(Activity activity, int id) {
        // findViewById returns the first match in the hierarchy, so for a list this reads the
        // first row, as J43 and J47 rely on.
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The texts of all TextViews under the view, in order. */
    private static List<String> texts(View view) {
        // Pre-order, depth first: a TextView (EditText included) adds its own text, a ViewGroup
        // adds its children's texts in child order, and any other view adds nothing. J47 compares
        // against this exact order.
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
        // Two devices, both reported with runStatus 1.
        String gateway = gatewayWith(101, 105);
        // Re-reports the second device with runStatus 5; the counts below then read total 2,
        // normal 1, abnormal 1.
        report(gateway, gateway + "-1", 105, 5, false);
        addPlan("夜间布防");
        openSafeTab();
        // The tab loads asynchronously, so the test waits for the alarm text before reading the
        // counts.
        waitUntil(() -> tabText(R.id.state_text).contains("报警"));
        assertEquals("设备总数 2", tabText(R.id.num_0));
        assertEquals("正常使用 1", tabText(R.id.num_1));
        assertEquals("异常 1", tabText(R.id.num_2));
        assertEquals("紧急按钮 报警", tabText(R.id.state_text));
        waitUntil(() -> texts(tab.getView()).containsAll(Arrays.asList("紧急按钮", "正在运行：夜间布防")));

        // the alarm ends: the card reloads by itself 10 s later
        report(gateway, gateway + "-1", 105, 1, false);
        // The main looper's clock is paused, so advancing it is what lets the delayed reload run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> tabText(R.id.state_text).equals("设备运行正常"));
        assertEquals("异常 0", tabText(R.id.num_2));

        // Opens the family chooser fragment; the three console handles are then tapped in turn.
        clickOnTab(R.id.group_info);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("Chooser") != null);
        clickOnTab(R.id.handle_0);
        // This pops the queued intent, so each following check sees only the intent from the tap
        // just before it.
        ShadowActivity.IntentForResult plans = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1001, plans.requestCode);
        assertEquals(SafePlanActivity.class.getName(), plans.intent.getComponent().getClassName());
        clickOnTab(R.id.handle_1);
        assertEquals(1002, shadowOf(main).getNextStartedActivityForResult().requestCode);
        clickOnTab(R.id.handle_2);
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void J42_bindsGatewayWithScannedSerialAndTypedKey() throws Exception {
        newMember();
        // A fresh member has no gateway, so the first console button opens the bind dialog here,
        // while in J41, with a gateway, it opened the plan list.
        String serial = "GW" + System.nanoTime();
        openSafeTab();
        waitUntil(() -> {
            clickOnTab(R.id.handle_0);
            // Commits the dialog fragment inside the same poll so the tag lookup can find it.
            main.getSupportFragmentManager().executePendingTransactions();
            return main.getSupportFragmentManager().findFragmentByTag("BindGatewayDialog") != null;
        });
        BindGatewayDialog dialog = (BindGatewayDialog) main.getSupportFragmentManager().findFragmentByTag("BindGatewayDialog");
        View form = dialog.getView();

        form.findViewById(R.id.scan_code).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // Hands the scan screen's result back under the "result" extra; the form's serial field
        // must then show it.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", serial));
        assertEquals(serial, ((TextView) form.findViewById(R.id.serial)).getText().toString());
        waitUntil(() -> true); // Butter Knife takes one click per frame
        form.findViewById(R.id.btn_ok).performClick();
        // With the key still empty, confirming only shows the empty-fields toast and keeps the
        // dialog open.
        assertEquals("序列号和密钥不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.key)).setText("key");
        waitUntil(() -> true);
        form.findViewById(R.id.btn_ok).performClick();
        // The dialog closing marks a finished bind.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // bound; the tab reloads
        // Once bound, the second console button opens the device list, which shows that the tab
        // reloaded.
        console(R.id.handle_1, SafeDeviceActivity.class);
    }

    @Test
    public void J43_planListSwitchesOpensAndDeletesPlans() throws Exception {
        newMember();
        // A gateway with no devices is enough for the console to open screens instead of the bind
        // dialog.
        gatewayWith();
        addPlan("夜间布防");
        SafePlanActivity plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("夜间布防", text(plans, R.id.name));
        // A plan added through addPlan shows its switch selected.
        assertTrue(plans.findViewById(R.id.switcher).isSelected());

        plans.findViewById(R.id.switcher).performClick();
        waitUntil(() -> !plans.findViewById(R.id.switcher).isSelected());
        // After the toggle the server keeps the plan with openInd 2.
        assertEquals(2, (int) onlyPlan().getOpenInd());

        list.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        // The edit screen gets the plan as a Serializable extra under "SECURITY".
        Security opened = (Security) shadowOf(plans).getNextStartedActivity().getSerializableExtra("SECURITY");
        assertEquals("夜间布防", opened.getName());

        // A long press asks for confirmation; the positive button deletes, which empties both the
        // list and the server's plan list.
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getChildCount() == 0);
        assertTrue(App.server().safePlanList(new HashMap<>(Collections.singletonMap("agId", agId()))).toBlocking().single().getData().isEmpty());
    }

    @Test
    public void planAdapterSwitchShowsThePlansState() throws Exception {
        newMember();
        gatewayWith();
        addPlan("夜间布防");
        // Builds the adapter outside any list: onCreateViewHolder with a plain FrameLayout parent
        // and view type 0, then binds row 0 by hand.
        SafePlanAdapter adapter = new SafePlanAdapter(startApp());
        adapter.setFamily(App.server().getUserFamilyInfo().toBlocking().single().getData().get(0));
        adapter.setNewData(new ArrayList<>(Collections.singletonList(onlyPlan())));
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        ImageView open = row.getView(R.id.openIV);
        // The icon is compared by the drawable resource it was created from.
        assertEquals(R.drawable.switch_on, shadowOf(open.getDrawable()).getCreatedFromResId());

        open.performClick();
        // The toggle updates the adapter's own data in place, and the row is redrawn with the off
        // icon.
        waitUntil(() -> adapter.getData().get(0).getOpenInd() == 2);
        assertEquals(2, (int) onlyPlan().getOpenInd());
        assertEquals(R.drawable.switch_off, shadowOf(open.getDrawable()).getCreatedFromResId());
    }

    /** Picks the hour and minute in the open time picker and confirms. */
    private static void pickTime(int hour, int minute) {
        // Looks in the most recent dialog's content for the time picker.
        View picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        TimePicker time = find(picker, TimePicker.class);
        time.setCurrentHour(hour);
        time.setCurrentMinute(minute);
        // Clicks the dialog button whose label matches the text.
        click(picker, "确定");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that checks root before its children; returns the first match, or
        // null if none.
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
        // Clicks every matching TextView, not just the first, and keeps searching its children.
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
        return console(R.id.handle_0, SafePlanActivity.class);
    }

    /** Opens the plan list from the safety tab and taps its only plan. */
    private SafePlanEditActivity openOnlyPlan() {
        SafePlanActivity plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        // Consumes the edit-screen intent that the row tap started.
        return next(plans, SafePlanEditActivity.class);
    }

    /** Chooses the named devices on the device chooser that the screen opened, and hands them back. */
    private static void chooseDevices(Activity screen, String... names) {
        // The screen must just have started the chooser; next consumes that intent.
        SafePlanDeviceActivity chooser = next(screen, SafePlanDeviceActivity.class);
        RecyclerView list = chooser.findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() > 0);
        for (String name : names) {
            // Waits before each name so the rows reflect the rebind caused by the previous tap.
            waitUntil(() -> !list.hasPendingAdapterUpdates());
            for (int i = 0; i < list.getChildCount(); i++) {
                // Taps every row whose texts contain the name, so equal names are all toggled.
                if (texts(list.getChildAt(i)).contains(name)) {
                    list.getChildAt(i).performClick();
                }
            }
        }
        chooser.findViewById(R.id.toolbar_add).performClick();
        // The chooser's result is forwarded to the opening screen by hand.
        shadowOf(screen).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void J44_addsPlanWithTimeWindowRepeatDaysLimitsAndDevices() throws Exception {
        newMember();
        // Two devices for the plan to choose from.
        gatewayWith(101, 102);
        SafePlanActivity plans = openPlans();
        plans.findViewById(R.id.menu_right_add_tv).performClick();
        SafePlanAddActivity add = next(plans, SafePlanAddActivity.class);
        ((TextView) add.findViewById(R.id.name)).setText("白天离家");

        // Adds a time row; its start and end views appear only after this.
        add.findViewById(R.id.addRuntime).performClick();
        waitUntil(() -> add.findViewById(R.id.end_time) != null);
        add.findViewById(R.id.start_time).performClick();
        pickTime(8, 30);
        add.findViewById(R.id.end_time).performClick();
        pickTime(17, 0);
        // The field shows hours and minutes, while the server stores seconds too, as checked
        // below.
        assertEquals("17:00", text(add, R.id.end_time));

        add.findViewById(R.id.repeat_type).performClick();
        View week = shadowOf(add.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView days = week.findViewById(R.id.week_popupwinow);
        waitUntil(() -> days.getChildCount() == 7);
        // Taps the first and seventh of the seven day items; the label afterwards lists five days,
        // which the server stores as repeatDays 2,3,4,5,6.
        days.getChildAt(0).findViewById(R.id.week_item).performClick();
        days.getChildAt(6).findViewById(R.id.week_item).performClick();
        week.findViewById(R.id.btnSubmit_click).performClick();
        waitUntil(() -> text(add, R.id.repeat_type).equals("周一,周二,周三,周四,周五"));

        add.findViewById(R.id.add_safe_device).performClick();
        chooseDevices(add, "门磁", "红外探测器");
        // The two limit fields appear only after the chosen devices come back; the asserts below
        // show the infrared field saved as warnLowerLimit 3 and the door-sensor field as warnTime
        // 30.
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
        // Handing RESULT_OK back makes the plan list reload and show the new plan.
        shadowOf(plans).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> "白天离家".equals(text(plans, R.id.name)));
    }

    /** The current family's devices, as the plan device chooser lists them. */
    private static List<DmDevice> devices() {
        // The family's devices; tests index them, expecting the server to return them in a stable
        // order.
        return App.server().safeDeviceList(new HashMap<>(Collections.singletonMap("agId", agId()))).toBlocking().single().getData();
    }

    private static Security onlyPlan() {
        // Throws if the family has no plan.
        return App.server().safePlanList(new HashMap<>(Collections.singletonMap("agId", agId()))).toBlocking().single().getData().get(0);
    }

    @Test
    public void J45_editsPlanShowingItsStatistics() throws Exception {
        newMember();
        String gateway = gatewayWith(101, 105);
        // The plan watches both devices; devices() is queried twice, once for each index.
        addPlan("夜间", devices().get(0).getId(), devices().get(1).getId());
        // A triggered report from the first device is counted as one warning in the plan's
        // statistics.
        report(gateway, gateway + "-0", 101, 1, true);
        SafePlanEditActivity edit = openOnlyPlan();
        waitUntil(() -> edit.findViewById(R.id.plan_warning_count) != null && edit.findViewById(R.id.edit_gatemagnetic_time) != null);
        assertEquals("告警1次", text(edit, R.id.plan_warning_count));
        assertEquals("共1天", text(edit, R.id.plan_count));
        // Fields stay disabled until the first toolbar tap turns on edit mode; the second tap
        // saves.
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
        // Only the first device, of type 101, remains in the saved plan.
        assertEquals("门磁", plan.getDmDeviceVOList().get(0).getName());
    }

    @Test
    public void J46_deviceChooserReturnsOnlyTheCheckedDevicesWhichReplaceThePlans() throws Exception {
        newMember();
        gatewayWith(101, 103);
        addPlan("厨房", devices().get(0).getId());
        SafePlanEditActivity edit = openOnlyPlan();
        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(() -> edit.findViewById(R.id.add_safe_device).getVisibility() == View.VISIBLE);
        edit.findViewById(R.id.add_safe_device).performClick();

        SafePlanDeviceActivity chooser = next(edit, SafePlanDeviceActivity.class);
        RecyclerView choices = chooser.findViewById(R.id.recycler);
        // Both devices are listed.
        waitUntil(() -> choices.getChildCount() == 2);
        // The chooser starts with nothing checked even though the plan has a device, so confirming
        // at once only shows the toast and leaves the chooser open.
        chooser.findViewById(R.id.toolbar_add).performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
        // Opens a second chooser; chooseDevices consumes its intent, and the first one is left
        // open.
        edit.findViewById(R.id.add_safe_device).performClick();
        chooseDevices(edit, "烟雾报警器");
        RecyclerView rows = edit.findViewById(R.id.recycler);
        // The chosen device replaces the plan's earlier one rather than joining it.
        waitUntil(() -> texts(rows).contains("烟雾报警器") && !texts(rows).contains("门磁"));
        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("烟雾报警器", onlyPlan().getDmDeviceVOList().get(0).getName());
        assertEquals(1, onlyPlan().getDmDeviceVOList().size());
    }

    /** Opens the device list from the safety tab. */
    private SafeDeviceActivity openDevices() {
        openSafeTab();
        return console(R.id.handle_1, SafeDeviceActivity.class);
    }

    /** Clicks the row of the list that shows the text. */
    private static void clickRow(RecyclerView list, String text, int id) {
        // Waits until the rows are laid out and one shows the text; an id of 0 taps the row
        // itself, and only the first matching row is tapped.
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
        // Two devices of type 101 and one of type 104.
        String gateway = gatewayWith(101, 101, 104);
        // runStatus 5 puts the third device in alarm.
        report(gateway, gateway + "-2", 104, 5, false);
        SafeDeviceActivity devices = openDevices();
        RecyclerView types = devices.findViewById(R.id.type);
        RecyclerView list = devices.findViewById(R.id.equipment);
        // Waits for both lists: six type filters and three device rows.
        waitUntil(() -> types.getChildCount() == 6 && list.getChildCount() == 3);
        // Each row gives name, charge and state; the 80% comes from the powerConsumption that
        // report sends.
        assertEquals(Arrays.asList("门磁", "80%", "正常", "门磁", "80%", "正常", "燃气报警器", "80%", "报警"), texts(list));

        // Tapping a type filters the list down to that type's one device.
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
        // Reported after gatewayWith's scan, so these two are new to the scanner.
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
        // Ticks the second found device.
        clickRow(found, "紧急按钮", R.id.check);
        waitUntil(() -> !found.hasPendingAdapterUpdates());
        assertTrue(found.getChildAt(1).findViewById(R.id.check).isSelected());
        // Six 15-second steps, 90 s of clock, after which the scan-state view must be gone,
        // meaning the polling has ended.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            waitUntil(() -> true);
        }
        assertEquals(View.GONE, scanner.findViewById(R.id.scan_state).getVisibility());

        scanner.findViewById(R.id.toolbar_add).performClick();
        // The returned list holds both found devices, not only the ticked one.
        assertEquals(2, ((List<?>) shadowOf(scanner).getResultIntent().getSerializableExtra("extra_safe_device")).size());
        shadowOf(devices).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The device list grows from one to three after it gets the result.
        waitUntil(() -> list.getChildCount() == 3);
    }

    @Test
    public void scanPopupsOfferEachFoundDeviceOnce() throws Exception {
        newMember();
        String gateway = gatewayWith();
        MainActivity main = startApp();
        // Both popup kinds go through the same steps.
        for (BasePopupWindow popup : new BasePopupWindow[]{new PopupWindowDeviceAdd(main, true, agId(), null),
                new PopupWindowDeviceUpdate(main, true, agId(), null, null)}) {
            report(gateway, "new-" + popup.getClass().getSimpleName(), 102, 1, false); // a device for this scan to find
            popup.show(main.getWindow().getDecorView());
            RecyclerView found = popup.getContentView().findViewById(R.id.recycler);
            click(popup.getContentView().findViewById(R.id.scanLL));
            // Waits for the first poll to list the reported device.
            waitUntil(() -> found.getAdapter().getItemCount() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)); // the second poll
            waitUntil(() -> true);
            // After the second poll the device is still listed once.
            assertEquals(1, found.getAdapter().getItemCount());
            assertTrue(popup.getContentView().findViewById(R.id.addTV).isShown());
            assertFalse(popup.getContentView().findViewById(R.id.addDeviceBtn).isShown()); // the add-mode button
            popup.dismiss();
        }
    }

    @Test
    public void J49_deviceDetailRenamesDisablesAndDeletesTheDevice() throws Exception {
        newMember();
        gatewayWith(103);
        SafeDeviceActivity devices = openDevices();
        RecyclerView list = devices.findViewById(R.id.equipment);
        // Taps the row's item_click area to open the detail screen.
        clickRow(list, "烟雾报警器", R.id.item_click);
        SafeDeviceInfo info = next(devices, SafeDeviceInfo.class);
        RecyclerView rows = info.findViewById(R.id.recycler);
        waitUntil(() -> texts(rows).contains("烟雾浓度检测"));

        info.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(() -> !rows.hasPendingAdapterUpdates());
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Enters the new alias in the row labelled with the device-name caption.
            if (texts(rows.getChildAt(i)).contains("设备名称")) {
                ((EditText) rows.getChildAt(i).findViewById(R.id.content)).setText("厨房烟感");
            }
        }
        // Toggles the first check box in the rows; after saving, the device has status 4.
        rows.findViewById(R.id.check_box).performClick();
        // the looper runs right after the tap, as on a device: observeOn posts its delivery when
        // the save subscribes, and an answer that came before the looper ran would reach the
        // screen ahead of the progress dialog that the save posts
        click(info.findViewById(R.id.toolbar_edit));
        waitUntil(info::isFinishing);
        // Reads the family's first device from the server to check the saved alias and status.
        DmDeviceUser saved = App.server().safeEquipmentList(new HashMap<>(Collections.singletonMap("agId", agId()))).toBlocking().single().getData().get(0);
        assertEquals("厨房烟感", saved.getAliasName());
        assertEquals(4, (int) saved.getStatus());
        // Handing the result back makes the list reload and show the disabled label.
        shadowOf(devices).receiveResult(info.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> texts(list).contains("禁用"));

        clickRow(list, "厨房烟感", R.id.item_click);
        SafeDeviceInfo again = next(devices, SafeDeviceInfo.class);
        // On this screen the back button asks to delete the device, and confirming removes it from
        // the server.
        again.findViewById(R.id.toolbar_back).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(again::isFinishing);
        assertTrue(devices().isEmpty());
        // back on the main page the tab reloads
        shadowOf(main).receiveResult(devices.getIntent(), Activity.RESULT_CANCELED, null);
        waitUntil(() -> tabText(R.id.num_0).equals("设备总数 0"));
    }

    /** The member's two families: the current one first. */
    private static List<Family> currentAndOther() {
        List<Family> families = new ArrayList<>(App.server().getUserFamilyInfo().toBlocking().single().getData());
        // Expects exactly two families and throws with fewer; the list is reversed when the second
        // one is current, so index 0 is always the current family.
        if (families.get(1).getAgId().equals(App.account().currentFamily().getAgId())) {
            Collections.reverse(families);
        }
        return families;
    }

    @Test
    public void J50_warningHistoryShowsTheCurrentFamilysWarnings() throws Exception {
        newMember();
        createFamily("第二个家");
        // Starts the app without opening the safety tab; the history is reached from the personal
        // tab.
        main = startApp();
        List<Family> families = currentAndOther();
        // Each family gets its own gateway with one device in alarm.
        String mine = gateway(families.get(0).getAgId(), 101);
        report(mine, mine + "-0", 101, 5, false);
        String other = gateway(families.get(1).getAgId(), 103);
        report(other, other + "-0", 103, 5, false);

        main.findViewById(R.id.tab_person).performClick();
        RecyclerView menu = main.getSupportFragmentManager().findFragmentByTag("person").getView().findViewById(R.id.personRecyclerView);
        clickRow(menu, "历史告警", 0);
        WarningHistoryActivity history = next(main, WarningHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getChildCount() > 0);
        waitUntil(() -> !rows.hasPendingAdapterUpdates());
        // Only one row, so the other family's warning is left out.
        assertEquals(1, rows.getChildCount());
        assertTrue(texts(rows).containsAll(Arrays.asList(mine + "-0 报警", "未处理")));
    }

    @Test
    public void J51_safetyAlarmPushSwitchesToItsFamilyAndReloadsTheSafetyTab() throws Exception {
        newMember();
        createFamily("第二个家");
        openSafeTab();
        List<Family> families = currentAndOther();
        // The alarm belongs to the family that is not current.
        String gateway = gateway(families.get(1).getAgId(), 104);
        report(gateway, gateway + "-0", 104, 5, false);
        // The tab still shows the current family, so its count stays 0.
        assertEquals("设备总数 0", tabText(R.id.num_0));
        main.findViewById(R.id.tab_home).performClick();
        // Switching to the home tab hides the safety tab, and the push must bring it back.
        assertTrue(tab.isHidden());

        // the push as MiMessageReceiver hands it to RemindService
        Intent push = new Intent(main, RemindService.class).putExtra("remind_type", "3")
                .putExtra("mess", "{\"agId\":" + families.get(1).getAgId() + "}");
        // Creates the service and delivers the push with flags 0 and start id 1.
        Robolectric.buildService(RemindService.class, push).create().startCommand(0, 1);
        // The tab reloads for the alarm's family and shows its alarm.
        waitUntil(() -> tabText(R.id.state_text).equals("燃气报警器 报警"));
        assertFalse(tab.isHidden());
        // The push also made that family the current one, and the tab shows its name and its
        // single device.
        assertEquals(families.get(1).getAgId(), App.account().currentFamily().getAgId());
        assertEquals(families.get(1).getGroupName(), tabText(R.id.group_name));
        assertEquals("设备总数 1", tabText(R.id.num_0));
    }
}
