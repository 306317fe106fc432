/*
 * Builds a region key from the device's country and a locale identifier looked up in a bundled
 * SQLite table. The country comes from the SIM, falling back to the default Locale. queryLcid
 * copies region.db from assets into the files directory when needed and reads tb_lcid read-only.
 * RegionHelper is a lazily created singleton whose instance method supplies the country to the
 * static key builder.
 */
package com.synolix.scaffold.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.utils.FileUtil;
import com.synolix.ox.utils.Kits;

import java.io.File;
import java.util.Locale;

public class RegionHelper {
    /**
     * Uppercased SIM country ISO, or the default locale's country when Kits.Empty.string reports
     * the SIM value empty.
     */
    public String getCountryCode() {
        String countryCode = getSimCountry();

        if (Kits.Empty.string(countryCode)) {
            countryCode = Locale.getDefault().getCountry();
        }
        return countryCode;
    }

    public static String getRegionKey() {
        String countryCode = getInstance().getCountryCode();
        int lcid = queryLcid(countryCode);
        // No matching row or a failed query gives 0; CN then falls back to 2052 and every other
        // country to 1033, e.g. an unmatched FR gives licolico&FR&1033.
        if (lcid == 0) {
            if ("CN".equals(countryCode)) {
                return buildRegionKey(countryCode, 2052);
            }
            return buildRegionKey(countryCode, 1033);
        }
        return buildRegionKey(countryCode, lcid);
    }

    private static String buildRegionKey(String countryCode, int lcid) {
        // Format licolico&<country>&<lcid>, e.g. licolico&CN&2052.
        return "licolico&" + countryCode + "&" + lcid;
    }

    private String getSimCountry() {
        TelephonyManager tm = (TelephonyManager) OXBaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

        if (tm != null && tm.getSimCountryIso() != null) {
            return tm.getSimCountryIso().toUpperCase();
        } else {
            return null;
        }
    }

    public static Integer queryLcid(String countryCode) {
        File file = new File(OXBaseApplication.getInstance().getFilesDir(), "region.db");
        // Copied from assets only when absent or empty; an existing copy is reused.
        if (!file.exists() || file.length() <= 0) {
            FileUtil.copyAssetToFile(OXBaseApplication.getInstance(), "region.db", file.getAbsolutePath());
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;

        int lcid = 0;
        try {
            db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
            cursor = db.rawQuery("select * from tb_lcid where country_code = ?", new String[]{countryCode});
            // When several rows match, the last one read wins.
            while (cursor.moveToNext()) {
                lcid = cursor.getInt(cursor.getColumnIndex("lcid"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return lcid;
    }

    public void warmUp() {

    }

    /**
     * 静态构造类
     */
    private static class SingletonHolder {
        /**
         * The holder class is loaded, and the instance built, on the first getInstance call.
         */
        private static final RegionHelper INSTANCE = new RegionHelper();
    }

    public static RegionHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RegionHelper() {
    }

}
