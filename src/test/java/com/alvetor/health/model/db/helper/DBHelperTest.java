/*
 * Saves two logins through LoginDBHelper and checks that only the later one remains, with every
 * field intact. Saving that row again with a null password still leaves one row, keeps the token
 * and drops the password. deleteAllData then leaves the store empty.
 */
package com.alvetor.health.model.db.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Login;

import org.junit.Test;

import java.util.List;

/**
 * The single-row login store: LoginDBHelper replaces the row on each save (delete all, then insert).
 */
public class DBHelperTest extends AppTestCase {

    /**
     * Every field derives from aId, so aId 2 gives token tk2, key key2, login name 13800000002 and
     * chat id em2. A row mixed up with another would show at once.
     */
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

    @Test
    public void eachSaveLeavesOnlyTheNewLoginAndLogoutKeepsItWithoutPassword() {
        LoginDBHelper db = LoginDBHelper.getInstance();
        // With no row stored, queryLoginInfo returns null rather than an empty Login.
        assertNull(db.queryLoginInfo());

        assertTrue(db.saveLoginInfo(login(1, "secret1")));
        assertTrue(db.saveLoginInfo(login(2, "secret2")));
        List<Login> rows = db.queryAllData(new Login());
        assertEquals(1, rows.size());
        Login stored = db.queryLoginInfo();
        assertEquals(Integer.valueOf(2), stored.getAId());
        assertEquals("tk2", stored.getToken());
        assertEquals("key2", stored.getKey());
        assertEquals("13800000002", stored.getLoginName());
        assertEquals("secret2", stored.getPassword());
        assertEquals("em2", stored.getEasemobLoginId());

        // App.logout: the stored login is saved again with its password cleared.
        stored.setPassword(null);
        assertTrue(db.saveLoginInfo(stored));
        // Reads through a plain DBHelper over the application, so the table itself is checked and
        // not only LoginDBHelper's query.
        rows = new DBHelper<Login>(App.shared()).queryAllData(new Login());
        assertEquals(1, rows.size());
        assertNull(rows.get(0).getPassword());
        assertEquals("tk2", rows.get(0).getToken());

        // After deleteAllData, queryLoginInfo gives null while queryAllData gives an empty list,
        // not null.
        assertTrue(db.deleteAllData());
        assertNull(db.queryLoginInfo());
        assertTrue(db.queryAllData(new Login()).isEmpty());
    }
}
