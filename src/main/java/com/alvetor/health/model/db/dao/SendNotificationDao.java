/*
 * Maps SendNotification entities to rows of the t_notification table for greenDAO, storing the
 * long id in _id as the primary key and the long count in _COUNT. Writes bind id and then count
 * into statement slots 1 and 2. Reads take them back from cursor columns offset and offset+1. Both
 * directions therefore depend on the column order fixed in Properties and createTable.
 */
package com.alvetor.health.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SendNotificationDao extends AbstractDao<SendNotification, Long> {

    public static final String TABLENAME = "t_notification";

    /**
     * Properties of entity SendNotification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark id as the primary key; the ordinals must match the
         * cursor offsets used in readKey and readEntity.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Count = new Property(1, long.class, "count", false, "_COUNT");
    }


    public SendNotificationDao(DaoConfig config) {
        super(config);
    }

    public SendNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table leaves that table as it is instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"t_notification\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"_COUNT\" INTEGER NOT NULL );"); // 1: count
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_notification\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendNotification entity) {
        // Clearing first keeps values bound for an earlier entity out of a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SendNotification entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset, so with offset 0 it is the _id value in column 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SendNotification readEntity(Cursor cursor, int offset) {
        SendNotification entity = new SendNotification( //
                cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SendNotification entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCount(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SendNotification entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity, so later updates and deletes
        // address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SendNotification entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SendNotification entity) {
        // Any call throws, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may write values back into existing entity
        // instances, as updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

}
