/*
 * greenDAO session that builds one DAO per entity table from a shared config map. The constructor
 * clones each config so this session gets its own identity scope, creates the DAOs bound to this
 * session and registers them by entity class. Getters hand the DAOs out, and clear empties every
 * scope.
 */
package com.alvetor.health.model.db.dao;

import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.bean.Staff;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig loginDaoConfig;
    private final DaoConfig staffDaoConfig;
    private final DaoConfig remindMessageDaoConfig;
    private final DaoConfig remindStateDaoConfig;
    private final DaoConfig sendNotificationDaoConfig;

    private final LoginDao loginDao;
    private final StaffDao staffDao;
    private final RemindMessageDao remindMessageDao;
    private final RemindStateDao remindStateDao;
    private final SendNotificationDao sendNotificationDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each of the five DAO classes must be a key of the map: a missing one makes get return
        // null and clone throw a NullPointerException. Cloning keeps the scope from being shared
        // with other sessions that use the same map.
        loginDaoConfig = daoConfigMap.get(LoginDao.class).clone();
        loginDaoConfig.initIdentityScope(type);

        staffDaoConfig = daoConfigMap.get(StaffDao.class).clone();
        staffDaoConfig.initIdentityScope(type);

        remindMessageDaoConfig = daoConfigMap.get(RemindMessageDao.class).clone();
        remindMessageDaoConfig.initIdentityScope(type);

        remindStateDaoConfig = daoConfigMap.get(RemindStateDao.class).clone();
        remindStateDaoConfig.initIdentityScope(type);

        sendNotificationDaoConfig = daoConfigMap.get(SendNotificationDao.class).clone();
        sendNotificationDaoConfig.initIdentityScope(type);

        // DAOs are created only after their configs have scopes, since each DAO takes its config
        // at construction.
        loginDao = new LoginDao(loginDaoConfig, this);
        staffDao = new StaffDao(staffDaoConfig, this);
        remindMessageDao = new RemindMessageDao(remindMessageDaoConfig, this);
        remindStateDao = new RemindStateDao(remindStateDaoConfig, this);
        sendNotificationDao = new SendNotificationDao(sendNotificationDaoConfig, this);

        // Registration maps each entity class to its DAO, which the base session uses for its
        // generic insert, load and delete calls.
        registerDao(Login.class, loginDao);
        registerDao(Staff.class, staffDao);
        registerDao(RemindMessage.class, remindMessageDao);
        registerDao(RemindState.class, remindStateDao);
        registerDao(SendNotification.class, sendNotificationDao);
    }

    /**
     * 清空所有 DAO 的实体缓存（identity scope）
     */
    public void clear() {
        // This drops cached entities, not database rows; later loads read fresh objects from the
        // table.
        loginDaoConfig.clearIdentityScope();
        staffDaoConfig.clearIdentityScope();
        remindMessageDaoConfig.clearIdentityScope();
        remindStateDaoConfig.clearIdentityScope();
        sendNotificationDaoConfig.clearIdentityScope();
    }

    public LoginDao getLoginDao() {
        return loginDao;
    }

    public StaffDao getStaffDao() {
        return staffDao;
    }

    public RemindMessageDao getRemindMessageDao() {
        return remindMessageDao;
    }

    public RemindStateDao getRemindStateDao() {
        return remindStateDao;
    }

    public SendNotificationDao getSendNotificationDao() {
        return sendNotificationDao;
    }
}
