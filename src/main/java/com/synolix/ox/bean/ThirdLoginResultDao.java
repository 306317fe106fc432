/*
 * Maps ThirdLoginResult objects to the THIRD_LOGIN_RESULT table, which has six nullable TEXT
 * columns and no primary key. Properties fixes each column's index and name, and createTable and
 * dropTable manage the schema. The bindValues overloads write fields into statement parameters,
 * and readEntity reads a cursor row back. The key type is Void, so every key method returns null
 * or false.
 */
package com.synolix.ox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "THIRD_LOGIN_RESULT".
*/
public class ThirdLoginResultDao extends AbstractDao<ThirdLoginResult, Void> {

    public static final String TABLENAME = "THIRD_LOGIN_RESULT";

    /**
     * Properties of entity ThirdLoginResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is an ordinary column here, not a key; no property is marked primary.
         */
        public final static Property id = new Property(0, String.class, "id", false, "ID");
        public final static Property username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property secret = new Property(2, String.class, "secret", false, "SECRET");
        public final static Property token = new Property(3, String.class, "token", false, "TOKEN");
        public final static Property avatorUrl = new Property(4, String.class, "avatorUrl", false, "AVATOR_URL");
        public final static Property gender = new Property(5, String.class, "gender", false, "GENDER");
    };


    public ThirdLoginResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as is instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"THIRD_LOGIN_RESULT\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"SECRET\" TEXT," + // 2: secret
                "\"TOKEN\" TEXT," + // 3: token
                "\"AVATOR_URL\" TEXT," + // 4: avatorUrl
                "\"GENDER\" TEXT);"); // 5: gender
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THIRD_LOGIN_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThirdLoginResult entity) {
        // Clearing first lets every null field below bind as SQL NULL instead of keeping a value
        // from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Property n goes to parameter n + 1, since statement parameters are 1-based.
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String secret = entity.getSecret();
        if (secret != null) {
            stmt.bindString(3, secret);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
 
        String avatorUrl = entity.getAvatorUrl();
        if (avatorUrl != null) {
            stmt.bindString(5, avatorUrl);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThirdLoginResult entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String secret = entity.getSecret();
        if (secret != null) {
            stmt.bindString(3, secret);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
 
        String avatorUrl = entity.getAvatorUrl();
        if (avatorUrl != null) {
            stmt.bindString(5, avatorUrl);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the cursor is not touched.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ThirdLoginResult readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload.
        ThirdLoginResult entity = new ThirdLoginResult();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** Reads the columns of the current row into the given entity. */
    @Override
    public void readEntity(Cursor cursor, ThirdLoginResult entity, int offset) {
        // Every column is nullable text, so each read checks for NULL; column n of this entity
        // sits at offset + n.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSecret(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatorUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ThirdLoginResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ThirdLoginResult entity) {
        // Always null, since Void has no other value.
        return null;
    }

    /**
     * Reports no key for any entity, matching getKey's null.
     */
    @Override
    public boolean hasKey(ThirdLoginResult entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
