/*
 * Drives the login screen under Robolectric against StubServer. Each test starts the app through
 * StartActivity and waits for it to hand over to LoginActivity. It then types into fields by id,
 * clicks buttons and checks toasts, the fragment in R.id.container, the login row kept by
 * LoginDBHelper and the next activity started. The helpers build on one another: openLogin feeds
 * registerNew, typeSmsCode asks for a code and reads it back, and followToMain replays the
 * StartActivity intent that LoginActivity starts in order to reach MainActivity.
 */
package com.alvetor.health.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.stub.StubServer;
import com.alvetor.health.view.activity.LoginActivity2;
import com.alvetor.health.view.activity.MWebViewActivity;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.StartActivity;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The login flow: log in, register, reset the password, and create or join a family on the way in. */
public class LoginActivityTest extends AppTestCase {

    /** Launches the app without a stored login; the splash hands over to the login page. */
    private static LoginActivity openLogin() {
        // setup() takes the activity through create, start and resume. The started activity is
        // only picked up by the wait below, not during setup.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Peeking leaves the intent queued so that next can still consume it. Polling covers an
        // activity that is started from queued work rather than inside setup.
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        return next(start, LoginActivity.class);
    }

    /**
     * The current step of the flow is whichever fragment sits in R.id.container. Tests check its
     * type to tell which page is shown.
     */
    private static Fragment page(LoginActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Assumes the id names an EditText in the current layout; a missing id or another view type
     * throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // performClick runs the view's listener at once, on the test thread.
        activity.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    /** Asks for the SMS code on the register/reset page and types the one the stand-in sent. */
    private static void typeSmsCode(LoginActivity login, String phone) {
        type(login, R.id.phone, phone);
        click(login, R.id.get_verify_code);
        // The button's tag becoming non-null is the sign the test waits for that the code request
        // was handled. Only after that is StubServer.lastSmsCode expected to hold a code for this
        // phone.
        waitUntil(() -> login.findViewById(R.id.get_verify_code).getTag() != null);
        type(login, R.id.verify_code, StubServer.lastSmsCode(phone));
    }

    /** Registers a new phone through the register page and arrives at the second step. */
    private static LoginActivity registerNew(String phone) {
        LoginActivity login = openLogin();
        click(login, R.id.register);
        // No wait is needed here: the register page is already in the container when the click
        // returns.
        assertTrue(page(login) instanceof RegisterFragment);
        typeSmsCode(login, phone);
        type(login, R.id.password, PASSWORD);
        ((CheckBox) login.findViewById(R.id.agreement_check)).setChecked(true);
        click(login, R.id.finish);
        // Reaching the second step is what registerNew promises its callers, who then pick create,
        // join or skip there.
        waitUntil(() -> page(login) instanceof RegisterSecondFragment);
        return login;
    }

    private static MainActivity followToMain(LoginActivity login) {
        // getNextStartedActivity consumes the intent. After login, LoginActivity starts
        // StartActivity again, not MainActivity directly.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        // Building StartActivity from that very intent replays what the app does next, which with
        // a stored login hands over to MainActivity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        return next(start, MainActivity.class);
    }

    @Test
    public void logInWithWrongPasswordShowsServerMessageAndRightOneStoresLogin() throws Exception {
        String phone = newPhone();
        signUp(phone);
        LoginActivity login = openLogin();
        type(login, R.id.phone, phone);
        type(login, R.id.password, "wrong99");
        click(login, R.id.login);
        // Until the server's error toast shows, the attempt is still running. Once it has shown,
        // no login row may have been stored.
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LoginDBHelper.getInstance().queryLoginInfo());

        type(login, R.id.password, PASSWORD);
        click(login, R.id.login);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Login stored = LoginDBHelper.getInstance().queryLoginInfo();
        assertEquals(phone, stored.getLoginName());
        // The stored password must equal sha1 of the typed one, so the plain text is not what gets
        // saved.
        assertEquals(sha1(PASSWORD), stored.getPassword());
        MainActivity main = followToMain(login);
        // Casting both ids to int makes the check compare numbers through assertEquals(long, long)
        // rather than boxed objects.
        assertEquals((int) stored.getAId(), (int) App.account().loginUser().getaId());
        assertFalse(main.isFinishing());
    }

