/*
 * Keeps login state in the private preferences store sp_server_login_info: login flag, udb token,
 * udb id and server user id. The udb id is also mirrored in a static cache. A separate store holds
 * the last logged-in user as Gson JSON and is not touched by clearServerLoginInfo. It also
 * converts account and operator type codes. Writes use apply, so they are queued rather than
 * committed at once.
 */
package com.dallevex.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.utils.Kits;
import com.dallevex.user.config.UserConstant;

public class LoginUtil {
    // In-memory copy of the stored udb id, 0 when not cached
    private static long cachedUdbId;

    /**
     * Resetting the cache first stops getUdbId from returning a stale id after the store is
     * cleared. clear removes every key, including the login flag.
     */
    public static void clearServerLoginInfo(Context context) {
        cachedUdbId = 0;
        SharedPreferences serverSp = context.getSharedPreferences("sp_server_login_info", Context.MODE_PRIVATE);
        if (serverSp != null) {
            SharedPreferences.Editor editor = serverSp.edit();
            editor.clear();
            editor.apply();
        }
    }

    public static boolean isLoggedIn(Context context) {
        return context
                .getSharedPreferences("sp_server_login_info", Context.MODE_PRIVATE)
                .getBoolean("key_login", false);
    }

    public static void setLoggedIn(Context context, boolean isLogin) {
        context.getSharedPreferences("sp_server_login_info", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("key_login", isLogin)
                .apply();
    }

    /**
     * Returns an empty string when no token is stored.
     */
    public static String getUdbToken(Context context) {
        return context
                .getSharedPreferences("sp_server_login_info", Context.MODE_PRIVATE)
                .getString("key_udb_token", "");
    }

    public static void setUdbToken(Context context, String token) {
        context.getSharedPreferences("sp_server_login_info", Context.MODE_PRIVATE)
                .edit()
                .putString("key_udb_token", token)
                .apply();
    }

    public static String getUsername(Context context) {
        return context
                .getSharedPreferences("sp_server_login_info", Context.MODE_PRIVATE)
                .getString("key_username", "");
    }

    /**
     * A non-zero cache wins. Otherwise the store is read without filling the cache, so until
     * setUdbId runs, each call reads preferences. It returns 0 when absent.
     */
    public static Long getUdbId(Context context) {
        if (cachedUdbId != 0) {
            return cachedUdbId;
        }
        return context
                .getSharedPreferences("sp_server_login_info", Context.MODE_PRIVATE)
                .getLong("key_udbid", 0);
    }

    /**
     * A null udbId fails when it is unboxed for putLong. The cache is updated after the write is
     * queued.
     */
    public static void setUdbId(Context context, Long udbId) {
        context.getSharedPreferences("sp_server_login_info", Context.MODE_PRIVATE)
                .edit()
                .putLong("key_udbid", udbId)
                .apply();
        cachedUdbId = udbId;
    }

    public static Long getServerUserId(Context context) {
        return context
                .getSharedPreferences("sp_server_login_info", Context.MODE_PRIVATE)
                .getLong("key_server_userId", 0);
    }

    /**
     * As with setUdbId, a null userId fails on unboxing.
     */
    public static void setServerUserId(Context context, Long userId) {
        context.getSharedPreferences("sp_server_login_info", Context.MODE_PRIVATE)
                .edit()
                .putLong("key_server_userId", userId)
                .apply();
    }


    /**
     * The biz token is stored under the udb token key, so getUdbToken returns it.
     */
    public static void saveBizToken(Context context, String token) {
        setUdbToken(context, token);
    }

    /**
     * The primitive parameter is boxed on the way in, so it can never be null here.
     */
    public static void saveUserId(Context context, long userId) {
        setServerUserId(context, userId);
    }

    public static void saveUdbId(Context context, long udbId) {
        setUdbId(context, udbId);
    }

    /**
     * The UDB login type of an account type: QQ and WeChat are third-party logins, the phone/SMS
     * flow is a phone login. Anything else gives 0.
     */
    public static int toUdbLoginType(int accountType) {
        if (accountType == UserConstant.ACCOUNT_TYPE_QQ || accountType == UserConstant.ACCOUNT_TYPE_WECHAT) {
            return UserConstant.UDB_LOGIN_TYPE_THIRD_PARTY;
        } else if (accountType == UserConstant.ACCOUNT_TYPE_PHONE) {
            return UserConstant.UDB_LOGIN_TYPE_PHONE;
        }
        return 0;
    }

    /**
     * Returns null when nothing is stored or when the JSON fails to parse.
     */
    public static UserBean getLastLoginUser(Context context) {
        String json = context.getSharedPreferences("SP_LAST_LOGIN_INFO", Context.MODE_PRIVATE).getString("KEY_LAST_USER", "");
        if (!Kits.Empty.isEmpty(json)) {
            try {
                return new Gson().fromJson(json, UserBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void saveLastLoginUser(Context context, UserBean user) {
        String json = new Gson().toJson(user);
        context.getSharedPreferences("SP_LAST_LOGIN_INFO", Context.MODE_PRIVATE)
                .edit()
                .putString("KEY_LAST_USER", json)
                .apply();
    }

    /**
     * Maps 2 to 3, 1 to 4 and 3 to 5; for example, mapOperatorType(1) returns 4. Any other input
     * gives -1.
     */
    public static int mapOperatorType(int type) {
        if (type == 2) {
            return 3;
        } else if (type == 1) {
            return 4;
        } else if (type == 3) {
            return 5;
        } else {
            return -1;
        }
    }
}
