/*
 * Maps Login objects to the t_login table for greenDAO. The Properties ordinals, the CREATE TABLE
 * column list, the bind positions and the cursor offsets all follow the same order, from id first
 * to easemobPassword last. greenDAO calls bindValues to fill insert statements, readEntity to
 * build or refresh entities from query rows, and updateKeyAfterInsert to copy the new row id back.
 * Changing a field means changing every one of these places in step.
 */
package com.alvetor.health.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alvetor.health.model.db.bean.Login;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the t_login table.
 */
public class LoginDao extends AbstractDao<Login, Long> {

    /**
     * The table name greenDAO uses when it builds SQL. It must match the name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "t_login";

    /**
     * Properties of entity Login.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), stored in column _id. The ordinals here
         * equal the cursor offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AId = new Property(1, Integer.class, "aId", false, "_A_ID");
        public final static Property Token = new Property(2, String.class, "token", false, "_TOKEN");
        public final static Property Key = new Property(3, String.class, "key", false, "_KEY");
        public final static Property LoginName = new Property(4, String.class, "loginName", false, "_LOGIN_NAME");
        public final static Property Password = new Property(5, String.class, "password", false, "_PASSWORD");
        public final static Property AvatarUrl = new Property(6, String.class, "avatarUrl", false, "_AVATAR_URL");
        public final static Property EasemobLoginId = new Property(7, String.class, "easemobLoginId", false, "_EASEMOB_LOGIN_ID");
        public final static Property EasemobPassword = new Property(8, String.class, "easemobPassword", false, "_EASEMOB_PASSWORD");
    }


    public LoginDao(DaoConfig config) {
        super(config);
    }
    
    public LoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating the table again on an existing database does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite assign a new id, never reused, when a row is inserted
        // with a null id.
        db.execSQL("CREATE TABLE " + constraint + "\"t_login\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_A_ID\" INTEGER ," + // 1: aId
                "\"_TOKEN\" TEXT ," + // 2: token
                "\"_KEY\" TEXT ," + // 3: key
                "\"_LOGIN_NAME\" TEXT ," + // 4: loginName
                "\"_PASSWORD\" TEXT ," + // 5: password
                "\"_AVATAR_URL\" TEXT ," + // 6: avatarUrl
                "\"_EASEMOB_LOGIN_ID\" TEXT ," + // 7: easemobLoginId
                "\"_EASEMOB_PASSWORD\" TEXT );"); // 8: easemobPassword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, the drop runs even if the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_login\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Login entity) {
        // Statements are reused across inserts, so the previous entity's bindings are cleared
        // first. Any field skipped below then stays NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Bind positions are one-based, so column ordinal 0 (id) goes to position 1. A null id is
        // left unbound, so the insert gets a fresh id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer aId = entity.getAId();
        // The Integer is widened to long for bindLong. A null value leaves _A_ID as NULL, which
        // readEntity turns back into null.
        if (aId != null) {
            stmt.bindLong(2, aId);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(5, loginName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(7, avatarUrl);
        }
 
        String easemobLoginId = entity.getEasemobLoginId();
        if (easemobLoginId != null) {
            stmt.bindString(8, easemobLoginId);
        }
 
        String easemobPassword = entity.getEasemobPassword();
        if (easemobPassword != null) {
            stmt.bindString(9, easemobPassword);
        }
    }

    /**
     * Uses the same mapping as the DatabaseStatement overload, for a plain SQLite statement. The
     * two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Login entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer aId = entity.getAId();
        if (aId != null) {
            stmt.bindLong(2, aId);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(5, loginName);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(7, avatarUrl);
        }
 
        String easemobLoginId = entity.getEasemobLoginId();
        if (easemobLoginId != null) {
            stmt.bindString(8, easemobLoginId);
        }
 
        String easemobPassword = entity.getEasemobPassword();
        if (easemobPassword != null) {
            stmt.bindString(9, easemobPassword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity block, so it sits at offset + 0. A NULL key
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Login readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 3 the token is
        // read from column 5. Every NULL column becomes a null field.
        Login entity = new Login( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // aId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // loginName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // password
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatarUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // easemobLoginId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // easemobPassword
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Login entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping, overwriting every
        // field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoginName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatarUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEasemobLoginId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEasemobPassword(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Login entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity. hasKey then becomes true, and
        // later updates or deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Login entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Login entity) {
        // An entity without an id has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity and refresh it in
        // place.
        return true;
    }
    
}
