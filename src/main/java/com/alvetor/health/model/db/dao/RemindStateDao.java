/*
 * Maps RemindState objects to the two-column t_remind_state table for greenDAO: id at ordinal 0 in
 * _id, and date at ordinal 1 in _DATE. bindValues fills insert statements, readEntity builds or
 * refreshes entities from cursor rows, and updateKeyAfterInsert writes the assigned row id back.
 * All three use that same column order.
 */
package com.alvetor.health.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the t_remind_state table.
 */
public class RemindStateDao extends AbstractDao<RemindState, Long> {

    public static final String TABLENAME = "t_remind_state";

    /**
     * Properties of entity RemindState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 is both the bind position minus one and the cursor offset that readEntity uses
         * for date.
         */
        public final static Property Date = new Property(1, String.class, "date", false, "_DATE");
    }


    public RemindStateDao(DaoConfig config) {
        super(config);
    }
    
    public RemindStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _DATE is TEXT, so date strings are stored and compared as text. Nothing here checks
        // their format.
        db.execSQL("CREATE TABLE " + constraint + "\"t_remind_state\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_DATE\" TEXT );"); // 1: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_remind_state\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemindState entity) {
        // Clears the previous entity's values, so a null id or date is written as NULL instead of
        // being left over.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 unbound, so the AUTOINCREMENT column gets a new id on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemindState entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RemindState readEntity(Cursor cursor, int offset) {
        // Reads id at offset and date at offset + 1. With offset 0, a row with _id 1 and a date
        // string yields id 1 and that string, and NULL columns yield nulls.
        RemindState entity = new RemindState( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RemindState entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RemindState entity, long rowId) {
        // Stores the new row id in the entity, so later saves update that row instead of inserting
        // another.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RemindState entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RemindState entity) {
        // Decides between insert and update on save: a null id means the state row has not been
        // stored yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
