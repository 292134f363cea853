package com.alvetor.health.model.db.helper;

import android.content.Context;

import com.alvetor.health.app.App;
import com.alvetor.health.model.db.bean.Staff;

import java.util.List;

/**
 * Holds at most one Staff row, and caches the first row in a static field.
 */
public class StaffDBHelper extends DBHelper<Staff> {

    private static volatile StaffDBHelper staffDBHelper;

    private static Staff staffInfo;

    private StaffDBHelper(Context context) {
        super(context);
    }

    public static StaffDBHelper getInstance() {

        if (staffDBHelper == null) {
            synchronized (StaffDBHelper.class) {
                if (staffDBHelper == null) {
                    staffDBHelper = new StaffDBHelper(App.shared());
                }
            }
        }

        return staffDBHelper;
    }

    public Staff queryStaffInfo() {

        if (staffInfo == null) {

            // A null or empty result leaves staffInfo null, so the next call queries again.
            List<Staff> loginList = queryAllData(new Staff());
            if (loginList != null && loginList.size() > 0) {
                staffInfo = loginList.get(0);
            }
        }
        return staffInfo;
    }

    /**
     * 保存员工资料
     */
    public boolean saveStaffInfo(Staff staff){

        // Existing rows are deleted before the insert. The cache is reloaded only if both steps
        // succeed. Otherwise this returns false; the cache is cleared if the delete succeeded,
        // and kept if it failed.
        boolean isDelete = deleteAllData(new Staff());
        if (isDelete) {
            staffInfo = null;
        }
        boolean isInsert = insertData(staff);

        if (isDelete && isInsert) {
            staffInfo = null;
            queryStaffInfo();
            return true;
        }
        return false;
    }
}
