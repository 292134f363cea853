package com.alvetor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.stub.StubServer;
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.StartActivity;
import com.blankj.utilcode.utils.EncryptUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * Runs the app against the server stand-in: the stand-in is started once, the app is pointed at
 * it through the health.server.url setting, and the app's singletons are cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));
    protected static final String PASSWORD = "secret1";
    protected static String server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("health.server.url", server);
        for (String[] f : new String[][]{{LoginDBHelper.class.getName(), "loginDBHelper"}, {LoginDBHelper.class.getName(), "loginInfo"},
                {RequestServer.class.getName(), "requestServer"}, {TTSUtils.class.getName(), "instance"},
                {EventBus.class.getName(), "defaultInstance"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // A tap left pending by an earlier test must not keep Butter Knife's click guard closed.
        Field clickGuard = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clickGuard.setAccessible(true);
        clickGuard.set(null, true);
    }

    /**
     * Lets the requests that a test leaves running answer while its app is still up. An answer
     * posted while the next test's app is being set up would run before Robolectric has an
     * ActivityThread, and a TextView that lays out text then fails.
     */
    @After
    public void letRunningRequestsAnswer() {
        waitUntil(() -> true);
    }

    /** The app's server requests that have not answered yet. */
    private static int runningRequests() {
        try {
            Object handler = Proxy.getInvocationHandler(App.server());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A new phone number for a new account. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Registers an account at the stand-in with the SMS code it sends, as the register page does. */
    protected static void signUp(String phone) throws Exception {
        post("auth/get-auth-code", "{\"phone\":\"" + phone + "\",\"authCodePlace\":1}");
        post("auth/register-elder", "{\"phone\":\"" + phone + "\",\"password\":\"" + sha1(PASSWORD)
                + "\",\"authCode\":\"" + StubServer.lastSmsCode(phone) + "\"}");
    }

    /** Logs in through the app's server interface and stores the login row, as the login page does. */
    protected static Login logIn(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", phone);
        params.put("password", sha1(PASSWORD));
        RequestResult<Login> result = App.server().login(params).toBlocking().single();
        assertEquals(result.getMsg(), 0, (int) result.getCode());
        Login login = result.getData();
        login.setLoginName(phone);
        login.setPassword(sha1(PASSWORD));
        LoginDBHelper.getInstance().saveLoginInfo(login);
        return login;
    }

    /** Creates a family for the logged-in account. */
    protected static void createFamily(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupName", name);
        RequestResult<String> result = App.server().familyCreate(params).toBlocking().single();
        assertEquals(result.getMsg(), 0, (int) result.getCode());
    }

    /** A new account with a family of its own, logged in. */
    protected static String newMember() throws Exception {
        String phone = newPhone();
        signUp(phone);
        logIn(phone);
        createFamily("家" + phone.substring(7));
        return phone;
    }

    /** Starts the app at its launcher screen and follows it to the main page. */
    protected static MainActivity startApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        return next(start, MainActivity.class);
    }

    /**
     * Lets the main looper and the app's background requests run until the condition holds with
     * no request left running, twice in a row, so that a late answer (a screen that loads twice)
     * can't undo what the test goes on from.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        for (int settled = 0; settled < 2; ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            settled = condition.getAsBoolean() && runningRequests() == 0 ? settled + 1 : 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Creates the activity that {@code from} started last, after checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    protected static String sha1(String text) {
        return EncryptUtils.encryptSHA1ToString(text).toLowerCase();
    }
}
