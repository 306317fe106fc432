/*
 * Stores metric records as rows of the SQLite table metric_data, in a database opened through
 * MetricDetailDBHelper whose name is the given id followed by "_huya_monitors". Every public
 * method is synchronized on the instance, so calls run one at a time. Failures inside the database
 * work are caught and logged with the elapsed time through MTPApi.LOGGER. Methods that return a
 * value then report false, an empty or partial list, or a zero count instead of throwing. Rows are
 * inserted with zero send state, marked by updateSendState, and removed by uuid, by age or by file
 * size.
 */
package com.duowan.monitor.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MetricDetailDBManager implements IDiskCacheManager{
	private MetricDetailDBHelper dbHelper;
    /**
     * Static, so it covers every instance. When false, updateSendState returns false and
     * saveMetricList skips the write; the other methods ignore it.
     */
    private static boolean enabled = true;


    public MetricDetailDBManager(Context context, String curYYuid) {
		// For an id of 123 the database name becomes 123_huya_monitors.
		dbHelper = new MetricDetailDBHelper(context, curYYuid + "_huya_monitors");
	}

	@Override
	public synchronized boolean updateSendState(Object[] ids, boolean isSuccess) {
        if(!enabled) {
            return false;
        }

		boolean result = true;
		long startTime = System.currentTimeMillis();
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();

            // 分批绑定，每条语句最多 400 个参数
            int index = ids.length;
            int maxBind = 400;
            // Walks ids from the end. For 1000 ids, the loop sends ids[999..600], then
            // ids[599..200], leaving index 200. The tail below then sends ids[0..199] in order.
            // Exactly 400 ids skip the loop and go out as one tail statement.
            while (index > maxBind) {
                Object[] tmpIds = new Object[maxBind];

                // Each statement sets the outcome flag, stamps lastSendTime with the current
                // millis and adds one to sendCount for every matched uuid.
                StringBuilder builder = new StringBuilder("UPDATE" + "  metric_data " + " SET " + "isSuccess=").append(isSuccess ? "1" : "0")

                        .append(",")
                        .append("lastSendTime").append("= ").append(String.valueOf(System.currentTimeMillis()))
                        .append(",")
                        .append("sendCount=sendCount+1")
                        .append(" WHERE ").append(" uuid").append(" in").append("(");

                for (int i = 0; i < maxBind; i++) {
                    builder.append("?");
                    builder.append(",");
                    index--;
                    tmpIds[i] = ids[index];
                }

                // Drops the comma left after the last placeholder.
                builder.deleteCharAt(builder.lastIndexOf(","));
                builder.append(")");

                db.execSQL(builder.toString(), tmpIds);
            }

            // Zero ids send no statement, yet the database is still opened and closed and true is
            // returned. A null array fails on ids.length and returns false.
            if (index > 0) {
                Object[] tmpIds = new Object[index];

                StringBuilder builder = new StringBuilder("UPDATE" + "  metric_data " + " SET " + "isSuccess=").append(isSuccess ? "1" : "0")

                        .append(",")
                        .append("lastSendTime").append("= ").append(String.valueOf(System.currentTimeMillis()))
                        .append(",")
                        .append("sendCount=sendCount+1")
                        .append(" WHERE ").append(" uuid").append(" in").append("(");

                for (int i = 0; i < index; i++) {
                    builder.append("?");
                    if (i < index - 1) {
                        builder.append(",");
                    }
                    tmpIds[i] = ids[i];
                }


                builder.append(")");

                db.execSQL(builder.toString(), tmpIds);
            }

			// Closing here means the next call reopens the database through the helper.
			db.close();
		} catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager","updateDbMetricData "+ e.getMessage());
			e.printStackTrace();
			result = false;
		}finally {
            MTPApi.LOGGER.debug("MetricDetailDBManager","updateDbMetricData CostTime:"+(System.currentTimeMillis() - startTime));
		}

		return result;
	}

	/**
	 * Description:根据时间获取对应的数据集合
	 */
	@Override
	public synchronized Collection<MetricData> getMetricList(int size, long last) {
		List<MetricData> list = new ArrayList<MetricData>();
		Cursor cursor = null;
		long startTime = System.currentTimeMillis();
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// Oldest rows come first by id, at most size of them, created at or before last. For
			// size 50 and last set to now, it returns up to the 50 earliest rows.
			String sql = "SELECT id,uuid,content , createTime, lastSendTime , sendCount , isSuccess FROM metric_data "
							+ " WHERE  createTime <=? ORDER BY id " + " limit ?";
			cursor = db.rawQuery(sql, new String[] { String.valueOf(last),String.valueOf(size)});
			if (cursor != null) {
				while (cursor.moveToNext()) {
					MetricData t = new MetricData();
					// Column indexes follow the SELECT list order; changing one side breaks the
					// mapping.
					t.setId(cursor.getLong(0));
					t.setUuid(cursor.getString(1));
					t.setContent(cursor.getBlob(2));
					t.setCreateTime(cursor.getLong(3));
					t.setLastSendTime(cursor.getLong(4));
					t.setSendCount(cursor.getInt(5));
					t.setIsSuccess(cursor.getInt(6));
					list.add(t);
				}
			}
		} catch (Exception e) {
            // After an error, the rows read before the failure are still returned.
            MTPApi.LOGGER.error("MetricDetailDBManager","getMetricList "+ e.getMessage());
			e.printStackTrace();
        }finally {
            if(cursor!=null) {
                cursor.close();
            }
            MTPApi.LOGGER.info("MetricDetailDBManager","getMetricList CostTime:"+(System.currentTimeMillis() - startTime));
        }
		return list;
	}

	/**
	 * 清理过期数据
	 */
	@Override
	public synchronized void cleanExpiredData() {
		// The cutoff is 15 days back: 15*24*3600*1000 = 1,296,000,000 ms before now. Rows created
		// earlier are deleted.
		long createTimeLong = System.currentTimeMillis() - 15 * 24 * 3600 * 1000L;// 缓存15天的清理
		long startTime = System.currentTimeMillis();
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			String sql = "DELETE FROM metric_data" + " WHERE createTime<?";
			db.execSQL(sql, new Object [] {createTimeLong});
		} catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager","cleanExpiredData "+ e.getMessage());
			e.printStackTrace();
		}finally {
            MTPApi.LOGGER.info("MetricDetailDBManager","cleanExpiredData CostTime:"+(System.currentTimeMillis() - startTime));
		}
	}

	/**
	 * description:保存暂存的上报数据到数据库
	 */
	@Override
	public synchronized void saveMetricList(List<MetricData> metricDatas) {
        if(!enabled) {
            return;
        }
		SQLiteStatement statement = null;
		SQLiteDatabase db = null;
		// metricDatas must not be null: this size call sits outside the try, so a null list throws
		// to the caller.
		MTPApi.LOGGER.debug("MetricDetailDBManager","saveMetricList = "+ metricDatas.size());
		long startTime = System.currentTimeMillis();
		try {
			db = dbHelper.getWritableDatabase();
			String sql = "INSERT INTO metric_data(" + " uuid" + ",content " + ""
							+ " , createTime, lastSendTime " + ""+" , sendCount " + " , isSuccess) VALUES(?,?,?,?,?,?)";
			statement = db.compileStatement(sql);
			// One transaction covers the batch. If any insert throws, setTransactionSuccessful is
			// skipped and endTransaction rolls every row back.
			db.beginTransaction();
			for (MetricData metricData : metricDatas) {
				statement.bindString(1, metricData.getUuid());
				statement.bindBlob(2, metricData.getContent());
				statement.bindLong(3, metricData.getCreateTime());
				// New rows start with lastSendTime, sendCount and isSuccess at 0 until
				// updateSendState changes them.
				statement.bindLong(4, 0L);
				statement.bindLong(5, 0L);
				statement.bindLong(6, 0L);

				statement.executeInsert();
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager","saveMetricList "+ e.getMessage());
			e.printStackTrace();
		} finally {
			// Errors while closing the statement or ending the transaction are ignored; the
			// database itself is left open here.
			try {
				if (statement != null) {
					statement.close();
				}
				if(db != null) {
				    db.endTransaction();
				}
				MTPApi.LOGGER.info("MetricDetailDBManager","saveMetricList CostTime:"+(System.currentTimeMillis() - startTime));
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 清理过大的数据
	 */
	@SuppressWarnings("resource")
	@Override
	public synchronized void cleanOverSizeData() {
		SQLiteDatabase db = null;
		long startTime = System.currentTimeMillis();
		try {
			String createdDatabase = dbHelper.getWritableDatabase().getPath();
			// An empty path returns early; the finally block still logs and has no db to close.
			if (TextUtils.isEmpty(createdDatabase))
				return;
			File databaseFile = new File(createdDatabase);
			if (databaseFile.exists()) {
				long size = databaseFile.length();
				// 数据库超过15M时清理部分数据
				long MAX_DATABASE_SIZE = 15 * 1024 * 1024;
				db = dbHelper.getWritableDatabase();
				// The limit is 15 * 1024 * 1024 = 15,728,640 bytes. Each pass deletes the 400
				// lowest-id rows, then runs VACUUM, because without it the freed pages stay in the
				// file and its length would not drop. The length is then read again.
				while (size > MAX_DATABASE_SIZE) {
                    String sql = "DELETE FROM metric_data WHERE rowid IN (SELECT rowid FROM metric_data ORDER BY id LIMIT 400)";
					db.execSQL(sql);
					db.execSQL("VACUUM");
					size = databaseFile.length();
                    MTPApi.LOGGER.debug("MetricDetailDBManager","size = "+ size);
				}
			}
		} catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager","cleanOverSizeData "+ e.getMessage());
			e.printStackTrace();
		}finally {
			if(db!= null) {
				db.close();
			}
            MTPApi.LOGGER.info("MetricDetailDBManager","cleanOverSizeData CostTime:"+(System.currentTimeMillis() - startTime));
		}
	}

	@Override
	public synchronized boolean deleteByUuids(Object[] uuids) {
		boolean result = true;

        // uuids must not be null: this log reads uuids.length outside the try, so null throws to
        // the caller.
        MTPApi.LOGGER.debug("MetricDetailDBManager","deleteDbCache uuids length: " + uuids.length);
		long startTime = System.currentTimeMillis();
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			int index = uuids.length;
            int maxBind = 400;
			// Same tail-first batching as updateSendState: at most 400 uuids per DELETE, with the
			// leading uuids left for the final statement.
			while (index > maxBind) {
                Object[] tmpIds = new Object[maxBind];
                StringBuilder builder = new StringBuilder("DELETE FROM metric_data" + " WHERE " + "uuid IN").append(("("));
                for (int i = 0; i < maxBind; i++) {
                    index--;
                    tmpIds[i] = uuids[index];
                    builder.append("?");
                    builder.append(",");
                }
                builder.deleteCharAt(builder.lastIndexOf(","));
                builder.append(")");
                db.execSQL(builder.toString(), tmpIds);
			}

			if (index > 0) {
                Object[] tmpIds = new Object[index];
                StringBuilder builder = new StringBuilder("DELETE FROM metric_data" + " WHERE " + "uuid IN").append(("("));
			    for (int i = 0; i < index; i++) {
                    builder.append("?");
                    if (i < index - 1) {
                        builder.append(",");
                    }
                    tmpIds[i] = uuids[i];
                }

                builder.append(")");
                db.execSQL(builder.toString(), tmpIds);
            }

			db.close();
		} catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager","delete "+ e.getMessage());
			e.printStackTrace();
			result = false;
		} finally {
            MTPApi.LOGGER.info("MetricDetailDBManager","delete CostTime:"+(System.currentTimeMillis() - startTime));
		}
		return result;
	}

	@Override
	public synchronized long getCount() {
		// Synchronized with the other methods. Returns 0 when the query fails.
		long count = 0l;

		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			// count(id) counts rows whose id is not null.
			cursor = db.rawQuery("select count(id) from metric_data", null);
			cursor.moveToFirst();
			count = cursor.getLong(0);
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
            MTPApi.LOGGER.error("MetricDetailDBManager","getCount "+ e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return count;
	}
}
