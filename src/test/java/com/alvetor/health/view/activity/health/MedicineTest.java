/*
 * Drives the medicine screens of a new member under Robolectric: the plan list by time of day, the
 * plan form, the medicine box and the drug form. Data is added or read through the app's own
 * server interface with blocking calls. The screens are opened from the health tab and from each
 * other, and form rows are found by their title text rather than by position. Each test then
 * checks both the screen and what the server holds.
 */
package com.alvetor.health.view.activity.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;
import okhttp3.MultipartBody;

/** Medicine: plans by time of day (J27), the plan form (J28), the medicine box (J29), a drug (J30). */
@Config(qualifiers = "h4000dp")
public class MedicineTest extends AppTestCase {

    /** The medicine screen of a new member, opened from the health tab's medicine tile. */
    private static HealthMedicineActivity openMedicine() throws Exception {
        return openMedicine(() -> { });
    }

    /** Opens the medicine screen of a new member after first, so that the screen's first load sees what first added. */
    private static HealthMedicineActivity openMedicine(Runnable first) throws Exception {
        // first runs after the member exists and before the app starts, so what it adds is already
        // on the server when the medicine screen first loads.
        newMember();
        first.run();
        MainActivity main = startApp();
        main.findViewById(R.id.tab_health).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("health") != null);
        main.getSupportFragmentManager().findFragmentByTag("health").getView().findViewById(R.id.medication_management).performClick();
        return next(main, HealthMedicineActivity.class);
    }

    /** Adds a plan (one dose at time) of a new drug through the app's server interface. */
    private static void addPlan(String drug, String time) {
        // The json-data form part: a reminder on with text, one item at the given time with dose
        // 2, and a new drug of 20 片 in category 301. Taking one dose leaves 18, as the first test
        // checks.
        String json = "{\"remindInd\":1,\"remindContent\":\"按时吃药\",\"items\":[{\"time\":\"" + time + "\",\"dose\":2}],"
                + "\"userDrugVO\":{\"name\":\"" + drug + "\",\"num\":20,\"unit\":\"片\",\"hptId\":301}}";
        ok(App.server().healthAddUserMedicinePlan(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("json-data", json).build()).toBlocking().single());
    }

    private static void addDrug(String name) {
        // A box drug of 30 粒 in category 302 with remindInd 2; the box shows its amount as 30.0粒.
        String json = "{\"name\":\"" + name + "\",\"remindInd\":2,\"num\":30,\"unit\":\"粒\",\"hptId\":302}";
        ok(App.server().healthAddUserMedicine(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("json-data", json).build()).toBlocking().single());
    }

    private static void ok(RequestResult<?> result) {
        // The server's message becomes the failure text when the code is not 0.
        assertEquals(result.getMsg(), 0, (int) result.getCode());
    }

    private static List<UserDrugPlan> plans() {
        return App.server().getHealthUserMedicinePlanList(new HashMap<>()).toBlocking().single().getData();
    }

    private static List<UserDrug> drugs() {
        return App.server().getUserMedicineBoxList(new HashMap<>()).toBlocking().single().getData();
    }

    /** The row of a list whose view with the given id shows text. */
    private static View row(RecyclerView list, int id, String text) {
        // Only rows attached to the list are searched, which is why the class runs on a 4000 dp
        // tall screen where every row gets laid out. Returns null when nothing matches, so waits
        // can poll it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View row(RecyclerView form, String title) {
        return row(form, R.id.title, title);
    }

    private static void type(RecyclerView form, String title, String text) {
        ((EditText) row(form, title).findViewById(R.id.content)).setText(text);
    }

    /**
     * The dose fields in row order, one per time of day in the plan; rows without an R.id.does
     * field are skipped.
     */
    private static List<EditText> doses(RecyclerView form) {
        List<EditText> doses = new ArrayList<>();
        for (int i = 0; i < form.getChildCount(); i++) {
            EditText does = form.getChildAt(i).findViewById(R.id.does);
            if (does != null) doses.add(does);
        }
        return doses;
    }

    /**
     * Confirms the latest dialog with its positive button.
     */
    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void pickSpinner(RecyclerView form, String title, int which) {
        row(form, title).findViewById(R.id.content_layout).performClick();
        // Clicks item which of the list dialog the row opens, passing which as both position and
        // id.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, which, which);
    }

    private static void pickPhoto(Activity activity) throws Exception {
        // The form must have asked for a photo with the picker's request code. A small file
        // starting with the PNG signature is written to the cache and returned as the only
        // selected path.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CODE, picker.requestCode);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pill.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
    }

    @Test
    public void plansOfTheTimeWindowAreTakenEditedAndDeleted() throws Exception {
        // Six tabs of four hours each: at hour 14 the window is 3 and the plan time 12:10, inside
        // the current tab.
        int window = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 4;
        HealthMedicineActivity medicine = openMedicine(() -> addPlan("降压片", String.format(Locale.CHINA, "%02d:10", window * 4)));
        RecyclerView list = medicine.findViewById(R.id.recycler);
        TabLayout tabs = medicine.findViewById(R.id.time_segment);
        // the tab of the current time is chosen a moment after the screen shows; it lists the plan
        waitUntil(() -> tabs.getSelectedTabPosition() == window && row(list, R.id.name, "降压片") != null);
        assertEquals(6, tabs.getTabCount());
        TextView take = row(list, R.id.name, "降压片").findViewById(R.id.use_state);
        assertEquals("服用", take.getText().toString());

        // Taking a dose is confirmed in a dialog; then the label reads 已服, the button is disabled
        // and 20 minus the dose of 2 leaves 18 in the box.
        take.performClick();
        yes();
        waitUntil(() -> "已服".equals(((TextView) row(list, R.id.name, "降压片").findViewById(R.id.use_state)).getText().toString()));
        assertFalse(row(list, R.id.name, "降压片").findViewById(R.id.use_state).isEnabled());
        assertEquals(18.0, drugs().get(0).getNum(), 0.001);

        row(list, R.id.name, "降压片").findViewById(R.id.edit).performClick();
        // The edit screen starts a moment after the click, so the started-activity queue is polled
        // before taking it.
        waitUntil(() -> shadowOf(medicine).peekNextStartedActivity() != null);
        DrugPlanEditActivity edit = next(medicine, DrugPlanEditActivity.class);
        RecyclerView form = edit.findViewById(R.id.recycler);
        waitUntil(() -> doses(form).size() == 1);
        assertEquals("降压片", ((EditText) row(form, "药品名称").findViewById(R.id.content)).getText().toString());
        // The stored dose 2 shows as 2.0; saving 3 changes the dose and keeps the time unchanged.
        assertEquals("2.0", doses(form).get(0).getText().toString());
        doses(form).get(0).setText("3");
        edit.findViewById(R.id.button_save).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(3.0, plans().get(0).getItems().get(0).getDose(), 0.001);
        assertEquals(String.format(Locale.CHINA, "%02d:10", window * 4), plans().get(0).getItems().get(0).getTime());

        // Deleting, once confirmed, empties the list and shows the no-data view.
        row(list, R.id.name, "降压片").findViewById(R.id.delete).performClick();
        yes();
        waitUntil(() -> medicine.findViewById(R.id.NO_data).getVisibility() == View.VISIBLE);
        assertTrue(plans().isEmpty());
    }

    @Test
    public void aPlanIsMadeFromABoxDrugWithDosesPerTimeAndAVoiceReminder() throws Exception {
        HealthMedicineActivity medicine = openMedicine();
        // The drug is added after the medicine screen has opened, and the plan form finds it when
        // it searches.
        addDrug("维生素C");
        medicine.findViewById(R.id.new_plan).performClick();
        DrugPlanEditActivity add = next(medicine, DrugPlanEditActivity.class);
        RecyclerView form = add.findViewById(R.id.recycler);
        waitUntil(() -> row(form, "药品分类") != null && row(form, "剂量单位") != null && doses(form).size() == 1);

        // the drug from the box: its fields are filled in and locked
        type(form, "药品名称", "维生素");
        // A partial name is searched; picking the first match fills the form from the box drug,
        // with total amount 30.0, and locks that field.
        row(form, "药品名称").findViewById(R.id.search).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        waitUntil(() -> "30.0".equals(((EditText) row(form, "总剂量").findViewById(R.id.content)).getText().toString()));
        assertFalse(row(form, "总剂量").findViewById(R.id.content).isEnabled());

        // twice a day: a dose for each time
        pickSpinner(form, "用药时段", 1);
        // Option 1 of the time slot spinner gives two times a day, so two dose fields appear.
        waitUntil(() -> doses(form).size() == 2);
        doses(form).get(0).setText("1");
        doses(form).get(1).setText("2");

        // a recorded reminder replaces the text
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Switching the input type shows the record button; a 300 ms press records audio, after
        // which a play row appears.
        row(form, "提醒内容").findViewById(R.id.input_type).performClick();
        View record = row(form, "提醒内容").findViewById(R.id.record_button);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(300);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 1, 1, 0));
        waitUntil(() -> row(form, "播放声音") != null);
        // The saved plan has remindInd 1 after this check box is clicked.
        row(form, "是否提醒").findViewById(R.id.check_box).performClick();

        add.findViewById(R.id.button_save).performClick();
        waitUntil(add::isFinishing);
        UserDrugPlan plan = plans().get(0);
        // The plan points to the existing box drug and no second drug is created; its first time
        // is 08:00, its second dose 2.0, and the reminder audio is uploaded as an mp3.
        assertEquals(drugs().get(0).getId(), plan.getUserDrugVO().getId());
        assertEquals(1, drugs().size());
        assertEquals("08:00", plan.getItems().get(0).getTime());
        assertEquals(2.0, plan.getItems().get(1).getDose(), 0.001);
        assertEquals(1, (int) plan.getRemindInd());
        assertTrue(plan.getRemindAudioUrl().endsWith(".mp3"));
    }

    @Test
    public void thePlanFormChecksItsFieldsBeforeSaving() throws Exception {
        HealthMedicineActivity medicine = openMedicine();
        medicine.findViewById(R.id.new_plan).performClick();
        DrugPlanEditActivity add = next(medicine, DrugPlanEditActivity.class);
        RecyclerView form = add.findViewById(R.id.recycler);
        waitUntil(() -> row(form, "药品分类") != null && row(form, "剂量单位") != null && doses(form).size() == 1);
        View save = add.findViewById(R.id.button_save);

        // Each save attempt reports one missing field in a toast, in order: name, dose, reminder
        // text. The total amount is typed along the way, and no plan is stored until every check
        // passes.
        click(save);
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());
        type(form, "药品名称", "钙片");
        type(form, "总剂量", "60");
        click(save);
        assertEquals("请输入剂量", ShadowToast.getTextOfLatestToast());
        // A dose padded with spaces is accepted and saved as 1.0.
        doses(form).get(0).setText(" 1 ");
        click(save);
        assertEquals("请输入提醒内容", ShadowToast.getTextOfLatestToast());
        type(form, "提醒内容", "早饭后");
        assertTrue(plans().isEmpty());

        click(save);
        waitUntil(add::isFinishing);
        assertEquals(1.0, plans().get(0).getItems().get(0).getDose(), 0.001);
    }

    @Test
    public void theBoxListsSearchesDeletesAndOpensDrugs() throws Exception {
        HealthMedicineActivity medicine = openMedicine();
        addDrug("板蓝根");
        addDrug("感冒灵");
        medicine.findViewById(R.id.medicine_box).performClick();
        HealthMedicineBoxActivity box = next(medicine, HealthMedicineBoxActivity.class);
        RecyclerView grid = box.findViewById(R.id.recycler);
        // Both added drugs load into the grid.
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("30.0粒", ((TextView) row(grid, R.id.name, "感冒灵").findViewById(R.id.number)).getText().toString());

        EditText search = box.findViewById(R.id.search_view);
        // Searching by a partial name through the keyboard's search action leaves one match.
        search.setText("板蓝");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> grid.getChildCount() == 1 && row(grid, R.id.name, "板蓝根") != null);

        // After the confirmed delete, the grid shows the other drug and the server holds one.
        row(grid, R.id.name, "板蓝根").findViewById(R.id.delete).performClick();
        yes();
        waitUntil(() -> grid.getChildCount() == 1 && row(grid, R.id.name, "感冒灵") != null);
        assertEquals(1, drugs().size());

        // Edit opens the drug form filled with the stored name and unit.
        row(grid, R.id.name, "感冒灵").findViewById(R.id.edit).performClick();
        RecyclerView form = next(box, DrugEditActivity.class).findViewById(R.id.recycler);
        waitUntil(() -> row(form, "剂量单位") != null && row(form, "药品分类") != null);
        assertEquals("感冒灵", ((TextView) row(form, "药品名称").findViewById(R.id.content)).getText().toString());
        assertEquals("粒", ((TextView) row(form, "剂量单位").findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aDrugIsAddedWithUnitCategoryPhotoAndRefillReminder() throws Exception {
        HealthMedicineActivity medicine = openMedicine();
        medicine.findViewById(R.id.medicine_box).performClick();
        HealthMedicineBoxActivity box = next(medicine, HealthMedicineBoxActivity.class);
        box.findViewById(R.id.new_drug).performClick();
        DrugEditActivity add = next(box, DrugEditActivity.class);
        RecyclerView form = add.findViewById(R.id.recycler);
        waitUntil(() -> row(form, "药品分类") != null && row(form, "剂量单位") != null);

        type(form, "药品名称", "二甲双胍");
        type(form, "总剂量", "100");
        // Unit option 1 is saved as 粒 and category option 1 as hptId 302.
        pickSpinner(form, "剂量单位", 1);
        pickSpinner(form, "药品分类", 1);
        // The row whose content_layout reads 更多 is clicked to reveal the detail rows.
        row(form, R.id.content_layout, "更多").findViewById(R.id.content_layout).performClick(); // the detail fields
        waitUntil(() -> row(form, "药品头像") != null);
        row(form, "药品头像").findViewById(R.id.add_avatar).performClick();
        pickPhoto(add);
        type(form, "厂家", "某药厂");
        // Checking the refill reminder saves remindInd 1.
        row(form, "是否提醒补充").findViewById(R.id.check_box).performClick();
        add.findViewById(R.id.add_box).performClick();
        waitUntil(add::isFinishing);

        // Robolectric does not return the finished form's result to the box, so it is delivered by
        // hand with the form's result code; the box then lists the new drug.
        shadowOf(box).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        RecyclerView grid = box.findViewById(R.id.recycler);
        waitUntil(() -> row(grid, R.id.name, "二甲双胍") != null);
        UserDrug drug = drugs().get(0);
        assertEquals("粒", drug.getUnit());
        assertEquals(302, (int) drug.getHptId());
        assertEquals(100.0, drug.getNum(), 0.001);
        assertEquals("某药厂", drug.getVendor());
        assertEquals(1, (int) drug.getRemindInd());
        // The uploaded avatar keeps the picked file's name.
        assertTrue(drug.getAvatar().endsWith("pill.png"));
    }
}
