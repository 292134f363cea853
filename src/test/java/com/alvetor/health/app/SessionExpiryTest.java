/*
 * Checks what a stale login token does. The same account logs in again through the server API,
 * which leaves the token held by the app stale, and the next server call is answered with code
 * 1004. Starting StartActivity then opens LoginActivity on a new task and finishes StartActivity.
 * The stored login keeps its name but loses its password.
 */
package com.alvetor.health.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.view.activity.StartActivity;
import com.alvetor.health.view.activity.login.LoginActivity;
import com.blankj.utilcode.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class SessionExpiryTest extends AppTestCase {

    @Test
    public void aStaleTokenComesBackAs1004AndSendsTheAppToLogin() throws Exception {
        String phone = newMember();
        // The same account logs in on another device, so the token stored here is stale.
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", phone);
        // The password goes out as the SHA-1 hex string of PASSWORD, lowercased.
        params.put("password", EncryptUtils.encryptSHA1ToString(PASSWORD).toLowerCase());
        App.server().login(params).toBlocking().single();
        Map<String, Object> self = new HashMap<>();
        self.put("aId", App.account().loginInfo().getAId());
        // This call still carries the app's own, now stale token and the stored aId, so the server
        // answers 1004 instead of data.
        assertEquals(1004, (int) App.server().getUserInfo(self).toBlocking().single().getCode());

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity opens the next screen later than setup returns, so wait until the
        // application's shadow has recorded a started activity before taking it.
        waitUntil(() -> shadowOf(App.shared()).peekNextStartedActivity() != null);
        Intent login = shadowOf(App.shared()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(start.isFinishing());
        // After the expiry the stored login row still exists with its login name, while its
        // password is gone.
        assertEquals(phone, LoginDBHelper.getInstance().queryLoginInfo().getLoginName());
        assertNull(LoginDBHelper.getInstance().queryLoginInfo().getPassword());
    }
}
