/*
 * Maps UserBean entities to rows of USER_BEAN for greenDAO: createTable lays out 42 columns, and
 * the Properties ordinals, the bind indexes in both bindValues overloads and the cursor offsets in
 * readEntity all follow that same column order. The nested ThirdLoginResult is turned into JSON
 * with one shared Gson when binding and parsed back when reading. An insert leaves _id unbound
 * when the entity has no id, and updateKeyAfterInsert then copies SQLite's new row id into the
 * entity.
 */
package com.synolix.ox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN". The row id is the auto-incremented key; the third-party login
 * result is kept as JSON in THIRD_RESULT.
 */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";
    /**
     * One Gson instance serves both bindValues overloads and readEntity; Gson instances are
     * thread-safe, so concurrent DAO calls can share it.
     */
    private static final Gson GSON = new Gson();

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, entity property name, primary key, column name);
         * the ordinal is the column's position, so its bind index is ordinal + 1 and its cursor
         * column is offset + ordinal, e.g. USER_NAME, ordinal 2, binds at 3 and reads at offset +
         * 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive type such as long goes with a NOT NULL column; boxed Long and String go with
         * nullable ones.
         */
        public final static Property HyId = new Property(1, long.class, "hyId", false, "HY_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        /**
         * Declared as String because the column holds JSON text, while the entity's getter returns
         * a ThirdLoginResult; a query on this property compares JSON strings, not fields of the
         * object.
         */
        public final static Property ThirdResult = new Property(3, String.class, "mThirdResult", false, "THIRD_RESULT");
        public final static Property HyPassport = new Property(4, String.class, "hyPassport", false, "HY_PASSPORT");
        public final static Property MId = new Property(5, String.class, "mId", false, "M_ID");
        public final static Property LoginType = new Property(6, String.class, "loginType", false, "LOGIN_TYPE");
        public final static Property LoginChannel = new Property(7, String.class, "loginChannel", false, "LOGIN_CHANNEL");
        public final static Property AccountType = new Property(8, int.class, "accountType", false, "ACCOUNT_TYPE");
        public final static Property AppId = new Property(9, String.class, "appId", false, "APP_ID");
        /**
         * Boxed Long, so its column allows NULL and readEntity can set null.
         */
        public final static Property UserNo = new Property(10, Long.class, "userNo", false, "USER_NO");
        public final static Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        public final static Property AuthIcon = new Property(12, String.class, "authIcon", false, "AUTH_ICON");
        public final static Property AuthInfo = new Property(13, String.class, "authInfo", false, "AUTH_INFO");
        public final static Property Email = new Property(14, String.class, "email", false, "EMAIL");
        public final static Property FaceUrl = new Property(15, String.class, "faceUrl", false, "FACE_URL");
        public final static Property PhoneNumber = new Property(16, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Province = new Property(17, String.class, "province", false, "PROVINCE");
        public final static Property Signature = new Property(18, String.class, "signature", false, "SIGNATURE");
        public final static Property Birthday = new Property(19, long.class, "birthday", false, "BIRTHDAY");
        public final static Property Age = new Property(20, int.class, "age", false, "AGE");
        public final static Property Sex = new Property(21, int.class, "sex", false, "SEX");
        public final static Property Tested = new Property(22, int.class, "tested", false, "TESTED");
        public final static Property LastUpdateFaceTime = new Property(23, long.class, "lastUpdateFaceTime", false, "LAST_UPDATE_FACE_TIME");
        public final static Property LastUpdateNickNameTime = new Property(24, long.class, "lastUpdateNickNameTime", false, "LAST_UPDATE_NICK_NAME_TIME");
        public final static Property UdbId = new Property(25, long.class, "udbId", false, "UDB_ID");
        public final static Property UdbLoginType = new Property(26, int.class, "udbLoginType", false, "UDB_LOGIN_TYPE");
        public final static Property UdbCookieBiztoken = new Property(27, String.class, "udbCookieBiztoken", false, "UDB_COOKIE_BIZTOKEN");
        public final static Property ServerIcetoken = new Property(28, String.class, "serverIcetoken", false, "SERVER_ICETOKEN");
        public final static Property TokenType = new Property(29, int.class, "tokenType", false, "TOKEN_TYPE");
        public final static Property SessionId = new Property(30, String.class, "sessionId", false, "SESSION_ID");
        public final static Property UserId = new Property(31, Long.class, "userId", false, "USER_ID");
        public final static Property Status = new Property(32, int.class, "status", false, "STATUS");
        public final static Property CreateTime = new Property(33, long.class, "createTime", false, "CREATE_TIME");
        public final static Property LastUpdateTime = new Property(34, long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property IsDelete = new Property(35, int.class, "isDelete", false, "IS_DELETE");
        public final static Property LastLoginTime = new Property(36, long.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
        public final static Property LastLoginIp = new Property(37, String.class, "lastLoginIp", false, "LAST_LOGIN_IP");
        public final static Property LastLoginDeviceId = new Property(38, long.class, "lastLoginDeviceId", false, "LAST_LOGIN_DEVICE_ID");
        public final static Property SysReqTime = new Property(39, long.class, "sysReqTime", false, "SYS_REQ_TIME");
        public final static Property UnReadReqTime = new Property(40, long.class, "unReadReqTime", false, "UN_READ_REQ_TIME");
        /**
         * The last ordinal, 41; a new property needs ordinal 42 here, a column at the end of
         * createTable, bind index 43 in both bindValues overloads and cursor offset + 42 in
         * readEntity, all kept in step.
         */
        public final static Property Guid = new Property(41, String.class, "guid", false, "GUID");
    }

    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "USER_BEAN" (...),
        // so calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow ordinal order; NOT NULL marks the primitive properties, and AUTOINCREMENT
        // on _id keeps SQLite from handing out again the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HY_ID\" INTEGER NOT NULL ," + // 1: hyId
                "\"USER_NAME\" TEXT ," + // 2: userName
                "\"THIRD_RESULT\" TEXT ," + // 3: mThirdResult
                "\"HY_PASSPORT\" TEXT ," + // 4: hyPassport
                "\"M_ID\" TEXT ," + // 5: mId
                "\"LOGIN_TYPE\" TEXT ," + // 6: loginType
                "\"LOGIN_CHANNEL\" TEXT ," + // 7: loginChannel
                "\"ACCOUNT_TYPE\" INTEGER NOT NULL ," + // 8: accountType
                "\"APP_ID\" TEXT ," + // 9: appId
                "\"USER_NO\" INTEGER ," + // 10: userNo
                "\"ADDRESS\" TEXT ," + // 11: address
                "\"AUTH_ICON\" TEXT ," + // 12: authIcon
                "\"AUTH_INFO\" TEXT ," + // 13: authInfo
                "\"EMAIL\" TEXT ," + // 14: email
                "\"FACE_URL\" TEXT ," + // 15: faceUrl
                "\"PHONE_NUMBER\" TEXT ," + // 16: phoneNumber
                "\"PROVINCE\" TEXT ," + // 17: province
                "\"SIGNATURE\" TEXT ," + // 18: signature
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 19: birthday
                "\"AGE\" INTEGER NOT NULL ," + // 20: age
                "\"SEX\" INTEGER NOT NULL ," + // 21: sex
                "\"TESTED\" INTEGER NOT NULL ," + // 22: tested
                "\"LAST_UPDATE_FACE_TIME\" INTEGER NOT NULL ," + // 23: lastUpdateFaceTime
                "\"LAST_UPDATE_NICK_NAME_TIME\" INTEGER NOT NULL ," + // 24: lastUpdateNickNameTime
                "\"UDB_ID\" INTEGER NOT NULL ," + // 25: udbId
                "\"UDB_LOGIN_TYPE\" INTEGER NOT NULL ," + // 26: udbLoginType
                "\"UDB_COOKIE_BIZTOKEN\" TEXT ," + // 27: udbCookieBiztoken
                "\"SERVER_ICETOKEN\" TEXT ," + // 28: serverIcetoken
                "\"TOKEN_TYPE\" INTEGER NOT NULL ," + // 29: tokenType
                "\"SESSION_ID\" TEXT ," + // 30: sessionId
                "\"USER_ID\" INTEGER ," + // 31: userId
                "\"STATUS\" INTEGER NOT NULL ," + // 32: status
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 33: createTime
                "\"LAST_UPDATE_TIME\" INTEGER NOT NULL ," + // 34: lastUpdateTime
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 35: isDelete
                "\"LAST_LOGIN_TIME\" INTEGER NOT NULL ," + // 36: lastLoginTime
                "\"LAST_LOGIN_IP\" TEXT ," + // 37: lastLoginIp
                "\"LAST_LOGIN_DEVICE_ID\" INTEGER NOT NULL ," + // 38: lastLoginDeviceId
                "\"SYS_REQ_TIME\" INTEGER NOT NULL ," + // 39: sysReqTime
                "\"UN_READ_REQ_TIME\" INTEGER NOT NULL ," + // 40: unReadReqTime
                "\"GUID\" TEXT);"); // 41: guid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // The statement is reused across entities, so the previous entity's values are cleared
        // first; any parameter not bound below then binds as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // With no id, _id stays NULL and on insert SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Index 2 is ordinal 1 plus one; every bind index in this method is its Property ordinal
        // plus one.
        stmt.bindLong(2, entity.getHyId());
        String userName = entity.getUserName();
        // String columns are bound only when non-null; skipped ones remain NULL after
        // clearBindings.
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        ThirdLoginResult thirdResult = entity.getThirdResult();
        if (thirdResult != null) {
            // The object goes in as Gson JSON text; Gson leaves out null members by default, so a
            // ThirdLoginResult with no fields set is stored as {}.
            stmt.bindString(4, GSON.toJson(thirdResult));
        }
        String hyPassport = entity.getHyPassport();
        if (hyPassport != null) {
            stmt.bindString(5, hyPassport);
        }
        String mId = entity.getMId();
        if (mId != null) {
            stmt.bindString(6, mId);
        }
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(7, loginType);
        }
        String loginChannel = entity.getLoginChannel();
        if (loginChannel != null) {
            stmt.bindString(8, loginChannel);
        }
        // Primitive values bind with no null check, so each NOT NULL column gets a value on every
        // write.
        stmt.bindLong(9, entity.getAccountType());
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(10, appId);
        }
        stmt.bindLong(11, entity.getUserNo());
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
        String authIcon = entity.getAuthIcon();
        if (authIcon != null) {
            stmt.bindString(13, authIcon);
        }
        String authInfo = entity.getAuthInfo();
        if (authInfo != null) {
            stmt.bindString(14, authInfo);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(15, email);
        }
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(16, faceUrl);
        }
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(17, phoneNumber);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(18, province);
        }
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(19, signature);
        }
        // Indexes 20 to 27 are ordinals 19 to 26, all primitive properties with NOT NULL columns.
        stmt.bindLong(20, entity.getBirthday());
        stmt.bindLong(21, entity.getAge());
        stmt.bindLong(22, entity.getSex());
        stmt.bindLong(23, entity.getTested());
        stmt.bindLong(24, entity.getLastUpdateFaceTime());
        stmt.bindLong(25, entity.getLastUpdateNickNameTime());
        stmt.bindLong(26, entity.getUdbId());
        stmt.bindLong(27, entity.getUdbLoginType());
        String udbCookieBiztoken = entity.getUdbCookieBiztoken();
        if (udbCookieBiztoken != null) {
            stmt.bindString(28, udbCookieBiztoken);
        }
        String serverIcetoken = entity.getServerIcetoken();
        if (serverIcetoken != null) {
            stmt.bindString(29, serverIcetoken);
        }
        // TOKEN_TYPE, ordinal 29, is the only primitive between the two text columns around it.
        stmt.bindLong(30, entity.getTokenType());
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(31, sessionId);
        }
        stmt.bindLong(32, entity.getUserId());
        stmt.bindLong(33, entity.getStatus());
        stmt.bindLong(34, entity.getCreateTime());
        stmt.bindLong(35, entity.getLastUpdateTime());
        stmt.bindLong(36, entity.getIsDelete());
        stmt.bindLong(37, entity.getLastLoginTime());
        String lastLoginIp = entity.getLastLoginIp();
        if (lastLoginIp != null) {
            stmt.bindString(38, lastLoginIp);
        }
        // Indexes 39 to 41 are ordinals 38 to 40, all primitive longs with NOT NULL columns.
        stmt.bindLong(39, entity.getLastLoginDeviceId());
        stmt.bindLong(40, entity.getSysReqTime());
        stmt.bindLong(41, entity.getUnReadReqTime());
        String guid = entity.getGuid();
        if (guid != null) {
            // Index 42 is GUID, the last of the 42 parameters.
            stmt.bindString(42, guid);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, against Android's SQLiteStatement;
     * either may serve a write, so any change to a binding must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHyId());
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        ThirdLoginResult thirdResult = entity.getThirdResult();
        if (thirdResult != null) {
            // Same JSON form as the other overload, so a row reads back the same whichever
            // overload wrote it.
            stmt.bindString(4, GSON.toJson(thirdResult));
        }
        String hyPassport = entity.getHyPassport();
        if (hyPassport != null) {
            stmt.bindString(5, hyPassport);
        }
        String mId = entity.getMId();
        if (mId != null) {
            stmt.bindString(6, mId);
        }
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(7, loginType);
        }
        String loginChannel = entity.getLoginChannel();
        if (loginChannel != null) {
            stmt.bindString(8, loginChannel);
        }
        stmt.bindLong(9, entity.getAccountType());
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(10, appId);
        }
        stmt.bindLong(11, entity.getUserNo());
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
        String authIcon = entity.getAuthIcon();
        if (authIcon != null) {
            stmt.bindString(13, authIcon);
        }
        String authInfo = entity.getAuthInfo();
        if (authInfo != null) {
            stmt.bindString(14, authInfo);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(15, email);
        }
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(16, faceUrl);
        }
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(17, phoneNumber);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(18, province);
        }
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(19, signature);
        }
        stmt.bindLong(20, entity.getBirthday());
        stmt.bindLong(21, entity.getAge());
        stmt.bindLong(22, entity.getSex());
        stmt.bindLong(23, entity.getTested());
        stmt.bindLong(24, entity.getLastUpdateFaceTime());
        stmt.bindLong(25, entity.getLastUpdateNickNameTime());
        stmt.bindLong(26, entity.getUdbId());
        stmt.bindLong(27, entity.getUdbLoginType());
        String udbCookieBiztoken = entity.getUdbCookieBiztoken();
        if (udbCookieBiztoken != null) {
            stmt.bindString(28, udbCookieBiztoken);
        }
        String serverIcetoken = entity.getServerIcetoken();
        if (serverIcetoken != null) {
            stmt.bindString(29, serverIcetoken);
        }
        stmt.bindLong(30, entity.getTokenType());
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(31, sessionId);
        }
        stmt.bindLong(32, entity.getUserId());
        stmt.bindLong(33, entity.getStatus());
        stmt.bindLong(34, entity.getCreateTime());
        stmt.bindLong(35, entity.getLastUpdateTime());
        stmt.bindLong(36, entity.getIsDelete());
        stmt.bindLong(37, entity.getLastLoginTime());
        String lastLoginIp = entity.getLastLoginIp();
        if (lastLoginIp != null) {
            stmt.bindString(38, lastLoginIp);
        }
        stmt.bindLong(39, entity.getLastLoginDeviceId());
        stmt.bindLong(40, entity.getSysReqTime());
        stmt.bindLong(41, entity.getUnReadReqTime());
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(42, guid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the first column of the entity's block, so the offset alone points at it; a NULL
        // there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Builds an empty UserBean and fills it through the three-argument overload, so both reads
        // share one column mapping.
        UserBean entity = new UserBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code reads rows
        // whose columns do not begin at 0; column k of this table is read at offset + k.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // Primitive properties are read without an isNull check, relying on their NOT NULL
        // columns.
        entity.setHyId(cursor.getLong(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL column gives a new empty ThirdLoginResult rather than null, so the entity always
        // has one; e.g. an entity saved with none reads back holding an object whose fields are
        // all null, and saving it again stores {} instead of NULL.
        entity.setThirdResult(cursor.isNull(offset + 3) ? new ThirdLoginResult() : GSON.fromJson(cursor.getString(offset + 3), ThirdLoginResult.class));
        entity.setHyPassport(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLoginType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLoginChannel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAccountType(cursor.getInt(offset + 8));
        entity.setAppId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // USER_NO may be NULL, so the value is read as a Long and null passes through to the
        // setter.
        entity.setUserNo(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAuthIcon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAuthInfo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEmail(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFaceUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPhoneNumber(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProvince(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSignature(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // From offset + 19 to offset + 26 the columns are primitive, matching bind indexes 20 to
        // 27 above.
        entity.setBirthday(cursor.getLong(offset + 19));
        entity.setAge(cursor.getInt(offset + 20));
        entity.setSex(cursor.getInt(offset + 21));
        entity.setTested(cursor.getInt(offset + 22));
        entity.setLastUpdateFaceTime(cursor.getLong(offset + 23));
        entity.setLastUpdateNickNameTime(cursor.getLong(offset + 24));
        entity.setUdbId(cursor.getLong(offset + 25));
        entity.setUdbLoginType(cursor.getInt(offset + 26));
        entity.setUdbCookieBiztoken(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setServerIcetoken(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTokenType(cursor.getInt(offset + 29));
        entity.setSessionId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // USER_ID is nullable like USER_NO and is read the same way.
        entity.setUserId(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setStatus(cursor.getInt(offset + 32));
        entity.setCreateTime(cursor.getLong(offset + 33));
        entity.setLastUpdateTime(cursor.getLong(offset + 34));
        entity.setIsDelete(cursor.getInt(offset + 35));
        entity.setLastLoginTime(cursor.getLong(offset + 36));
        entity.setLastLoginIp(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setLastLoginDeviceId(cursor.getLong(offset + 38));
        entity.setSysReqTime(cursor.getLong(offset + 39));
        entity.setUnReadReqTime(cursor.getLong(offset + 40));
        // offset + 41 is the last of the 42 columns this DAO reads for one entity.
        entity.setGuid(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, which SQLite makes an alias of the row id, so the
        // insert's rowId is the new key and is written into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserBean entity) {
        // A null entity gives a null key instead of failing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // greenDAO's save uses this to choose between update and insert: an entity with an id is
        // updated; the entity itself must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type may be updated in place.
        return true;
    }
}
