/*
 * greenDAO mapping between RemindMessage and the t_remind table. Properties give each field's
 * column and ordinal, and createTable and dropTable manage the schema. bindValues writes an entity
 * into an insert or update statement, and readKey and readEntity read a cursor row back. After an
 * insert the base DAO calls updateKeyAfterInsert so the entity gets its row id.
 */
package com.alvetor.health.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RemindMessageDao extends AbstractDao<RemindMessage, Long> {

    public static final String TABLENAME = "t_remind";

    /**
     * Properties of entity RemindMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals equal the cursor column offsets used in readEntity and are one less than the
         * bind positions in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "_DATE");
        public final static Property UpdateDate = new Property(2, String.class, "updateDate", false, "_UPDATE_DATE");
        public final static Property IsAudio = new Property(3, boolean.class, "isAudio", false, "_IS_AUDIO");
        public final static Property Audio = new Property(4, String.class, "audio", false, "_AUDIO");
        public final static Property Content = new Property(5, String.class, "content", false, "_CONTENT");
        public final static Property IsRemind = new Property(6, boolean.class, "isRemind", false, "_IS_REMIND");
        public final static Property RemindTag = new Property(7, int.class, "remindTag", false, "_REMIND_TAG");
    }


    public RemindMessageDao(DaoConfig config) {
        super(config);
    }
    
    public RemindMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite assign ids; every other column is NOT NULL, so every
        // string field must be non-null when saved.
        db.execSQL("CREATE TABLE " + constraint + "\"t_remind\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_DATE\" TEXT NOT NULL ," + // 1: date
                "\"_UPDATE_DATE\" TEXT NOT NULL ," + // 2: updateDate
                "\"_IS_AUDIO\" INTEGER NOT NULL ," + // 3: isAudio
                "\"_AUDIO\" TEXT NOT NULL ," + // 4: audio
                "\"_CONTENT\" TEXT NOT NULL ," + // 5: content
                "\"_IS_REMIND\" INTEGER NOT NULL ," + // 6: isRemind
                "\"_REMIND_TAG\" INTEGER NOT NULL );"); // 7: remindTag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_remind\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemindMessage entity) {
        // Clearing first leaves the id parameter NULL when the entity has none, so SQLite picks
        // the next id instead of reusing the previous binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are 1-based and follow the column order; bindString gets the value
        // directly, so a null date, updateDate, audio or content is rejected here.
        stmt.bindString(2, entity.getDate());
        stmt.bindString(3, entity.getUpdateDate());
        // Booleans are stored as 1 or 0 and read back with nonzero meaning true.
        stmt.bindLong(4, entity.getIsAudio() ? 1L: 0L);
        stmt.bindString(5, entity.getAudio());
        stmt.bindString(6, entity.getContent());
        stmt.bindLong(7, entity.getIsRemind() ? 1L: 0L);
        stmt.bindLong(8, entity.getRemindTag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemindMessage entity) {
        // These are the same bindings as the DatabaseStatement variant above, and both must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getDate());
        stmt.bindString(3, entity.getUpdateDate());
        stmt.bindLong(4, entity.getIsAudio() ? 1L: 0L);
        stmt.bindString(5, entity.getAudio());
        stmt.bindString(6, entity.getContent());
        stmt.bindLong(7, entity.getIsRemind() ? 1L: 0L);
        stmt.bindLong(8, entity.getRemindTag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RemindMessage readEntity(Cursor cursor, int offset) {
        // The argument order must match RemindMessage's constructor; offset is added to every
        // index, so columns are read relative to where this entity's columns start.
        RemindMessage entity = new RemindMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // date
            cursor.getString(offset + 2), // updateDate
            cursor.getShort(offset + 3) != 0, // isAudio
            cursor.getString(offset + 4), // audio
            cursor.getString(offset + 5), // content
            cursor.getShort(offset + 6) != 0, // isRemind
            cursor.getInt(offset + 7) // remindTag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RemindMessage entity, int offset) {
        // Fills an existing object in place, with the same mapping as the constructing variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getString(offset + 1));
        entity.setUpdateDate(cursor.getString(offset + 2));
        entity.setIsAudio(cursor.getShort(offset + 3) != 0);
        entity.setAudio(cursor.getString(offset + 4));
        entity.setContent(cursor.getString(offset + 5));
        entity.setIsRemind(cursor.getShort(offset + 6) != 0);
        entity.setRemindTag(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RemindMessage entity, long rowId) {
        // Writes the generated row id back so the saved entity can be updated or deleted by key;
        // the first insert into an empty table gives id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RemindMessage entity) {
        // A null entity gives null instead of throwing; hasKey below does not accept null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RemindMessage entity) {
        // An entity with no id counts as not stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() on existing rows.
        return true;
    }
    
}
