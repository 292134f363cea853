package com.alvetor.health.model.db.helper;

import android.content.Context;

import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Login;

import java.util.List;

/**
 * Holds at most one Login row, and caches it in a static field shared by all callers.
 */
public class LoginDBHelper extends DBHelper<Login> {

    private static volatile LoginDBHelper loginDBHelper;

    private static Login loginInfo;

    private LoginDBHelper(Context context) {
        super(context);
    }

    public static LoginDBHelper getInstance() {

        if (loginDBHelper == null) {
            synchronized (LoginDBHelper.class) {
                if (loginDBHelper == null) {
                    loginDBHelper = new LoginDBHelper(App.shared());
                }
            }
        }
        return loginDBHelper;
    }

    public Login queryLoginInfo() {

        // Only the first stored row is cached. An empty table leaves the cache null, so the next
        // call queries again.
        if (loginInfo == null) {
            List<Login> loginList = queryAllData(new Login());
            if (loginList != null && loginList.isEmpty() == false) {
                loginInfo = loginList.get(0);
            }
        }
        return loginInfo;
    }

    public boolean deleteAllData() {
        // The cache is cleared so a later query reloads from the table.
        loginInfo = null;
        return deleteAllData(new Login());
    }

    public boolean saveLoginInfo(Login login) {

        // Replaces all rows with this login. The cache is refreshed only when both the delete and
        // the insert succeed. Otherwise this returns false; the cache is cleared if the delete
        // succeeded, and kept if it failed.
        boolean isDelete = deleteAllData(new Login());
        if (isDelete) {
            loginInfo = null;
        }
        boolean isInsert = insertData(login);
        if (isDelete && isInsert) {
            loginInfo = null;
            queryLoginInfo();
            return true;
        }

        return false;
    }
}
