/*
 * Drives the reminder flow against the app's server. Drug plans added there become RemindMessage
 * rows once RemindService syncs. A time tick with a due reminder makes the service open
 * RemindDialogActivity, or add to that dialog when it is already in front. Push broadcasts either
 * switch to the family they name or reload the reminders. Each case takes the service start the
 * app requested through started() and runs it with a ServiceController, because Robolectric
 * records start requests without running the service.
 */
package com.alvetor.health.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.eventbus.RemindAction;
import com.alvetor.health.model.db.dao.RemindMessage;
import com.alvetor.health.model.db.dao.RemindState;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.view.activity.RemindDialogActivity;
import com.alvetor.health.view.activity.StartActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

/** Reminders (J69, J70, J72): the sync service, the minute tick and the push messages. */
public class RemindServiceTest extends AppTestCase {
    /**
     * Filled by onRemindAction on the posting thread, and only after the test has registered
     * itself with EventBus.
     */
    private final List<RemindAction> actions = new ArrayList<>();

    @Subscribe
    public void onRemindAction(RemindAction action) {
        actions.add(action);
    }

    @Test
    public void serviceStartedByTheAppStoresTheFamilysReminders() throws Exception {
        newMember();
        addDrugPlan("该吃降压药了", "08:00");
        // started() returns the start request the app itself made for RemindService after login,
        // so the service runs with the app's own intent.
        Robolectric.buildService(RemindService.class, started()).create().startCommand(0, 1);
        waitUntil(() -> !reminders().isEmpty());

        RemindMessage today = reminders().get(0);
        assertEquals("该吃降压药了", today.getContent());
        // The plan time is stored on today's date with seconds added, in the form yyyy-MM-dd
        // 08:00:00 in the default locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + " 08:00:00", today.getDate());
        assertEquals(1, today.getRemindTag());
        List<RemindState> state = App.db().newSession().getRemindStateDao().loadAll();
        // The sync also writes a RemindState row whose date equals the update date of the stored
        // message.
        assertEquals(today.getUpdateDate(), state.get(0).getDate());
    }

