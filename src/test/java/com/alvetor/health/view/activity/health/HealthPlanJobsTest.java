/*
 * Covers the health plan list, the plan editor and the device chooser, seeding and checking data
 * through the app's server interface instead of the UI alone. addPlan builds a plan in the shape
 * the editor sends and posts it as JSON in a multipart form, and savedPlans reads the user's plans
 * back for the final checks. find, pickDate and findView locate controls inside the editor's form
 * list and its dialogs, and chooseDevices drives the chooser screen. Child screens are reached
 * with next, and their results are handed back by receiveResult with the intent captured by a peek
 * before next takes it; the same intent must be used or the result does not match the request.
 */
package com.alvetor.health.view.activity.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.Health;
import com.alvetor.health.model.server.vo.HealthTime;
import com.alvetor.health.model.server.vo.MeasureData;
import com.alvetor.health.view.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J31-J33: the health plan list, the plan editor and the device chooser. */
public class HealthPlanJobsTest extends HealthScreenCase {

    /** Adds a plan for the logged-in user the way the plan editor sends it. */
    private static void addPlan(String name, int... deviceTypes) {
        Health plan = new Health();
        // The plan belongs to the logged-in user, and the same id is reused below to fetch that
        // user's device types.
        plan.setHaId(App.account().currentUser().getaId());
        plan.setName(name);
        // Start and end use yyyy-MM-dd HH:mm and span a wide range, so the plan is in force
        // whenever the test runs.
        plan.setStartDtStr("2020-01-01 08:00");
        plan.setEndDtStr("2030-01-01 08:00");
        HealthTime time = new HealthTime();
        time.setRemindInd(1);
        time.setRemindTimeStr("08:30");
        plan.setHealthTimeVOList(Collections.singletonList(time));
        // Repeat days are numbered 1 to 7, so this list repeats the plan every day.
        plan.setRepeatDays("1,2,3,4,5,6,7");
        plan.setMeasureType(1);
        plan.setRemindContent("测血压");
        Map<String, Object> query = new HashMap<>();
        query.put("aId", plan.getHaId());
        List<DmDeviceType> devices = new ArrayList<>();
        // Keeps each server device type whose id is among the given ones, in the server's order;
        // ids the server lacks are dropped, and no ids give a plan with no devices.
        for (DmDeviceType type : App.server().healthGetDeviceList(query).toBlocking().single().getData()) {
            for (int id : deviceTypes) if (type.getId() == id) devices.add(type);
        }
        plan.setDmDeviceTypeVOList(devices);
        // The plan goes out as a single "json-data" form part holding the Gson form of the Health
        // object.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("json-data", new Gson().toJson(plan)).build();
        assertEquals(0, (int) App.server().healthAddUserPlan(body).toBlocking().single().getCode());
    }

    /** The current user's plans as the stand-in keeps them. */
    private static List<Health> savedPlans() {
        Map<String, Object> query = new HashMap<>();
        query.put("haId", App.account().currentUser().getaId());
        return App.server().healthGetUserPlanList(query).toBlocking().single().getData();
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view under root whose text contains the given text,
        // ignoring case, so a partial label also counts.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return !views.isEmpty();
    }

