/*
 * Checks what the app does at startup and where the splash screen sends the user. The first test
 * reads state the App object built before any test code ran: the database file, the queue of
 * started services, the push app id and the BLE handle, and it checks that a new StartActivity
 * joins the app's activity list. The other tests build StartActivity with and without a stored
 * login and follow the activity it starts, polling with waitUntil because routing happens only
 * after the splash request finishes. A stored login with a bad account id is used to reach the
 * error dialog and its retry button.
 */
package com.alvetor.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvetor.health.AppTestCase;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.view.activity.login.LoginActivity;
import com.hyphenate.chat.EMClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

public class StartActivityTest extends AppTestCase {

    @Test
    public void appStartOpensDatabaseStartsServicesRegistersPushAndTracksActivities() {
        App app = App.shared();
        assertTrue(app.getDatabasePath("i-care").exists());
        Set<String> started = new HashSet<>();
        // Each call removes one intent from the shadow's queue and returns null once it is empty,
        // so the loop collects every service action started so far.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(service.getAction());
        }
        assertTrue(started.contains("com.alvetor.health.model.service.LocationService"));
        assertTrue(started.contains("com.alvetor.health.model.service.RemindService"));
        // The push client has to be registered with the app's own id during startup.
        assertEquals(App.APP_ID, MiPushClient.getAppId());
        assertNotNull(App.ble());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(App.am().getActivities().contains(start));
    }

    @Test
    public void withoutStoredLoginTheSplashOpensLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Routing happens after the splash work completes, so the test polls for the started
        // activity.
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        next(start, LoginActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void withStoredLoginTheSplashLoadsUserAndFamiliesAndLogsChatIn() throws Exception {
        String phone = newMember();
        Login login = LoginDBHelper.getInstance().queryLoginInfo();
        startApp();
        assertEquals(phone, App.account().loginUser().getLoginId());
        // The default family name is a fixed prefix plus the phone from index 7 on; for an
        // eleven-digit number, that is its last four digits.
        assertEquals("家" + phone.substring(7), App.account().currentFamily().getGroupName());
        // The chat client is expected to be logged in with the chat id stored in the login record.
        assertEquals(login.getEasemobLoginId(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void aFailedSplashRequestOffersRetry() throws Exception {
        newMember();
        Login login = LoginDBHelper.getInstance().queryLoginInfo();
        int aId = login.getAId();
        // An account id of -1 is saved so the splash request names a user the server does not
        // have, which leads to the error dialog.
        login.setAId(-1);
        LoginDBHelper.getInstance().saveLoginInfo(login);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("用户不存在", dialog.getContentView().getText().toString());

        // The real id is restored before the retry is pressed, so the second request succeeds and
        // the splash moves on to MainActivity.
        login.setAId(aId);
        LoginDBHelper.getInstance().saveLoginInfo(login);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        next(start, MainActivity.class);
    }
}