    @Test
    public void dueReminderOpensTheDialogOrReachesTheOpenOne() throws Exception {
        newMember();
        // Two reminder times, the current minute and the next one, so the first tick finds exactly
        // one reminder due.
        addDrugPlan("量血压", minute(0), minute(1));
        // The subclass parcels each intent it sends, so the dialog's extras hold their own copy of
        // the due list.
        ServiceController<SendingRemindService> service = Robolectric.buildService(SendingRemindService.class,
                started()).create().startCommand(0, 1);
        // Both plan times must be stored before a tick can find one of them due.
        waitUntil(() -> reminders().size() >= 2);

        App.shared().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // The tick broadcast is handled on the main looper; idling it lets the receiver ask for a
        // new service start, which startCommand then runs.
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(started()).startCommand(0, 2);
        Intent dialog = shadowOf(App.shared()).getNextStartedActivity();
        assertEquals(RemindDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertTrue((dialog.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Still holds the due message because the extras were parcelled, even though the service
        // clears its own list after sending.
        ArrayList<RemindMessage> due = dialog.getParcelableArrayListExtra("Remind");
        assertEquals(1, due.size());
        assertEquals("量血压", due.get(0).getContent());

        RemindDialogActivity open = Robolectric.buildActivity(RemindDialogActivity.class, dialog).setup().get();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(open, RemindDialogActivity.class);
        // The shadow ActivityManager is given a single task topped by the open dialog, so the
        // service finds the dialog already in front.
        shadowOf((ActivityManager) open.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        App.shared().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(started()).startCommand(0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The reminders reach the open dialog, whose list now holds two, and no second dialog is
        // started.
        assertEquals(2, ((RecyclerView) open.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertNull(shadowOf(App.shared()).getNextStartedActivity());
        open.findViewById(R.id.closeIV).performClick();
    }

    @Test
    public void pushMessagesReloadRemindersOrOpenTheAlarmedFamily() throws Exception {
        // The member's own family is named 家 plus the phone's characters from index 7. A second
        // family is created so the current family differs from the one the alarm will name.
        String first = "家" + newMember().substring(7);
        createFamily("乙家");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity moving on marks the end of start-up, after which the account's families
        // are known.
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        int agId = 0;
        for (Family f : App.server().getUserFamilyInfo().toBlocking().single().getData()) {
            if (first.equals(f.getGroupName())) agId = f.getAgId();
        }
        // Ensures the switch asserted later is caused by the push, not by the starting state.
        assertNotEquals(agId, (int) App.account().currentFamily().getAgId());
        addDrugPlan("散步", "09:00");
        EventBus.getDefault().register(this);

        // A type 3 push marked clicked, whose mess JSON names agId, is forwarded as a
        // RemindService start carrying remind_type 3.
        App.shared().sendBroadcast(push("com.xiaomi.mipush.RECEIVE_MESSAGE", "3", "{\"agId\":" + agId + "}").putExtra("clicked", true));
        shadowOf(Looper.getMainLooper()).idle();
        Intent alarm = started();
        assertEquals("3", alarm.getStringExtra("remind_type"));
        ServiceController<RemindService> service = Robolectric.buildService(RemindService.class, alarm).create().startCommand(0, 1);
        // By the time a RemindAction has been posted, the current family is the one the alarm
        // named.
        waitUntil(() -> !actions.isEmpty());
        assertEquals(agId, (int) App.account().currentFamily().getAgId());

        // Two reminder rows must be stored before the reload push is sent.
        waitUntil(() -> reminders().size() == 2);
        addDrugPlan("太极", "10:00");
        // A type 2 push that merely arrived is forwarded with its content as notify_content. The
        // plan added just before is not stored yet.
        App.shared().sendBroadcast(push("com.xiaomi.mipush.MESSAGE_ARRIVED", "2", "{}").putExtra("content", "方案已更新"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent reload = started();
        assertEquals("方案已更新", reload.getStringExtra("notify_content"));
        service.withIntent(reload).startCommand(0, 2);
        // Right after the reload start the count is still 2. Advancing the main looper by 5
        // seconds brings it to 4, so the reload runs delayed, within 5 seconds.
        waitUntil(() -> true);
        assertEquals(2, reminders().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> reminders().size() == 4);
    }

    /**
     * The service whose intents leave the process as on a device: parcelled when sent. (Robolectric
     * hands on the intent itself, and the service empties the list in its extras right after sending.)
     */
    public static class SendingRemindService extends RemindService {
        @Override
        public void startActivity(Intent intent) {
            // Parcels the intent before handing it on, unlike Robolectric, which passes the intent
            // object itself.
            super.startActivity(parcelled(intent));
        }

        @Override
        public void sendBroadcast(Intent intent) {
            // Parcels the intent before handing it on, unlike Robolectric, which passes the intent
            // object itself.
            super.sendBroadcast(parcelled(intent));
        }

        /**
         * Writes the intent to a Parcel, rewinds to position 0 and reads it back, giving a copy
         * whose extras share no objects with the original. The parcel is recycled once the copy
         * exists. The extras class loader is set to the one that loaded RemindMessage so its
         * parcelables can be read.
         */
        private static Intent parcelled(Intent intent) {
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            copy.setExtrasClassLoader(RemindMessage.class.getClassLoader());
            return copy;
        }
    }

    /**
     * The payload sits in a Bundle nested under the key extra: remind_type picks the handling,
     * mess carries JSON, and notify_effect is always 1.
     */
    private static Intent push(String action, String type, String mess) {
        Bundle extra = new Bundle();
        extra.putString("remind_type", type);
        extra.putString("mess", mess);
        extra.putString("notify_effect", "1");
        return new Intent(action).putExtra("extra", extra);
    }

    /** The last intent that started the reminder service (by its class or its action). */
    private static Intent started() {
        String name = RemindService.class.getName();
        Intent last = null;
        // Drains every recorded service start, so a later call sees only newer starts, and keeps
        // the last one aimed at RemindService by action or by component.
        for (Intent i; (i = shadowOf(App.shared()).getNextStartedService()) != null; ) {
            if (name.equals(i.getAction()) || (i.getComponent() != null && name.equals(i.getComponent().getClassName()))) {
                last = i;
            }
        }
        assertNotNull("reminder service not started", last);
        return last;
    }

    /**
     * Opens a new database session on each call, so every poll reads the current rows.
     */
    private static List<RemindMessage> reminders() {
        return App.db().newSession().getRemindMessageDao().loadAll();
    }

    private static String minute(int plus) {
        // Multiplying by 60000L keeps the sum in long. With plus 1 at 08:59 this gives 09:00.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis() + plus * 60000L));
    }

    /** Adds a drug plan with reminders at the times (HH:mm), as the drug plan page sends it. */
    private static void addDrugPlan(String content, String... times) {
        StringBuilder items = new StringBuilder();
        // Joins the item objects with commas, each with dose 1. Times 08:00 and 08:01 give two
        // objects separated by a single comma.
        for (String t : times) items.append(items.length() == 0 ? "" : ",").append("{\"time\":\"").append(t).append("\",\"dose\":1}");
        String json = "{\"remindInd\":1,\"remindContent\":\"" + content + "\",\"items\":[" + items + "],\"userDrugVO\":{\"name\":\"药\"}}";
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("json-data", json).build();
        // The upload counts only when the server answers with code 0.
        assertEquals(0, (int) App.server().healthAddUserMedicinePlan(body).toBlocking().single().getCode());
    }
}