    @Test
    public void olderLoginScreenSkipAndScanButtonsWork() {
        // The older login screen is built on its own, without going through StartActivity.
        LoginActivity2 old = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(old, R.id.familyScanBtn);
        assertEquals(CaptureActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        click(old, R.id.skipBtn);
        assertEquals(StartActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWithSmsCodeShowsAgreementAndSkipsToMain() throws Exception {
        String phone = newPhone();
        LoginActivity login = openLogin();
        click(login, R.id.register);
        click(login, R.id.agreement_text);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(MWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement page URL is the server base address followed by auth/protocol.
        assertEquals(server + "auth/protocol", agreement.getStringExtra("url"));

        typeSmsCode(login, phone);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.finish);
        // Read without waiting: the unchecked-agreement toast is shown inside the click itself.
        assertEquals("请先阅读《孝行通》协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.agreement_check)).setChecked(true);
        click(login, R.id.finish);
        waitUntil(() -> page(login) instanceof RegisterSecondFragment);
        // The login row is already stored after step one, before any family is chosen.
        assertEquals(phone, LoginDBHelper.getInstance().queryLoginInfo().getLoginName());

        click(login, R.id.skip_step);
        followToMain(login);
    }

    @Test
    public void resetPasswordLetsTheNewPasswordLogIn() throws Exception {
        String phone = newPhone();
        signUp(phone);
        LoginActivity login = openLogin();
        click(login, R.id.forget_password);
        assertTrue(page(login) instanceof ResetPasswordFragment);
        // The reset page reuses the register layout but hides the agreement row.
        assertEquals(View.GONE, login.findViewById(R.id.agreement).getVisibility());
        typeSmsCode(login, phone);
        type(login, R.id.password, "newpass1");
        click(login, R.id.finish);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(StartActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // A second, fresh launch; the earlier screen's queued intent was consumed above.
        LoginActivity again = openLogin();
        type(again, R.id.phone, phone);
        type(again, R.id.password, "newpass1");
        click(again, R.id.login);
        // The test waits for the stored login rather than for a started activity, so followToMain
        // reads the intent only once login has finished.
        waitUntil(() -> LoginDBHelper.getInstance().queryLoginInfo() != null);
        followToMain(again);
    }

    @Test
    public void createFamilyDuringOnboarding() throws Exception {
        LoginActivity login = registerNew(newPhone());
        // The same id serves two buttons: on the second step it opens CreateFamilyFragment, and on
        // that page the second click below submits the name.
        click(login, R.id.create_family);
        assertTrue(page(login) instanceof CreateFamilyFragment);
        type(login, R.id.family_name, "幸福一家");
        click(login, R.id.create_family);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        followToMain(login);
        assertEquals("幸福一家", App.account().currentFamily().getGroupName());
    }

    @Test
    public void joinFamilyByTypedOrScannedKey() throws Exception {
        // newMember leaves a logged-in member with a family. Its group number is read from the
        // server, then the stored login is wiped so that openLogin shows the login page again.
        newMember();
        String groupNo = App.server().getFamilyUserInfo().toBlocking().single().getData().get(0).getGroupNo();
        LoginDBHelper.getInstance().deleteAllData();

        LoginActivity login = registerNew(newPhone());
        click(login, R.id.join_family);
        assertTrue(page(login) instanceof JoinFamilyFragment);
        // A two-character key is refused at once, with a toast and no request.
        type(login, R.id.family_secret, "12");
        click(login, R.id.join_family);
        assertEquals("家庭密钥不正确，请重新输入", ShadowToast.getTextOfLatestToast());

        click(login, R.id.scan_code);
        Intent scan = shadowOf(login).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer is fed back under the "result" extra, carrying the real group
        // number.
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", groupNo));
        // The scanned key must land in the key field before joining.
        assertEquals(groupNo, ((EditText) login.findViewById(R.id.family_secret)).getText().toString());
        click(login, R.id.join_family);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        followToMain(login);
        assertEquals(groupNo, App.account().currentFamily().getGroupNo());
    }
}
