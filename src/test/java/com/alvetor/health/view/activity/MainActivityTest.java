/*
 * Runs MainActivity for a fresh member against the app's server. Tab buttons swap the fragments
 * and the toolbar, and an offline reading is uploaded at start. A finished measurement refreshes
 * the body temperature, a group chat message raises the unread badge and an incoming call opens
 * VideoActivity. A RemindAction switches to the safety tab, and reBackMainActivity after a
 * no-permission answer returns the main page to the logged-in user.
 */
package com.alvetor.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.eventbus.RemindAction;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.MeasureData;
import com.alvetor.health.util.MeasureLocalDataUtils;
import com.alvetor.health.view.activity.efamily.VideoActivity;
import com.alvetor.health.view.activity.health.MeasureActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MainActivityTest extends AppTestCase {

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A waitUntil whose condition is always true is used only so that queued work runs before
        // the next check.
        waitUntil(() -> true);
    }

    /**
     * A reading with ddtId 3 and a single value for the logged-in member. No creation time is set,
     * so callers set one when they need it.
     */
    private static MeasureData temperature(double value) {
        MeasureData data = new MeasureData();
        data.setaId(App.account().loginInfo().getAId());
        data.setDdtId(3);
        data.setMeasureValues1(Collections.singletonList(value));
        return data;
    }

    @Test
    public void tabButtonsShowAndHideTheTabs() throws Exception {
        String phone = newMember();
        MainActivity main = startApp();
        // Fragments are found by the tags the activity adds them under, such as home, health and
        // safe.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(home.isVisible());

        click(main, R.id.tab_health);
        assertTrue(home.isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("health").isVisible());
        assertEquals("健康", text(main, R.id.toolbar_title));

        click(main, R.id.tab_family);
        // The family tab shows the default family name: 家 plus the phone's characters from index
        // 7.
        assertEquals("家" + phone.substring(7), text(main, R.id.toolbar_title));
        assertTrue(main.findViewById(R.id.toolbar_album).isShown());

        click(main, R.id.tab_home);
        assertFalse(home.isHidden());
        assertFalse(main.findViewById(R.id.toolbar_album).isShown());
    }

    @Test
    public void offlineReadingIsUploadedAtStartAndAFinishedMeasurementRefreshesHealth() throws Exception {
        newMember();
        MeasureData offline = temperature(36.6);
        // A fixed earlier creation time, as for a reading saved while uploads failed.
        offline.setCreatedDtStr("2024-01-02 08:00");
        MeasureLocalDataUtils.saveOfflineData(offline);
        MainActivity main = startApp();
        // Either null or an empty list counts as the queue having been uploaded.
        waitUntil(() -> MeasureLocalDataUtils.getOfflineData() == null || MeasureLocalDataUtils.getOfflineData().isEmpty());

        click(main, R.id.tab_health);
        waitUntil(() -> "36.6".equals(text(main, R.id.body_temp)));

        // A newer reading goes to the server first, so the health tab can show 37.1 only if it
        // reloads after the measurement result.
        App.server().healthMeasureAdd(temperature(37.1)).toBlocking().single();
        main.getSupportFragmentManager().findFragmentByTag("health").getView().findViewById(R.id.measuring).performClick();
        Intent measure = shadowOf(main).getNextStartedActivity();
        assertEquals(MeasureActivity.class.getName(), measure.getComponent().getClassName());
        // Returns RESULT_OK to MainActivity for the measure request, as MeasureActivity would on
        // finishing.
        shadowOf(main).receiveResult(measure, Activity.RESULT_OK, new Intent(main, MainActivity.class).putExtra("main", ""));
        waitUntil(() -> "37.1".equals(text(main, R.id.body_temp)));
    }

    @Test
    public void familyChatMessageRaisesTheBadgeAndACallOpensTheVideoScreen() throws Exception {
        newMember();
        MainActivity main = startApp();
        click(main, R.id.tab_family);
        View badge = main.findViewById(R.id.unread_msg_number);
        assertFalse(badge.isShown());

        String group = App.account().currentFamily().getChatGroupId();
        // A text message to the current family's chat group, handed to the chat manager as coming
        // from u1, must raise the badge on the family tab.
        EMMessage message = EMMessage.createTxtSendMessage("晚饭吃了吗", group);
        message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().deliverMessage("u1", message);
        waitUntil(badge::isShown);
        assertEquals("1", text(main, R.id.unread_msg_number));

        EMClient.getInstance().callManager().signalIncomingCall("u1", "video");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent call = shadowOf(main).getNextStartedActivity();
        // The call is ended before the assertions, so a failing check does not leave it open.
        EMClient.getInstance().callManager().endCall();
        assertEquals(VideoActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("u1", call.getStringExtra("uid"));
        assertEquals(0, call.getIntExtra("type", -1));
    }

    @Test
    public void aRemindActionShowsTheSafetyTab() throws Exception {
        newMember();
        MainActivity main = startApp();
        // A RemindAction for the current family posted on EventBus switches to the safety tab with
        // its button checked.
        EventBus.getDefault().post(new RemindAction<>(App.account().currentFamily().getAgId()));
        waitUntil(() -> true);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("safe").isVisible());
        assertTrue(((RadioButton) main.findViewById(R.id.tab_safe)).isChecked());
        assertEquals("安全", text(main, R.id.toolbar_title));
    }

    @Test
    public void afterNoPermissionTheMainPageComesBackWithTheLoggedInUser() throws Exception {
        String elder = newMember();
        int elderId = App.account().loginInfo().getAId();
        // The elder's family group number lets the second member join that family.
        String groupNo = App.server().getFamilyUserInfo().toBlocking().single().getData().get(0).getGroupNo();
        newMember();
        Map<String, Object> join = new HashMap<>();
        join.put("groupNo", groupNo);
        App.server().familyJoin(join).toBlocking().single();
        MainActivity main = startApp();
        for (Family family : App.account().getFamilies()) {
            if (groupNo.equals(family.getGroupNo())) {
                // toggle makes the elder the current user of the joined family, so currentUser no
                // longer equals loginUser.
                App.account().from(App.account().getFamilies()).toggle(elderId, family.getAgId());
            }
        }
        assertEquals(elder, App.account().currentUser().getLoginId());
        Activity screen = Robolectric.buildActivity(MWebViewActivity.class).setup().get();

        // A screen got code 22 ("no permission") for the elder.
        App.am().reBackMainActivity();
        assertTrue(screen.isFinishing());
        // reBackMainActivity finishes the other screen but keeps the running MainActivity and
        // starts it again.
        assertFalse(main.isFinishing());
        // MainActivity is singleTask: the system hands it the restart intent.
        Intent back = shadowOf(App.shared()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Passing the recorded intent to onNewIntent clears the no-permission flag and resets the
        // current user to the logged-in member.
        main.onNewIntent(back);
        assertFalse(App.shared().isPromission());
        assertEquals(App.account().loginUser().getaId(), App.account().currentUser().getaId());
    }
}