    @Test
    public void planListSwitchesOpensAndDeletesAPlan() throws Exception {
        newMember();
        MainActivity main = startApp();
        addPlan("晨间血压");
        HealthPlanActivity plans = open(main, HealthPlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("晨间血压", text(row(list, 0), R.id.name));
        // A new plan starts switched on, which the row shows as a selected switch.
        assertTrue(row(list, 0).findViewById(R.id.switcher).isSelected());

        row(list, 0).findViewById(R.id.switcher).performClick();
        // The view holder is checked first because the row may be unbound for a moment while the
        // list rebinds after the switch request.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null && !row(list, 0).findViewById(R.id.switcher).isSelected());

        Intent edit = tap(plans, list, 0);
        assertEquals(HealthPlanEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("晨间血压", ((Health) edit.getSerializableExtra("extra_health_plan")).getName());

        // A long press asks for confirmation, and its positive button deletes the plan.
        row(list, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, plans.findViewById(R.id.no_data).getVisibility());
    }

    /** The first view with the id among the list's rows, from the given row on. */
    private static <T extends View> T find(RecyclerView list, int id, int fromRow) {
        // Each row is measured and bound through row before it is searched, so rows further down
        // the form are reached too.
        for (int k = fromRow; k < list.getAdapter().getItemCount(); k++) {
            View v = row(list, k).findViewById(id);
            // The cast is unchecked; a view of the wrong type fails only where the caller uses it.
            if (v != null) return (T) v;
        }
        // Reaching here means no row from fromRow on holds the id, which fails the test.
        throw new AssertionError("no view " + id);
    }

    /** Confirms the date picker that a tap opened, moved by the given years. */
    private static void pickDate(View field, int years) {
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker picker = findView(dialog.getWindow().getDecorView(), DatePicker.class);
        // Only the year moves; month and day stay as the picker showed them, so 0 keeps the
        // default date.
        picker.updateDate(picker.getYear() + years, picker.getMonth(), picker.getDayOfMonth());
        ArrayList<View> ok = new ArrayList<>();
        // The dialog's confirm button is found by its label text rather than by id.
        dialog.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // Runs pending main-looper tasks so the form shows the chosen date before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T findView(View root, Class<T> type) {
        // Searches depth first and returns the first match, so root itself wins over its children;
        // null when nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                T v = findView(((ViewGroup) root).getChildAt(k), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** In the device chooser the editor opened, taps the rows and hands the choice back. */
    private static void chooseDevices(HealthPlanEditActivity editor, int... rows) {
        // Peeked before next takes it, because receiveResult below needs the very intent the
        // editor started.
        Intent intent = shadowOf(editor).peekNextStartedActivity();
        HealthDeviceActivity chooser = next(editor, HealthDeviceActivity.class);
        RecyclerView types = chooser.findViewById(R.id.recycler);
        // The chooser lists six device types; waiting for six children makes sure every row is
        // bound before it is tapped.
        waitUntil(() -> types.getChildCount() == 6);
        for (int k : rows) row(types, k).performClick();
        chooser.findViewById(R.id.toolbar_add).performClick();
        // The editor receives whatever code and intent the chooser set when its add button was
        // pressed.
        shadowOf(editor).receiveResult(intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void planEditorAddsAndEditsAPlan() throws Exception {
        newMember();
        HealthPlanActivity plans = open(startApp(), HealthPlanActivity.class);
        plans.findViewById(R.id.new_plan).performClick();
        Intent addIntent = shadowOf(plans).peekNextStartedActivity();
        HealthPlanEditActivity add = next(plans, HealthPlanEditActivity.class);
        RecyclerView form = add.findViewById(R.id.recycler);
        // More than nine children means the editor has laid out its form rows, so the rows used
        // below exist.
        waitUntil(() -> form.getChildCount() > 9);
        ((EditText) row(form, 0).findViewById(R.id.content)).setText("餐后血糖");
        // The start date stays at the picker's default while the end is set one year later.
        pickDate(find(form, R.id.segment_start, 0), 0);
        pickDate(find(form, R.id.segment_end, 0), 1);
        find(form, R.id.repeat_type, 0).performClick();
        PopupWindow week = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView days = week.getContentView().findViewById(R.id.week_popupwinow);
        waitUntil(() -> days.getChildCount() == 7);
        for (int day : new int[]{0, 2, 4, 6}) days.getChildAt(day).findViewById(R.id.week_item).performClick();
        week.getContentView().findViewById(R.id.btnSubmit_click).performClick();
        // Tapping this layout is expected to change the measure type, which the plan is later
        // saved with as 2.
        find(form, R.id.dynamic_content_layout, 0).performClick();
        ((EditText) row(form, 6).findViewById(R.id.content)).setText("饭后两小时测血糖");
        find(form, R.id.add_time, 0).performClick();
        find(form, R.id.add_device, 0).performClick();
        // Chooser row 5 is the device type the saved plan is later checked to carry.
        chooseDevices(add, 5);
        add.findViewById(R.id.new_plan).performClick();
        waitUntil(add::isFinishing);

        shadowOf(plans).receiveResult(addIntent, Activity.RESULT_OK, null);
        RecyclerView list = plans.findViewById(R.id.recycler);
        // Both counts must be 1, so row 0 is bound before it is read or tapped.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        Health saved = savedPlans().get(0);
        assertEquals("餐后血糖", saved.getName());
        // The four day taps above are expected to save as this repeat-day list.
        assertEquals("2,4,6", saved.getRepeatDays());
        assertEquals(2, (int) saved.getMeasureType());
        assertEquals("饭后两小时测血糖", saved.getRemindContent());
        assertEquals(1, saved.getHealthTimeVOList().size());
        assertEquals("血糖仪", saved.getDmDeviceTypeVOList().get(0).getName());

        Intent editIntent = tap(plans, list, 0);
        HealthPlanEditActivity edit = next(plans, HealthPlanEditActivity.class);
        RecyclerView editForm = edit.findViewById(R.id.recycler);
        // The first press of toolbar_edit turns the form editable and the second press saves, in
        // this test and in the two below.
        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(() -> editForm.getChildCount() > 9);
        ((EditText) row(editForm, 0).findViewById(R.id.content)).setText("午后血糖");
        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(edit::isFinishing);
        shadowOf(plans).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitUntil(() -> list.getChildCount() == 1
                && "午后血糖".equals(text(row(list, 0), R.id.name)));
    }

    @Test
    public void deviceChooserStartsWithThePlanDevicesAndReplacesThem() throws Exception {
        newMember();
        MainActivity main = startApp();
        addPlan("晨间血压", 1);
        HealthPlanActivity plans = open(main, HealthPlanActivity.class);
        tapOnlyRow(plans);
        HealthPlanEditActivity edit = next(plans, HealthPlanEditActivity.class);
        RecyclerView form = edit.findViewById(R.id.recycler);
        edit.findViewById(R.id.toolbar_edit).performClick();
        find(form, R.id.add_device, 0).performClick();
        Intent chooserIntent = shadowOf(edit).peekNextStartedActivity();
        // The chooser is opened with the plan's current device ids, here only the id 1 that
        // addPlan gave it.
        assertEquals(Collections.singletonList(1), chooserIntent.getIntegerArrayListExtra("selected_items"));
        HealthDeviceActivity chooser = next(edit, HealthDeviceActivity.class);
        RecyclerView types = chooser.findViewById(R.id.recycler);
        waitUntil(() -> types.getChildCount() == 6);
        // Row 0 starts checked because its id was in selected_items.
        assertTrue(row(types, 0).findViewById(R.id.check).isSelected());
        row(types, 0).performClick();
        chooser.findViewById(R.id.toolbar_add).performClick();
        // With every row unchecked, confirming does nothing and the chooser stays open.
        assertFalse(chooser.isFinishing());
        row(types, 2).performClick();
        chooser.findViewById(R.id.toolbar_add).performClick();
        // With one row checked again, confirming closes the chooser and returns the choice.
        assertTrue(chooser.isFinishing());
        shadowOf(edit).receiveResult(chooserIntent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Runs pending main-looper tasks so the form shows the replaced device list before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(form, "体温计"));
        // The new choice replaces the plan's devices instead of being added to them.
        assertFalse(shows(form, "血压计"));

        edit.findViewById(R.id.toolbar_edit).performClick();
        waitUntil(edit::isFinishing);
        List<DmDeviceType> saved = savedPlans().get(0).getDmDeviceTypeVOList();
        assertEquals(1, saved.size());
        assertEquals("体温计", saved.get(0).getName());
    }

    @Test
    public void planWithAReadingShowsItsReportAndKeepsItsSettings() throws Exception {
        newMember();
        MainActivity main = startApp();
        addPlan("体温监测", 3);
        MeasureData reading = new MeasureData();
        reading.setaId(App.account().currentUser().getaId());
        reading.setDdtId(3);
        // One reading on device type 3, the plan's only device, so the plan now has data for its
        // report.
        reading.setMeasureValues1(Collections.singletonList(36.5));
        assertEquals(0, (int) App.server().healthMeasureAdd(reading).toBlocking().single().getCode());
        HealthPlanActivity plans = open(main, HealthPlanActivity.class);
        tapOnlyRow(plans);
        HealthPlanEditActivity edit = next(plans, HealthPlanEditActivity.class);
        RecyclerView form = edit.findViewById(R.id.recycler);
        find(form, R.id.check_report, 0).performClick();
        HealthReportPreviewActivity report = next(edit, HealthReportPreviewActivity.class);
        // The report screen loads a URL into its WebView, and the test fetches the same URL itself
        // to read the page.
        String url = shadowOf((WebView) report.findViewById(R.id.web_view)).getLastLoadedUrl();
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // The page must name the plan with the report title and show the recorded value; the page
        // itself is the failure message.
        assertTrue(page, page.contains("体温监测 方案报告") && page.contains("36.5"));

        edit.findViewById(R.id.toolbar_edit).performClick();
        ((EditText) row(form, 0).findViewById(R.id.content)).setText("夜间体温");
        edit.findViewById(R.id.toolbar_edit).performClick();
        // A plan that already has a report refuses the save with a toast, and the editor stays
        // open.
        assertEquals("该方案已存在报告，不能修改", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
