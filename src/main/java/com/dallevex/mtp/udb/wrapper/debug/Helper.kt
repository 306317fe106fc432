/*
 * Keeps the debug login state (login flag, uid, username, password, guid) in one private
 * SharedPreferences file and reads it back. The getters return false, 0 or an empty string when a
 * key is missing. The setters skip null or unchanged values and save with commit(). Writes to uid
 * and guid, and every setIsLogin call, also call updateUserInfo, whose body is empty.
 */
package com.dallevex.mtp.udb.wrapper.debug

import android.content.Context
import android.os.Build

class Helper {

    companion object {
        /**
         * Every accessor opens this one file, so renaming it leaves values saved earlier
         * unreadable.
         */
        val databaseName = "udb-wrapper-debug"

        @JvmStatic
        fun isLogin(c: Context): Boolean {
            return c.getSharedPreferences(databaseName, Context.MODE_PRIVATE).getBoolean("isLogin", false)
        }

        @JvmStatic
        fun getUid(c: Context): Long {
            // Returns 0 when no uid is stored. setUid never writes 0, so 0 always means no uid.
            return c.getSharedPreferences(databaseName, Context.MODE_PRIVATE).getLong("uid", 0)
        }

        @JvmStatic
        fun getUsername(c: Context): String? {
            return c.getSharedPreferences(databaseName, Context.MODE_PRIVATE).getString("username", "")
        }

        @JvmStatic
        fun getPassword(c: Context): String? {
            return c.getSharedPreferences(databaseName, Context.MODE_PRIVATE).getString("password", "")
        }

        @JvmStatic
        fun getGuid(c: Context): String? {
            return c.getSharedPreferences(databaseName, Context.MODE_PRIVATE).getString("guid", "")
        }

        @JvmStatic
        fun getHuYaUA(): String {
            // On API level 30 this gives "adr&7.2.0&official&30".
            return String.format("adr&%s&%s&%s", "7.2.0", "official", Build.VERSION.SDK_INT.toString())
        }

        @JvmStatic
        fun setIsLogin(c: Context, isLogin: Boolean) {
            val sp = c.getSharedPreferences(databaseName, Context.MODE_PRIVATE)
            updateUserInfo(c)
            // commit() writes synchronously, and its boolean result is ignored.
            sp.edit().putBoolean("isLogin", isLogin).commit()
        }

        @JvmStatic
        fun setUid(c: Context, uid: Long) {
            // With 42 stored, setUid(42) and setUid(0) both return without writing or calling
            // updateUserInfo, while setUid(43) writes and then calls it.
            if (uid != 0L && uid != getUid(c)) {
                c.getSharedPreferences(databaseName, Context.MODE_PRIVATE).edit().putLong("uid", uid).commit()
                updateUserInfo(c)
            }
        }

        @JvmStatic
        fun setUsername(c: Context, name: String?) {
            if (name != null && name != getUsername(c)) {
                c.getSharedPreferences(databaseName, Context.MODE_PRIVATE).edit().putString("username", name).commit()
            }
        }

        @JvmStatic
        fun setPassword(c: Context, pass: String?) {
            if (pass != null && pass != getPassword(c)) {
                c.getSharedPreferences(databaseName, Context.MODE_PRIVATE).edit().putString("password", pass).commit()
            }
        }

        @JvmStatic
        fun setGuid(c: Context, guid: String?) {
            if (guid != null && guid != getGuid(c)) {
                c.getSharedPreferences(databaseName, Context.MODE_PRIVATE).edit().putString("guid", guid).commit()
                updateUserInfo(c)
            }
        }

        /**
         * Has an empty body. setUid and setGuid call it after writing, and setIsLogin calls it
         * before writing.
         */
        @JvmStatic
        fun updateUserInfo(c: Context) {
        }
    }
}
