package com.alvetor.health.model.db.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvetor.health.model.db.bean.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The single-row login store as LoginDBHelper drives it: replace = delete all, then insert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBHelperTest {

    private static Login login(int aId, String password) {
        Login login = new Login();
        login.setAId(aId);
        login.setToken("tk" + aId);
        login.setKey("key" + aId);
        login.setLoginName("1380000000" + aId);
        login.setPassword(password);
        login.setEasemobLoginId("em" + aId);
        return login;
    }

    private static boolean save(DBHelper<Login> db, Login login) {
        boolean deleted = db.deleteAllData(new Login());
        return db.insertData(login) && deleted;
    }

    @Test
    public void eachSaveLeavesOnlyTheNewLoginAndLogoutKeepsItWithoutPassword() {
        DBHelper<Login> db = new DBHelper<>(RuntimeEnvironment.getApplication());
        assertTrue(db.queryAllData(new Login()).isEmpty());

        assertTrue(save(db, login(1, "secret1")));
        assertTrue(save(db, login(2, "secret2")));
        List<Login> rows = db.queryAllData(new Login());
        assertEquals(1, rows.size());
        Login stored = rows.get(0);
        assertEquals(Integer.valueOf(2), stored.getAId());
        assertEquals("tk2", stored.getToken());
        assertEquals("key2", stored.getKey());
        assertEquals("13800000002", stored.getLoginName());
        assertEquals("secret2", stored.getPassword());
        assertEquals("em2", stored.getEasemobLoginId());

        // App.logout: the stored login is saved again with its password cleared.
        stored.setPassword(null);
        assertTrue(save(db, stored));
        rows = new DBHelper<Login>(RuntimeEnvironment.getApplication()).queryAllData(new Login());
        assertEquals(1, rows.size());
        assertNull(rows.get(0).getPassword());
        assertEquals("tk2", rows.get(0).getToken());

        assertTrue(db.deleteAllData(new Login()));
        assertTrue(db.queryAllData(new Login()).isEmpty());
    }
}
