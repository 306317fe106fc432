/*
 * Maps LaunchAdBean objects to the LAUNCH_AD_BEAN table, keyed by the MD5 text column. Properties
 * fixes each field's column index and name, and createTable and dropTable manage the schema. The
 * bindValues overloads write an entity into statement parameters, and the readEntity methods read
 * a cursor row back. Column order must match across Properties, the CREATE statement, binding and
 * reading.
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
 * DAO for table "LAUNCH_AD_BEAN".
 */
public class LaunchAdBeanDao extends AbstractDao<LaunchAdBean, String> {

    public static final String TABLENAME = "LAUNCH_AD_BEAN";

    /**
     * Properties of entity LaunchAdBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property index equals column position; only md5 is marked as the primary key.
         */
        public final static Property md5 = new Property(0, String.class, "md5", true, "MD5");
        /**
         * id is stored in the ID column but is not the key; key lookups use md5.
         */
        public final static Property id = new Property(1, long.class, "id", false, "ID");
        public final static Property type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property duration = new Property(3, int.class, "duration", false, "DURATION");
        public final static Property resourceUrl = new Property(4, String.class, "resourceUrl", false, "RESOURCE_URL");
        public final static Property linkUrl = new Property(5, String.class, "linkUrl", false, "LINK_URL");
        public final static Property publishTime = new Property(6, long.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property unPublishTime = new Property(7, long.class, "unPublishTime", false, "UN_PUBLISH_TIME");
        public final static Property showCount = new Property(8, int.class, "showCount", false, "SHOW_COUNT");
    };


    public LaunchAdBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as is instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LAUNCH_AD_BEAN\" (" +
                "\"MD5\" TEXT PRIMARY KEY NOT NULL ," + // 0: md5
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"RESOURCE_URL\" TEXT," + // 4: resourceUrl
                "\"LINK_URL\" TEXT," + // 5: linkUrl
                "\"PUBLISH_TIME\" INTEGER NOT NULL ," + // 6: publishTime
                "\"UN_PUBLISH_TIME\" INTEGER NOT NULL ," + // 7: unPublishTime
                "\"SHOW_COUNT\" INTEGER NOT NULL );"); // 8: showCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAUNCH_AD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LaunchAdBean entity) {
        // Clearing first makes any parameter left unbound below a SQL NULL rather than a value
        // from the previous entity.
        stmt.clearBindings();
 
        String md5 = entity.getMd5();
        // A null md5 stays NULL, which the NOT NULL primary key column rejects on insert.
        if (md5 != null) {
            stmt.bindString(1, md5);
        }
        // Parameters are 1-based, so each property index shifts by one: id (index 1) binds to
        // parameter 2.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getDuration());
 
        String resourceUrl = entity.getResourceUrl();
        if (resourceUrl != null) {
            stmt.bindString(5, resourceUrl);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(6, linkUrl);
        }
        stmt.bindLong(7, entity.getPublishTime());
        stmt.bindLong(8, entity.getUnPublishTime());
        stmt.bindLong(9, entity.getShowCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LaunchAdBean entity) {
        stmt.clearBindings();
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(1, md5);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getDuration());
 
        String resourceUrl = entity.getResourceUrl();
        if (resourceUrl != null) {
            stmt.bindString(5, resourceUrl);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(6, linkUrl);
        }
        stmt.bindLong(7, entity.getPublishTime());
        stmt.bindLong(8, entity.getUnPublishTime());
        stmt.bindLong(9, entity.getShowCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block, read as null if the cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LaunchAdBean readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument overload, so the reading
        // logic lives in one place.
        LaunchAdBean entity = new LaunchAdBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** Reads the columns of the current row into the given entity. */
    @Override
    public void readEntity(Cursor cursor, LaunchAdBean entity, int offset) {
        // offset is where this entity's first column sits in the cursor, so field n is read at
        // offset + n.
        entity.setMd5(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Columns declared NOT NULL are read without a null check.
        entity.setId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setDuration(cursor.getInt(offset + 3));
        entity.setResourceUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLinkUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPublishTime(cursor.getLong(offset + 6));
        entity.setUnPublishTime(cursor.getLong(offset + 7));
        entity.setShowCount(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(LaunchAdBean entity, long rowId) {
        // The key is the MD5 text, not the SQLite row id, so rowId is ignored.
        return entity.getMd5();
    }

    @Override
    public String getKey(LaunchAdBean entity) {
        // Null-safe for the entity, unlike hasKey, which needs a non-null entity.
        return entity != null ? entity.getMd5() : null;
    }

    @Override
    public boolean hasKey(LaunchAdBean entity) {
        return entity.getMd5() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
