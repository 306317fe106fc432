/*
 * One process-wide instance, got through getInstance, writes report outcomes into the
 * report_result table. insertResult first writes the results held in memory, then the new one, and
 * empties the held list only if no exception is thrown. On an exception, the new result joins the
 * held list through saveResult. isConnected tells whether the writable database opens.
 */
package com.duowan.monitor.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallevex.mtp.api.MTPApi;
import com.duowan.monitor.core.MonitorReportResultHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a row per metric report (size, outcome, what was pending and cached then). While the
 * database cannot be opened, results are held in memory and written once it can.
 */
public class MonitorResultDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "MonitorResultDBHelper";
    /**
     * Built once from the application context, so holding it statically does not keep an activity
     * alive.
     */
    private static MonitorResultDBHelper sInstance;
    /**
     * Results waiting for a write; every method that touches it is synchronized on this instance.
     */
    private final List<MonitorReportResultHelper.Result> unsaved = new ArrayList<>();

    private MonitorResultDBHelper(Context context) {
        super(context, "huya_monitor_result", null, 1);
    }

    public static synchronized MonitorResultDBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MonitorResultDBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS report_result (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER,"
                + " size INTEGER, success INTEGER, pendingCount INTEGER, cacheCount INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized boolean isConnected() {
        try {
            // getWritableDatabase throws a RuntimeException subclass when the file cannot be
            // opened, and that case counts as not connected.
            return getWritableDatabase().isOpen();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Writes the result, and the ones held before it.
     */
    public synchronized void insertResult(MonitorReportResultHelper.Result result) {
        // The held results are copied first, so the list is emptied only after the loop ends; an
        // exception midway leaves it as it was.
        List<MonitorReportResultHelper.Result> rows = new ArrayList<>(unsaved);
        rows.add(result);
        try {
            SQLiteDatabase db = getWritableDatabase();
            for (MonitorReportResultHelper.Result row : rows) {
                ContentValues values = new ContentValues();
                values.put("time", row.time);
                values.put("size", row.size);
                values.put("success", row.success ? 1 : 0);
                values.put("pendingCount", row.pendingCount);
                values.put("cacheCount", row.cacheCount);
                db.insert("report_result", null, values);
            }
            unsaved.clear();
        } catch (RuntimeException e) {
            MTPApi.LOGGER.error(TAG, "insertResult " + e.getMessage());
            // Only the new result is added here; the earlier ones are still in unsaved.
            saveResult(result);
        }
    }

    /**
     * Holds the result until the database can be written (at most 100).
     */
    public synchronized void saveResult(MonitorReportResultHelper.Result result) {
        // At the cap the oldest result is dropped: with 100 held, adding one removes index 0 and
        // the list stays at 100.
        if (unsaved.size() >= 100) {
            unsaved.remove(0);
        }
        unsaved.add(result);
    }
}
