package com.alvetor.health.model.db.helper;

import android.content.Context;
import android.util.Log;

import com.alvetor.health.app.App;
import com.alvetor.health.model.db.dao.DaoSession;

import java.util.List;

/**
 * Generic access to the greenDAO entities of the "i-care" database. The sample objects passed in
 * only name the entity class; any entity registered in DaoSession works.
 */
public class DBHelper<T> {

    private static final String TAG = "DBHelper";

    private final DaoSession daoSession;

    public DBHelper(Context context) {
        // The app's own connection to the database (App.db()), opened once in App.onCreate.
        daoSession = App.db().newSession();
    }

    /**
     * All rows of the sample's entity, or null when the query fails.
     */
    @SuppressWarnings("unchecked")
    public List<T> queryAllData(T sample) {
        try {
            return daoSession.loadAll((Class<T>) sample.getClass());
        } catch (Exception e) {
            Log.e(TAG, "queryAllData", e);
            return null;
        }
    }

    public boolean deleteAllData(T sample) {
        try {
            daoSession.deleteAll(sample.getClass());
            return true;
        } catch (Exception e) {
            Log.e(TAG, "deleteAllData", e);
            return false;
        }
    }

    public boolean insertData(T entity) {
        try {
            daoSession.insert(entity);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "insertData", e);
            return false;
        }
    }
}
