/*
 * Opens or creates the SQLite file of the metric cache and, when the file is first created, builds
 * its single table and an index on uuid.
 */
package com.duowan.monitor.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The metric cache database: one row per metric waiting to be reported.
 */
class MetricDetailDBHelper extends SQLiteOpenHelper {
    /**
     * Schema version handed to SQLiteOpenHelper; raising it makes onUpgrade run on databases made
     * with an older value.
     */
    private static final int VERSION = 1;

    MetricDetailDBHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS metric_data (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, content BLOB,"
                + " createTime INTEGER, lastSendTime INTEGER, sendCount INTEGER, isSuccess INTEGER)");
        // With this index, lookups by a metric's uuid need not scan the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS metric_data_uuid ON metric_data(uuid)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
