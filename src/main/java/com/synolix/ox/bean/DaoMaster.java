/*
 * Defines the greenDAO schema at version 1, with three tables and the session factory for it. The
 * static helpers create or drop every table in the same order, and OpenHelper creates them on
 * first open. The DaoMaster constructor registers each DAO class so that newSession can hand their
 * configs to a DaoSession.
 */
package com.synolix.ox.bean;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LaunchAdBeanDao.createTable(db, ifNotExists);
        ThirdLoginResultDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        LaunchAdBeanDao.dropTable(db, ifExists);
        ThirdLoginResultDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passes schema version 1; a database stored at a lower version triggers onUpgrade.
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            createAllTables(db, false);
        }
    }

    public DaoMaster(Database db) {
        super(db, 1);
        // Registration fills daoConfigMap, which DaoSession reads by DAO class; a DAO left out
        // here cannot be built by a session.
        registerDaoClass(LaunchAdBeanDao.class);
        registerDaoClass(ThirdLoginResultDao.class);
        registerDaoClass(UserBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to a session-scoped identity cache, so the same row loaded twice in one session
        // yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Drops all tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        protected DevOpenHelper() {
            super(null, null);
        }

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every stored row is lost: all tables are dropped and then recreated empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
