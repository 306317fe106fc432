/*
 * Gathers small static helpers in nested classes for RxJava thread hand-off, display sizes, empty
 * checks, files, network state, MD5 hashing, URL parsing, notifications, SharedPreferences, toasts
 * and date formatting. Most helpers reach Android services through
 * OXBaseApplication.getApplication(), so they need the application object to be available. Several
 * classes keep process-wide static state that is filled on first use and then reused: Dimens,
 * Package and Path cache values, KV and SP each share one store, ToastUtil keeps the last toast
 * and OXNotification counts ids. Many methods are aliases that forward to one implementation. Some
 * helpers build on others: the toast style uses Dimens and ColorUtil, the user agent uses Package
 * and Version, and the notification prompt uses SP, Date and Res.
 */
package com.synolix.ox.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresPermission;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.base.BaseBean;
import com.synolix.ox.ui.ConfirmDialog;
import com.ox.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Kits {
    public static class Exe {
        /**
         * No scheduler is given, so the callable runs on the subscribing thread and subscribe()
         * returns only after call() finishes. The callable must not return null, because RxJava 2
         * rejects null items. There is no error consumer, so an exception from the callable goes
         * to RxJava's global error handler.
         */
        public static void runAsync(Callable callable) {
            Observable.fromCallable(callable).subscribe();
        }

        public static void runOnIoThread(Runnable runnable) {
            // fromCallable needs a non-null result, so the runnable is wrapped in a callable that
            // returns true. subscribeOn(Schedulers.io()) moves the work to RxJava's IO pool, and
            // this method returns at once. An exception from the runnable reaches RxJava's global
            // error handler.
            Observable.fromCallable(() -> {
                runnable.run();
                return true;
            })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }

        public static void runOnMainThread(Callable callable) {
            // subscribeOn(AndroidSchedulers.mainThread()) posts the call to the main looper, so it
            // runs later even when this method is called from the main thread. The result is
            // discarded, but it must not be null.
            Observable.fromCallable(callable)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }

        public static void execute(Runnable runnable) {
            runOnIoThread(runnable);
        }
    }

    public static class ClassHelper {

    }

    public static class ClipboardUtil {

        public static void clear() {
            // Does not remove the clip; it replaces the primary clip with a plain-text clip whose
            // label and text are both empty. A missing clipboard service is skipped, and any
            // exception from setPrimaryClip is printed and ignored.
            ClipboardManager mClipboardManager = (ClipboardManager) OXBaseApplication.getApplication()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (mClipboardManager != null) {
                try {
                    ClipData mClipData = ClipData.newPlainText("", "");
                    mClipboardManager.setPrimaryClip(mClipData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    public static class ColorUtil {

        /**
         * Rebuilds the color with a new alpha and drops the old one. alpha is a fraction of 255,
         * expected in 0..1, and the cast truncates it: 0.5 gives (int) 127.5 = 127, so black
         * becomes 0x7F000000.
         */
        public static int withAlpha(int color, float alpha) {
            return Color.argb((int) (255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
        }

        public static int parseColorOrDefault(String color, int defaultColor) {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and named colors. Any exception,
            // including the one for unknown text or for null, is printed, and defaultColor is
            // returned.
            int ret = defaultColor;
            try {
                ret = Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }

        public static int applyAlpha(int color, float alpha) {
            return withAlpha(color, alpha);
        }

        public static int parseColor(String color, int defaultColor) {
            return parseColorOrDefault(color, defaultColor);
        }
    }

    public static class ContextToActivity {
        /**
         * Follows getBaseContext() down the ContextWrapper chain until it reaches an
         * AppCompatActivity. Example: a TintContextWrapper around a ContextThemeWrapper around an
         * AppCompatActivity takes three calls. The recursion stops with null at the first context
         * that is not a wrapper. So the application context, and a plain Activity that is not an
         * AppCompatActivity, both end at their non-wrapper base and return null.
         */
        public static AppCompatActivity findActivity(Context context) {
            if (null == context) {
                return null;
            }

            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }

            if (context instanceof TintContextWrapper) {
                return findActivity(((TintContextWrapper) context).getBaseContext());
            }

            return context instanceof ContextWrapper ? findActivity(((ContextWrapper) context).getBaseContext()) : null;
        }

        public static AppCompatActivity toActivity(Context context) {
            return findActivity(context);
        }

        public static AppCompatActivity convert(Context context) {
            return findActivity(context);
        }
    }

    public static class Debug {

        /**
         * Collects the stack of the main looper's thread, whichever thread calls this, with one
         * frame per line. It logs the stack at debug level through Timber, so it appears only if a
         * Timber tree is planted.
         */
        public static void logCurrentStack() {
            StringBuilder stringBuilder = new StringBuilder();
            for (StackTraceElement stackTraceElement : Looper.getMainLooper().getThread().getStackTrace()) {
                stringBuilder.append(stackTraceElement.toString() + "\n");
            }
            Timber.tag("Kits/Debug").d(stringBuilder.toString());
        }

        /**
         * Marks a state that should not happen: the stack is logged for diagnosis.
         */
        public static void fail() {
            // Nothing is thrown, so the caller keeps running after the stack is logged.
            logCurrentStack();
        }
    }

    public static class Dimens {
        /**
         * The four sizes below are lazy caches: zero means not read yet, and ensureRealSize and
         * ensureMetrics fill them on first use. Nothing resets them afterwards, so a value once
         * read is kept for the life of the process.
         */
        private static int metricsWidth;
        private static int metricsHeight;
        private static int realWidth;
        private static int realHeight;

        private static int customWidth;

        private static boolean customSizeEnabled;

        public static int dpToPx(float dp) {
            return dpToPxRounded(dp);
        }

        /**
         * Adding 0.5 before the int cast rounds positive values half up. At density 2.75, 1dp is
         * 2.75 + 0.5 = 3.25, giving 3, and 3dp is 8.25 + 0.5 = 8.75, giving 8. For negative dp the
         * cast truncates toward zero, so -1dp gives -2.25 and then -2.
         */
        public static int dpToPxRounded(float dp) {
            return (int) (dpToPxFloat(dp) + 0.5F);
        }

        public static float dpToPxFloat(float dp) {
            // Uses the density of the application's display metrics, e.g. density 3.0 turns 16dp
            // into 48.0px. The result is a float; the callers above round it.
            return dp * OXBaseApplication.getApplication().getResources().getDisplayMetrics().density;
        }

        public static int getCustomWidth() {
            return customWidth;
        }

        /**
         * Display.getRealSize includes system decorations such as the navigation bar. Taking the
         * max and min makes the result independent of the orientation at the first read, e.g. 1080
         * by 2340 gives 2340 here and 1080 below.
         */
        public static int getMaxScreenSide() {
            ensureRealSize();
            return Math.max(realWidth, realHeight);
        }

        public static int getMinScreenSide() {
            ensureRealSize();
            return Math.min(realWidth, realHeight);
        }

        /**
         * DisplayMetrics sizes follow the orientation at the first call. The cache is filled only
         * once, so a later rotation does not swap the returned width and height.
         */
        public static int getMetricsHeight() {
            ensureMetrics();
            return metricsHeight;
        }

        public static int getMetricsWidth() {
            ensureMetrics();
            return metricsWidth;
        }

        public static boolean isCustomSizeEnabled() {
            return customSizeEnabled;
        }

        public static void setCustomWidth(int customWidth) {
            Dimens.customWidth = customWidth;
        }

        private static void ensureRealSize() {
            // A side still at zero triggers a fresh read, so a zero-sized read is retried on the
            // next call.
            if (0 == realWidth || 0 == realHeight) {
                Display display = ((WindowManager) OXBaseApplication.getApplication()
                        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                realWidth = point.x;
                realHeight = point.y;
            }
        }

        private static void ensureMetrics() {
            if (0 == metricsWidth || 0 == metricsHeight) {
                DisplayMetrics displayMetrics = OXBaseApplication.getApplication().getResources().getDisplayMetrics();
                metricsWidth = displayMetrics.widthPixels;
                metricsHeight = displayMetrics.heightPixels;
            }
        }

        /**
         * Height of the display cutout (notch), stored once by the first activity that sees one.
         */
        private static int notchHeight = -1;

        /**
         * -1 means not set. Any value of zero or more counts as set, so storing 0 still marks the
         * height as known.
         */
        public static boolean isNotchHeightSet() {
            return notchHeight >= 0;
        }

        public static void setNotchHeight(int height) {
            notchHeight = height;
        }

        public static int dip2px(float dp) {
            return dpToPx(dp);
        }

        public static int dp2px(float dp) {
            return dpToPx(dp);
        }

        public static int dpToPixelSize(float dp) {
            return dpToPx(dp);
        }

        public static int dpToPxRound(float dp) {
            return dpToPxRounded(dp);
        }

        public static int toPx(float dp) {
            return dpToPx(dp);
        }

        public static int getScreenWidth() {
            return getMetricsWidth();
        }

        public static int screenWidth() {
            return getMetricsWidth();
        }

        public static int getScreenHeight() {
            return getMetricsHeight();
        }

        public static int screenHeight() {
            return getMetricsHeight();
        }

        public static int getStatusBarHeight() {
            return ImmersiveUtil.getStatusBarHeight(OXBaseApplication.getApplication());
        }
    }

    public static class ET {

    }

    /**
     * null counts as empty in every check. The CharSequence overloads test the length of
     * toString(), and the many names below all forward to the same four tests.
     */
    public static class Empty {
        public static boolean isEmptyString(String text) {
            return null == text || 0 == text.length();
        }

        public static <T> boolean isEmptyCollection(Collection<T> collection) {
            return null == collection || collection.isEmpty();
        }

        public static boolean isEmptyMap(Map map) {
            return null == map || map.isEmpty();
        }

        public static <T> boolean isEmptyArray(T[] array) {
            return null == array || 0 == array.length;
        }

        public static boolean isZero(int value) {
            return 0 == value;
        }

        public static boolean isNull(Object obj) {
            return null == obj;
        }

        /**
         * Converting to a String first lets any CharSequence, such as a StringBuilder or a
         * Spannable, be checked by its current text length.
         */
        public static boolean isEmpty(CharSequence text) {
            return isEmptyString(text == null ? null : text.toString());
        }

        public static boolean isEmpty(Collection<?> collection) {
            return isEmptyCollection(collection);
        }

        public static boolean isEmpty(Map map) {
            return isEmptyMap(map);
        }

        public static boolean isEmpty(Object[] array) {
            return isEmptyArray(array);
        }

        public static boolean check(CharSequence text) {
            return isEmpty(text);
        }

        public static boolean check(Collection<?> collection) {
            return isEmptyCollection(collection);
        }

        public static boolean check(Map map) {
            return isEmptyMap(map);
        }

        public static boolean check(Object[] array) {
            return isEmptyArray(array);
        }

        /**
         * Overloads are chosen by the argument's static type. check on a String picks the
         * CharSequence overload and tests emptiness, while the same String typed as Object picks
         * this one, which only tests for null.
         */
        public static boolean check(Object obj) {
            return isNull(obj);
        }

        public static boolean checkString(CharSequence text) {
            return isEmpty(text);
        }

        public static boolean isEmptyText(CharSequence text) {
            return isEmpty(text);
        }

        public static boolean ofString(CharSequence text) {
            return isEmpty(text);
        }

        public static boolean string(CharSequence text) {
            return isEmpty(text);
        }

        public static boolean text(CharSequence text) {
            return isEmpty(text);
        }

        public static boolean checkList(Collection<?> collection) {
            return isEmptyCollection(collection);
        }

        public static boolean collection(Collection<?> collection) {
            return isEmptyCollection(collection);
        }

        public static boolean isEmptyList(Collection<?> collection) {
            return isEmptyCollection(collection);
        }

        public static boolean list(Collection<?> collection) {
            return isEmptyCollection(collection);
        }

        public static boolean ofList(Collection<?> collection) {
            return isEmptyCollection(collection);
        }
    }

    public static class File {
        /**
         * Returns true when there is nothing to delete: a null or empty path, or one that does not
         * exist. A file is deleted directly. For a directory, its files are deleted and its
         * subdirectories handled recursively first, because File.delete cannot remove a non-empty
         * directory. The results for the children are ignored. The value returned comes from
         * deleting the top-level entry, which is false if any child was left behind.
         */
        public static boolean deleteRecursively(String path){
            if (TextUtils.isEmpty(path)){
                return true;
            }
            java.io.File fd = new java.io.File(path);
            if (!fd.exists()){
                return true;
            }
            if (fd.isFile()){
                return fd.delete();
            }
            if (fd.isDirectory()){
                // delete child.
                java.io.File[] child = fd.listFiles();
                for (java.io.File f : child){
                    if (f.isFile()){
                        f.delete();
                    } else if (f.isDirectory()){
                        deleteRecursively(f.getAbsolutePath());
                    }
                }
                return fd.delete();
            }
            // Reached only for a path that exists but is neither a regular file nor a directory.
            return false;
        }

        /**
         * Returns null when the path does not exist or cannot be listed, since listFiles gives
         * null for a regular file. Otherwise it returns a new list of the regular files directly
         * inside the directory, in the order listFiles reports them, which is not defined.
         */
        public static List<java.io.File> listFiles(String path){
            java.io.File dir = new java.io.File(path);
            if (!dir.exists()){
                return null;
            }
            java.io.File[] child = dir.listFiles();
            if (child == null){
                return null;
            }
            List<java.io.File> list = new ArrayList<java.io.File>();
            for (java.io.File f : child){
                if (f.isFile()){
                    list.add(f);
                } else if (f.isDirectory()){
                    listFiles(f.getAbsolutePath());
                }
            }
            return list;
        }

        /**
         * Lists the same entries as listFiles, but as absolute path strings.
         */
        public static List<String> listFilePaths(String path){
            java.io.File dir = new java.io.File(path);
            if (!dir.exists()){
                return null;
            }
            java.io.File[] child = dir.listFiles();
            if (child == null){
                return null;
            }
            List<String> list = new ArrayList<String>();
            for (java.io.File f : child){
                if (f.isFile()){
                    list.add(f.getAbsolutePath());
                } else if (f.isDirectory()){
                    listFiles(f.getAbsolutePath());
                }
            }
            return list;
        }

        /**
         * Returns the text after the last dot, provided that dot comes after the last separator.
         * For a/b.tar.gz the last dot precedes gz, which is returned. For a.b/c the dot lies in a
         * directory name, so the result is an empty string, as it is for a name without a dot or
         * one ending in a dot. Null or empty input is returned unchanged.
         */
        public static String getFileExtension(String path) {
            if (TextUtils.isEmpty(path)) {
                return path;
            }
            int i = path.lastIndexOf(".");
            int iPathPart = path.lastIndexOf(java.io.File.separator);
            if (i == -1) {
                return "";
            }
            return iPathPart < i ? path.substring(i + 1) : "";
        }

        /**
         * True only for an existing regular file; directories and missing paths give false.
         */
        public static boolean isFilePath(String path) {
            if (TextUtils.isEmpty(path)){
                return false;
            } else {
               java.io.File fd = new java.io.File(path);
               if (fd.exists() && fd.isFile()){
                   return true;
               }
            }
            return false;
        }

        public static boolean isDirectoryPath(String path){
            if (TextUtils.isEmpty(path)){
                return false;
            } else {
                java.io.File fd = new java.io.File(path);
                if (fd.exists() && fd.isDirectory()){
                    return true;
                }
            }
            return false;
        }

        public static boolean directoryExists(String path) {
            return isDirectoryPath(path);
        }

        /**
         * Checks for a regular file only, so an existing directory returns false here;
         * directoryExists covers that case.
         */
        public static boolean exists(String path) {
            return isFilePath(path);
        }

        public static String getExtension(String path) {
            return getFileExtension(path);
        }
    }

    public static class IO {

    }

    public static class IntentUtil {

    }

    public static class Ip {

    }

    public static class KV {
        /**
         * Values live only in this static map for the life of the process and are not persisted. A
         * put with an existing key replaces the value, and a key stored with a null value still
         * counts as present.
         */
        private static final Map<String, Object> store = new HashMap<>();

        public static boolean containsKey(String key) {
            return store.containsKey(key);
        }

        /**
         * The stored object is cast and then unboxed, so it must have been put as an Integer. A
         * Long stored under the key throws ClassCastException, and a stored null throws
         * NullPointerException instead of returning deft.
         */
        public static int getInt(String key, int deft) {
            if (store.containsKey(key)) {
                return (int) store.get(key);
            }
            return deft;
        }

        /**
         * Requires a stored Long. put(key, 5) boxes 5 as an Integer, so a later getLong on that
         * key throws ClassCastException.
         */
        public static long getLong(String key, long deft) {
            if (store.containsKey(key)) {
                return (long) store.get(key);
            }
            return deft;
        }

        /**
         * A stored null is returned as null, not as deft, because the key is present.
         */
        public static Boolean getBoolean(String key, Boolean deft) {
            if (store.containsKey(key)) {
                return (Boolean) store.get(key);
            }

            return deft;
        }

        public static Object getObject(String key) {
            if (store.containsKey(key)) {
                return store.get(key);
            }
            return null;
        }

        public static String getString(String key, String deft) {
            if (store.containsKey(key)) {
                // Any stored value is turned into text by concatenation, so 5 becomes "5" and a
                // stored null becomes the four-letter text null.
                return "" + store.get(key);
            }
            return deft;
        }

        public static void put(String key, Object object) {
            store.put(key, object);
        }

        public static boolean contains(String key) {
            return containsKey(key);
        }

        public static Object get(String key) {
            return getObject(key);
        }
    }

    public static class Lock {

    }

    /**
     * Each check negates the matching Empty check, so null counts as empty here too. As in Empty,
     * check on an argument typed as Object only tests for null.
     */
    public static class NonEmpty {
        public static boolean isNotEmptyString(String text) {
            return !Empty.isEmptyString(text);
        }

        public static <T> boolean isNotEmptyCollection(Collection<T> collection) {
            return !Empty.isEmptyCollection(collection);
        }

        public static boolean isNotEmptyMap(Map map) {
            return !Empty.isEmptyMap(map);
        }

        public static <T> boolean isNotEmptyArray(T[] array) {
            return !Empty.isEmptyArray(array);
        }

        public static boolean isNonNull(Object obj) {
            return !Empty.isNull(obj);
        }

        public static boolean isNotEmpty(CharSequence text) {
            return !Empty.isEmpty(text);
        }

        public static boolean isNotEmpty(Collection<?> collection) {
            return isNotEmptyCollection(collection);
        }

        public static boolean isNotEmpty(Map map) {
            return isNotEmptyMap(map);
        }

        public static boolean isNotEmpty(Object[] array) {
            return isNotEmptyArray(array);
        }

        public static boolean check(CharSequence text) {
            return isNotEmpty(text);
        }

        public static boolean check(Collection<?> collection) {
            return isNotEmptyCollection(collection);
        }

        public static boolean check(Map map) {
            return isNotEmptyMap(map);
        }

        public static boolean check(Object[] array) {
            return isNotEmptyArray(array);
        }

        public static boolean check(Object obj) {
            return isNonNull(obj);
        }

        public static boolean isNonEmpty(CharSequence text) {
            return isNotEmpty(text);
        }

        public static boolean isNonEmpty(Collection<?> collection) {
            return isNotEmptyCollection(collection);
        }

        public static boolean isNotNull(Object obj) {
            return isNonNull(obj);
        }

        public static boolean checkString(CharSequence text) {
            return isNotEmpty(text);
        }

        public static boolean isNonEmptyString(CharSequence text) {
            return isNotEmpty(text);
        }

        public static boolean isNonEmptyText(CharSequence text) {
            return isNotEmpty(text);
        }

        public static boolean ofString(CharSequence text) {
            return isNotEmpty(text);
        }

        public static boolean string(CharSequence text) {
            return isNotEmpty(text);
        }

        public static boolean text(CharSequence text) {
            return isNotEmpty(text);
        }

        public static boolean checkList(Collection<?> collection) {
            return isNotEmptyCollection(collection);
        }

        public static boolean collection(Collection<?> collection) {
            return isNotEmptyCollection(collection);
        }

        public static boolean isNonEmptyList(Collection<?> collection) {
            return isNotEmptyCollection(collection);
        }

        public static boolean list(Collection<?> collection) {
            return isNotEmptyCollection(collection);
        }

        public static boolean ofList(Collection<?> collection) {
            return isNotEmptyCollection(collection);
        }

        public static boolean map(Map map) {
            return isNotEmptyMap(map);
        }

        public static boolean hasEntries(Map map) {
            return isNotEmptyMap(map);
        }

        public static <T> boolean checkArray(T[] array) {
            return isNotEmptyArray(array);
        }
    }

    /**
     * Every method reads the active network from ConnectivityManager.getActiveNetworkInfo(), which
     * needs the ACCESS_NETWORK_STATE permission. isNetworkAvailable and isNetworkReachable turn
     * any exception into false. The other three let exceptions through, for example from a null
     * context.
     */
    public static class Network {
        /**
         * 获取当前网络状态
         */
        public static boolean isNetworkAvailable(Context context) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context
                        .CONNECTIVITY_SERVICE);
                // isAvailable() reports whether connectivity is possible, which can be true while
                // the network is not yet connected. isConnected below checks the stronger
                // condition.
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                return mNetworkInfo != null && mNetworkInfo.isAvailable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * 当前是否有网络
         */
        public static boolean isNetworkReachable(Context context) {
            return isNetworkAvailable(context);
        }

        /**
         * 获取网络类型：wifi 为 1，2G/3G/4G 为 5/6/7，未知移动网络为 0，无网络为 4
         */
        public static int getNetworkType(Context context) {
            // Starts from 4, the no-network code. That code is kept for an active network that is
            // neither mobile nor wifi, such as Ethernet.
            int netType = 4;
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            switch (nType) {
                case ConnectivityManager.TYPE_MOBILE:
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Radio technologies are grouped into codes 5, 6 and 7. Any technology not
                    // listed, including NETWORK_TYPE_UNKNOWN, takes the default and gives 0.
                    switch (telephonyManager.getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            netType = 5;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            netType = 6;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = 7;
                            break;
                        default:
                            netType = 0;
                            break;
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    netType = 1;
                    break;
                default:
                    break;
            }
            return netType;
        }

        /**
         * getNetworkTypeCode reads its codes from these public, non-final fields at call time, so
         * assigning them elsewhere changes what it returns.
         */
        public static int mobileType = 0;
        public static int wifiType = 1;
        public static int disconnectedType = -1;

        /**
         * 返回 wifi、移动网络或未连接
         */
        @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
        public static int getNetworkTypeCode(Context context) {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo() ;
            int netType = disconnectedType;
            // Only a connected network is classified, and WiMAX is reported with the wifi code. A
            // connected network of any other type, such as Ethernet or Bluetooth, keeps
            // disconnectedType.
            if ( info != null && info.isConnected() ){
                switch ( info.getType() ){
                    case ConnectivityManager.TYPE_WIFI:
                    case ConnectivityManager.TYPE_WIMAX:{
                        netType = wifiType;
                        break;
                    }
                    case ConnectivityManager.TYPE_MOBILE:{
                        netType = mobileType;
                        break;
                    }
                }
            }
            return netType;
        }

        /**
         *  返回网络是否连接
         */
        public static boolean isConnected(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (null != activeNetworkInfo) {
                return activeNetworkInfo.isConnected();
            }
            return false;
        }
    }

    public static class Str {
        /**
         * Besides null and the empty string, the literal text null counts as empty, such as what
         * KV.getString returns for a stored null value.
         */
        public static boolean isEmptyOrNull(CharSequence charSequence) {
            return charSequence == null || charSequence.equals("") || charSequence.equals("null");
        }

        public static boolean isEmpty(CharSequence charSequence) {
            return isEmptyOrNull(charSequence);
        }
    }

    public static class Orientation {
        /**
         * When the configuration reports ORIENTATION_UNDEFINED, both isLandscape and isPortrait
         * return false.
         */
        public static boolean isLandscape(Context context) {
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }

        public static boolean isPortrait(Context context) {
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        }
    }

    public static class Package {
        /**
         * Zero marks the code as not read yet, so an app whose versionCode really is 0 queries
         * PackageManager on every call. The name cache is likewise refilled while it is null or
         * empty.
         */
        private static int cachedVersionCode;
        private static String cachedVersionName = "";

        /**
         * Scans the running app processes that ActivityManager reports for one with the given pid.
         * Returns its name, or null when no entry matches or the list is null.
         */
        public static String getProcessName(Context context, int pid) {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
            if (appProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
            return null;
        }

        public static int getVersionCode() {
            if (0 == cachedVersionCode) {
                PackageManager packageManager = OXBaseApplication.getApplication().getPackageManager();
                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager.getPackageInfo(OXBaseApplication.getApplication().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                cachedVersionCode = packageInfo.versionCode;
            }
            return cachedVersionCode;
        }

        public static String getVersionName() {
            if (Empty.isEmptyString(cachedVersionName)) {
                PackageManager packageManager = OXBaseApplication.getApplication().getPackageManager();
                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager.getPackageInfo(OXBaseApplication.getApplication().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                cachedVersionName = packageInfo.versionName;
            }
            return cachedVersionName;
        }
    }

    public static class Path {
        /**
         * Public and mutable. getLogPath resolves it through PathUtil.getPath only while it is
         * null or empty, so a value assigned here beforehand is returned as is.
         */
        public static String logPath = "";

        public static String getLogPath() {
            if (Empty.isEmptyString(logPath)) {
                logPath = PathUtil.getPath("log", true);
                Log.d("===logPath===", logPath);
            }
            return logPath;
        }

        /**
         * The log folder, which the app's logs are written to and feedback zips.
         */
        public static String getRootPath() {
            return getLogPath();
        }
    }

    public static class Random {
        /**
         * One generator, seeded when the class loads, serves every call.
         */
        private static final java.util.Random random = new java.util.Random();

        /**
         * 包括最小值，不包括最大值; 如果最小值大于最大值返回0 如果最小值等于最大值，返回最小值
         */
        public static int nextIntInRange(int min, int max) {
            if (min > max) {
                return 0;
            }

            if (min == max) {
                return min;
            }

            // Example: min 3 and max 7 give diff 4, and nextInt(4) returns 0..3, so the result is
            // 3..6. The span max - min must fit in an int. For min -2^31 and max 2^31-1 it wraps
            // to -1, and nextInt throws IllegalArgumentException.
            int diff = max - min;
            return min + random.nextInt(diff);
        }
    }

    public static class Rom {

    }

    public static class Singleton<T> {
        private static final ConcurrentMap<Class, Object> instances = new ConcurrentHashMap<>();
    }

    public static class Size {
        /**
         * A null collection counts as size 0, so callers can skip their own null check.
         */
        public static <T> int sizeOf(Collection<T> collection) {
            return null == collection ? 0 : collection.size();
        }

        public static int of(Collection<?> collection) {
            return sizeOf(collection);
        }

        public static int ofList(Collection<?> collection) {
            return sizeOf(collection);
        }
    }

    public static class LayoutParams {

    }

    public static class Codec {

        public static class AES {

        }

        public static class RSA {

        }

        public static class DES {

        }

        public static class MAC {

        }

        public static class SHA {

        }

        public static class BASE64 {

        }

        public static class MD5 {

            /**
             * The 100 KiB value caps only the read buffer. digestStream reads the whole file in
             * chunks of that size, so larger files are still hashed in full.
             */
            public static String digestFile(java.io.File file){
                return digestFileLimited(file,1024 * 100);
            }

            /**
             * Returns null for a null or missing file, a non-positive limit, or any exception
             * while opening or reading. The buffer is the smaller of the limit and the file
             * length, so an empty file gets a zero-sized buffer, for which digestStream returns
             * null. The stream is closed in finally however the method exits.
             */
            private static String digestFileLimited(java.io.File file,int sizeLimit){
                if (file == null || sizeLimit <= 0 || !file.exists()){
                    return null;
                }
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    // The cast to int is reached only when the file is shorter than sizeLimit, so
                    // the length fits.
                    return digestStream(fis,sizeLimit > file.length() ? (int)file.length() : sizeLimit);
                } catch (Exception e){
                    return null;
                } finally {
                    if (fis != null){
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            private static String digestStream(InputStream in,int bufferSize){
                if (in == null || bufferSize <= 0) return null;
                try{
                    // getType() yields the Java Cryptography Architecture name that
                    // MessageDigest.getInstance expects.
                    MessageDigest md = MessageDigest.getInstance(Algorithm.MD5.getType());
                    StringBuilder builder = new StringBuilder(32);
                    byte[] buffer = new byte[bufferSize];
                    int cnt;
                    while((cnt = in.read(buffer)) != -1){
                        md.update(buffer,0,cnt);
                    }
                    byte[] datas = md.digest();
                    for (int i = 0; i < datas.length; i++) {
                        // Adding 0x100 forces three hex digits, and substring(1) drops the leading
                        // 1, leaving a zero-padded byte: 0x0A becomes 266, hex 10a, then 0a. The
                        // 16-byte MD5 digest therefore yields 32 lowercase hex characters.
                        builder.append(Integer.toString((datas[i] & 0xFF) + 0X100,16).substring(1));
                    }
                    return builder.toString();
                } catch (Exception e) {
                    return null;
                }
            }

            /**
             * Null or empty input returns null instead of a hash. Other text is encoded as UTF-8
             * first, so the same string hashes the same whatever the platform's default charset.
             */
            public static String digestString(String input) {
                if (Empty.isEmptyString(input)) {
                    return null;
                }
                byte[] byteContent = input.getBytes(StandardCharsets.UTF_8);
                return digestBytes(byteContent);
            }

            /**
             * Gives the same 32-character lowercase hex form as digestStream, by nibble lookup. A
             * null array makes update throw, and any exception results in null.
             */
            public static String digestBytes(byte[] input) {
                final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                        'f'};
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance(Algorithm.MD5.getType());
                    messageDigest.update(input);
                    byte[] md = messageDigest.digest();
                    int j = md.length;
                    char str[] = new char[j * 2];
                    int k = 0;
                    for (int i = 0; i < j; i++) {
                        byte byte0 = md[i];
                        // The byte is widened with its sign, but the shift binds before the mask,
                        // and only four bits survive. Byte -1 widens to 0xFFFFFFFF, and >>> 4 then
                        // & 0xf gives 15, the character f. The low nibble below gives f as well.
                        str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                        str[k++] = HEX_DIGITS[byte0 & 0xf];
                    }
                    return new String(str);
                } catch (Exception e) {
                    return null;
                }
            }

            public static String getFileMd5(java.io.File file) {
                return digestFile(file);
            }

            public static String getMessageDigest(String input) {
                return digestString(input);
            }

            public static String hexDigest(String input) {
                return digestString(input);
            }
        }

        /**
         * Each constant carries the standard algorithm name that getType() hands to factory
         * methods such as MessageDigest.getInstance.
         */
        public static enum Algorithm {
            SHA("SHA"), MD5("MD5"), Hmac_MD5("HmacMD5"),
            Hmac_SHA1("HmacSHA1"), Hmac_SHA256("HmacSHA256"), Hmac_SHA384("HmacSHA384"), Hmac_SHA512("HmacSHA512"),
            DES("DES"), RSA("RSA");

            private final String type;

            Algorithm(String type) {
                this.type = type;
            }

            public String getType() {
                return this.type;
            }
        }
    }


    public static class ListUtil {

        /**
         * Arrays.copyOf copies t and pads it with nulls up to the total length, so the result
         * keeps t's runtime component type. Each array in rest is then copied in at the running
         * offset. Example: t of length 2 and rest of lengths 3 and 1 give length 6, with the rest
         * filling indexes 2 to 4 and then 5. A null array throws NullPointerException, and an
         * element not assignable to t's component type throws ArrayStoreException.
         */
        public static <T> T[] concatArrays(T[] t, T[]... rest) {
            int length = t.length;
            for (T[] tArray : rest) {
                length += tArray.length;
            }

            T[] ana = Arrays.copyOf(t, length);
            int _t_len = t.length;
            for (T[] tArray : rest) {
                System.arraycopy(tArray, 0, ana, _t_len, tArray.length);
                _t_len += tArray.length;
            }

            return ana;
        }

        /**
         * nextIntInRange(0, size) excludes size, so the index is always within 0..size-1. A
         * one-element list gives nextInt(1), which is index 0. A null or empty list returns null,
         * as does a chosen element that is itself null.
         */
        public static <T> T randomElement(List<T> list) {
            if (Empty.isEmptyCollection(list)) {
                return null;
            }
            return list.get(Random.nextIntInRange(0, list.size()));
        }

        public static <T> T[] concat(T[] t, T[]... rest) {
            return concatArrays(t, rest);
        }

        public static <T> T pickItem(List<T> list) {
            return randomElement(list);
        }
    }

    public static final class Reflect {
        /**
         * Looks only at fields declared by clazz itself, so an inherited field returns null just
         * like a missing one. The field found is made accessible, so it can be read and written
         * even when private.
         */
        public static Field getDeclaredField(Class clazz, String fieldName) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                return null;
            }
        }

        public static Field getField(Class clazz, String fieldName) {
            return getDeclaredField(clazz, fieldName);
        }
    }

    /**
     * Every lookup goes through the application's Resources, so these need OXBaseApplication to be
     * set up. An unknown id throws Resources.NotFoundException.
     */
    public static class Res {
        public static int getColor(@ColorRes int resId) {
            return OXBaseApplication.getApplication().getResources().getColor(resId);
        }

        public static Drawable getDrawable(@DrawableRes int resID) {
            return OXBaseApplication.getApplication().getResources().getDrawable(resID);
        }

        public static float getDimen(@DimenRes int resId) {
            return OXBaseApplication.getApplication().getResources().getDimension(resId);
        }

        public static int getDimenPixelSize(@DimenRes int resId) {
            // The cast truncates the float dimension toward zero, e.g. 10.7px becomes 10, and a
            // nonzero size under 1px becomes 0.
            return (int) OXBaseApplication.getApplication().getResources().getDimension(resId);
        }

        public static String getString(@StringRes int resId) {
            return OXBaseApplication.getApplication().getResources().getString(resId);
        }

        public static int getColor2(@ColorRes int resId) {
            return getColor(resId);
        }

        public static int getDimenPx(@DimenRes int resId) {
            return getDimenPixelSize(resId);
        }

        public static int getDimensionPixelSize(@DimenRes int resId) {
            return getDimenPixelSize(resId);
        }

        public static float getDimension(@DimenRes int resId) {
            return getDimen(resId);
        }

        public static String getString3(@StringRes int resId) {
            return getString(resId);
        }
    }

    public static class ResID {

    }

    public static class Url {

        /**
         * Null or blank input gives an empty string. So does text with no dotted sequence of word
         * characters, such as a bare single-label host.
         */
        public static String extractDomain(String url) {
            String domain = "";
            if (url == null || url.trim().equals("")) {
                return domain;
            }
            // The lookbehind also allows an empty match, so it constrains nothing: the first
            // dotted run of word characters anywhere in the text wins. A scheme name fails because
            // a colon, not a dot, follows it, so the match starts after the slashes. It then runs
            // over labels joined by dots and stops before a slash, colon or question mark. A
            // dotted IPv4 address is matched whole.
            Pattern pattern = Pattern.compile("(?<=//|)(([\\w-])+\\.)+\\w+");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                domain = matcher.group();
            }
            return domain;
        }

        public static String toHttpDomain(String url) {
            return "http://" + extractDomain(url);
        }

        /**
         * Non-GIF urls are returned unchanged. For a GIF url the last lowercase .gif is preferred,
         * then uppercase. Everything after those four characters, including any existing query, is
         * dropped, and the fixed processing query is appended, so a/b.gif?w=1 becomes a/b.gif plus
         * that query. The result is also logged at debug level.
         */
        public static String toJpgProcessUrl(String url) {
            if (!isGifUrl(url)) {
                return url;
            }
            int index = url.lastIndexOf(".gif");
            if (index == -1) {
                index = url.lastIndexOf(".GIF");
            }
            Timber.tag("===").d(url.substring(0, index + 4) + "?x-oss-process=image/format,jpg");
            return url.substring(0, index + 4) + "?x-oss-process=image/format,jpg";
        }

        /**
         * Matches .gif or .GIF anywhere in the string, not only at the end, so a path segment or
         * query value containing it also counts. Mixed case such as .Gif does not match, and a
         * null url throws NullPointerException.
         */
        public static boolean isGifUrl(String url) {
            return url.endsWith(".gif") || url.endsWith(".GIF") || url.indexOf(".gif") != -1 || url.indexOf(".GIF") != -1;
        }

        public static boolean isHttpUrl(String url) {
            return null != url
                    && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://"));
        }

        public static String getHost(String url) {
            return extractDomain(url);
        }

        /**
         * The still (first frame as JPEG) of a GIF url; other urls as they are.
         */
        public static String gifThumbnail(String url) {
            return toJpgProcessUrl(url);
        }

        public static boolean isUrl(String path) {
            return isHttpUrl(path);
        }
    }

    public static class Version {
        public static final int getSdkInt() {
            return Build.VERSION.SDK_INT;
        }

        public static final boolean isAtLeastLollipop() {
            return isAtLeastSdk(Build.VERSION_CODES.LOLLIPOP);
        }

        public static final boolean isAtLeastMarshmallow() {
            return isAtLeastSdk(Build.VERSION_CODES.M);
        }

        /**
         * Compares against the running device's API level, e.g. Build.VERSION_CODES.M, which is
         * 23, gives true on an API 28 device.
         */
        public static boolean isAtLeastSdk(int version) {
            return Build.VERSION.SDK_INT >= version;
        }
    }


    public static class DialogHelper {

    }

    public static class OXNotification {
        /**
         * Incremented after each notify, so each notification posted in this process gets a new id
         * and none replaces an earlier one. The counter restarts at 0 with the process, so a new
         * notification can replace one left from an earlier run that had the same id.
         */
        private static int notificationId = 0;

        /**
         * Returns whether notifications are enabled. When they are off and dialog is true, a
         * ConfirmDialog is shown at most once per stored day, tracked in SP under
         * notificationEnable. The returned value is read before the dialog is built, so it does
         * not reflect what the user chooses.
         */
        public static boolean checkNotificationEnabled(Context context,boolean dialog){
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (!enabled && dialog){
                // The default 0 never equals a day of the month, which runs from 1 to 31, so the
                // first check prompts. Only the day number is stored, so after a prompt on the 5th
                // of one month, a check on the 5th of the next month is skipped.
                int day = SP.getInt("notificationEnable",0);
                int curr = Date.getDayOfMonth(System.currentTimeMillis());
                if(curr != day) {
                    new ConfirmDialog(context)
                            .setMessage(Res.getString(R.string.notification_forbidden_tip))
                            .addButton(Res.getString(R.string.confirm), dialog1 -> {
                                openNotificationSettings(context);
                                dialog1.dismiss();
                            })
                            .addButton(Res.getString(R.string.cancel), dialog1 -> {
                                dialog1.cancel();
                            })
                            .show();
                    MemoryKV.setCheckNotification();
                    SP.putInt("notificationEnable",curr);
                }
            }
            return enabled;
        }

        /**
         * On API 26 and above, opens this app's notification settings page by action string and
         * package extra; below that, it falls back to openAppSettings. This intent carries no
         * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
         * non-Activity context, so callers need to pass an Activity.
         */
        public static void openNotificationSettings(Context context) {
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                context.startActivity(intent);
            } else {
                openAppSettings(context);
            }
        }

        /**
         * On API 26 and above, the bean's important flag picks one of two fixed channels, high or
         * low importance, and that channel is created on every call. Creating a channel whose id
         * already exists does not change its importance, so repeat calls just reuse it. Below API
         * 26, NotificationCompat ignores the channel id.
         */
        public static void showNotification(Context context,
                                            NotificationBean notificationBean) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "PUSH_NOTIFY_ID_HIGH";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(notificationBean.important) {
                    NotificationChannel channel = new NotificationChannel(channelId,
                            "PUSH_NOTIFY_NAME_HIGH", NotificationManager.IMPORTANCE_HIGH);
                    manager.createNotificationChannel(channel);
                } else {
                    channelId = "PUSH_NOTIFY_ID_LOW";
                    NotificationChannel channel = new NotificationChannel(channelId,
                            "PUSH_NOTIFY_NAME_LOW", NotificationManager.IMPORTANCE_LOW);
                    manager.createNotificationChannel(channel);
                }
            }

            // setAutoCancel removes the notification when the user taps it. setNumber(1) sets the
            // count that launchers supporting badges may show.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,channelId)
                    .setSmallIcon(notificationBean.icon)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setNumber(1)
                    .setContentTitle(notificationBean.title)
                    .setContentText(notificationBean.content);

            // Tapping opens the bean's activityClass. When the data is a NotificationActionBean
            // with a non-empty url, the url becomes the intent data and pushId is added as an
            // extra; otherwise the intent carries neither. Only the url and pushId from the data
            // reach the intent.
            Intent intent = new Intent(context, notificationBean.activityClass);

            Serializable data = notificationBean.getData();
            if (null != notificationBean.getData() && data instanceof NotificationActionBean) {
                NotificationActionBean actionBean = (NotificationActionBean) data;
                if (NonEmpty.isNotEmptyString(actionBean.getUrl())) {
                    intent.setData(Uri.parse(actionBean.getUrl()));
                    intent.putExtra("pushId",notificationBean.pushId);
                }
            }

            // PendingIntents match when the requestCode and the intent's action, data and
            // component are equal. With FLAG_UPDATE_CURRENT a match is reused with its extras
            // replaced, so two notifications with the same requestCode, activity and url both
            // deliver the newer pushId.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationBean.requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(pendingIntent);

            Notification notification = builder.build();
            manager.notify(notificationId++, notification);
        }

        /**
         * Opens the system details page for this package. NEW_TASK lets it start from any context.
         * It throws if no activity handles the action, and openAppSettings catches that.
         */
        private static void openAppDetailSettings(Context context) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }

        /**
         * API 22 and below go straight to the general settings screen. Newer versions try the app
         * details page and fall back to general settings if starting it throws.
         */
        private static void openAppSettings(Context context) {
            if (android.os.Build.VERSION.SDK_INT <= 22) {
                openSystemSettings(context);
            } else {
                try {
                    openAppDetailSettings(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    openSystemSettings(context);
                }
            }
        }

        /**
         * Any exception is printed and ignored, so this can end with no screen shown.
         */
        private static void openSystemSettings(Context context) {
            try {
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Holds what showNotification reads; that method reads the package-private fields
         * directly. The no-argument constructor leaves icon 0 and activityClass null, so both need
         * setting before showNotification uses them. pushId has no getter or setter and is set
         * through the full constructor. The setters return this for chaining.
         */
        public static class NotificationBean implements BaseBean {
            long pushId;
            @DrawableRes
            int icon;
            String title;
            String content;
            Class activityClass;
            Serializable data;
            int requestCode;
            boolean important;

            // 注意序列化支持
            // 如需要序列化 data  参与intent传递需要 实现{@link Serializable}接口

            public NotificationBean(long pushId, @DrawableRes int icon, String title, String content, Class activityClass,
                                    Serializable data, int requestCode,boolean important) {
                this.pushId = pushId;
                this.icon = icon;
                this.title = title;
                this.content = content;
                this.activityClass = activityClass;
                this.data = data;
                this.requestCode = requestCode;
                this.important = important;
            }

            public NotificationBean() {
            }

            public Class getActivityClass() {
                return activityClass;
            }

            public String getContent() {
                return content;
            }

            public Serializable getData() {
                return data;
            }

            public int getIcon() {
                return icon;
            }

            public int getRequestCode() {
                return requestCode;
            }

            public String getTitle() {
                return title;
            }

            public boolean isImportant() {
                return important;
            }

            public NotificationBean setActivityClass(Class activityClass) {
                this.activityClass = activityClass;
                return this;
            }

            public NotificationBean setContent(String content) {
                this.content = content;
                return this;
            }

            public NotificationBean setData(Serializable data) {
                this.data = data;
                return this;
            }

            public NotificationBean setIcon(int icon) {
                this.icon = icon;
                return this;
            }

            public NotificationBean setImportant(boolean important) {
                this.important = important;
                return this;
            }

            public NotificationBean setRequestCode(int requestCode) {
                this.requestCode = requestCode;
                return this;
            }

            public NotificationBean setTitle(String title) {
                this.title = title;
                return this;
            }
        }

        public static boolean checkEnabled(Context context, boolean dialog) {
            return checkNotificationEnabled(context, dialog);
        }
    }

    public static class GsonUtil {
        /**
         * One shared Gson instance serves every call.
         */
        private static final Gson gson = new Gson();
        /**
         * Parse errors are logged under the API tag and return null. So null means either invalid
         * JSON or JSON that itself holds null, and Gson also returns null for null input.
         */
        public static <T> T fromJson(String json, Class<T> classOfT) {
            try {
                return gson.fromJson(json, classOfT);
            } catch (Exception e) {
                Log.e("API", "Api fromJson met an error json:" + e);
                return null;
            }
        }
        /**
         * typeOfT lets generic targets be read, such as the type from a Gson TypeToken for a List
         * of beans. Null is handled as in fromJson.
         */
        public static <T> T fromJsonType(String json, Type typeOfT) {
            try {
                return gson.fromJson(json, typeOfT);
            } catch (Exception e) {
                Log.e("API", "Api fromJson met an error json:" + e);
                return null;
            }
        }
        /**
         * Gson writes a null object as the text null. A serialization exception is logged with the
         * object and returns null.
         */
        public static String  toJson(Object  jsonStr) {
            try {
                String str  = gson.toJson(jsonStr);
                return str;
            } catch (Exception e) {
                Log.e("API", "Api toJson met an error object:" + jsonStr);
                return null;
            }
        }
    }

    @SuppressWarnings("unused")
    public static class KeyBoard {

        /**
         * 隐藏软键盘
         */
        public static void hideKeyboard(Activity activity) {
            if (activity == null) {
                return;
            }
            // Uses the window token of the currently focused view. With nothing focused, or a
            // focused view that is not attached to a window, the keyboard is left as it is.
            View view = activity.getCurrentFocus();
            if (view == null || view.getWindowToken() == null) {
                return;
            }
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        /**
         * 隐藏软键盘
         */
        public static void hideSoftInput(View view) {
            // Uses the application's InputMethodManager and the view's window token, so view must
            // not be null.
            InputMethodManager inputMethodManager = (InputMethodManager) OXBaseApplication
                    .getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        /**
         * 显示软键盘
         */
        public static void showKeyboard(View view) {
            // edittext 执行requestFocus
            if (view == null) {
                return;
            }
            // Focus is made possible and requested before showSoftInput, because the input method
            // shows only for the view that holds focus. SHOW_FORCED keeps the keyboard up until it
            // is hidden explicitly.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) OXBaseApplication.getApplication()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }

        public static void hideSoftInput(Activity activity) {
            hideKeyboard(activity);
        }

        public static void hideKeyboard(View view) {
            hideSoftInput(view);
        }

        public static void hide(View view) {
            hideSoftInput(view);
        }

        public static void show(View view) {
            showKeyboard(view);
        }

        public static void showSoftInput(View view) {
            showKeyboard(view);
        }
    }

    public static class UA {

        /**
         * The version name is cut at its first hyphen, so 2.3.1-beta becomes 2.3.1. The four parts
         * are joined with &: a fixed prefix, the trimmed version, the channel from
         * OXBaseApplication, and the SDK level, such as 30.
         */
        public static String getUserAgent() {
            String version = Package.getVersionName();
            if (version.contains("-")) {
                version = version.substring(0, version.indexOf("-"));
            }
            return "adr_oclive" + "&" + version + "&" + OXBaseApplication.getApplication().getChannel() + "&"
                    + Version.getSdkInt();
        }

        public static String get() {
            return getUserAgent();
        }
    }

    public static class TimerPrint {

        /**
         * A null or empty map gives an empty string rather than a pair of brackets. Otherwise each
         * entry is written as (key=value) followed by a comma, so a map of a to 1 and b to 2
         * becomes [(a=1),(b=2),], in the map's iteration order.
         */
        public static <K, V> String mapToString(final Map<K, V> map) {
            if (Empty.isEmptyMap(map)) {
                return "";
            }

            String r = "[";
            for (Map.Entry<K, V> entry : map.entrySet()) {
                r += "(" + entry.getKey() + "=" + entry.getValue() + ")" + ",";
            }
            return r + "]";
        }

        /**
         * Logs one debug line per entry under the TimerPrint tag, or a single line for a null or
         * empty map. Timber fills the %s placeholders with each key and value.
         */
        public static <K, V> void logMap(final Map<K, V> map) {
            if (Empty.isEmptyMap(map)) {
                Timber.tag("TimerPrint").d("map is empty");
                return;
            }

            for (Map.Entry<K, V> entry : map.entrySet()) {
                Timber.tag("TimerPrint").d("k = %s , v = %s",entry.getKey(),entry.getValue());
            }
        }
    }

    public static class ToastUtil {
        /**
         * Holds the last toast shown, so the next call can cancel it. That keeps only the newest
         * message on screen instead of queuing them.
         */
        private static android.widget.Toast toast = null;

        public static void showToastRes(@StringRes int resId){
            showStyledToast(OXBaseApplication.getApplication().getResources().getText(resId),
                    android.widget.Toast.LENGTH_SHORT);
        }
        public static void showToastResWithDuration(@StringRes int resID, int  type){
            showStyledToast(OXBaseApplication.getApplication().getResources().getText(resID),
                    type);
        }
        public static void showToastText(CharSequence text){
            showStyledToast(text, android.widget.Toast.LENGTH_SHORT);
        }
        /**
         * Builds a custom view: a TextView on a black rounded rectangle at 0.5 alpha (0x7F000000),
         * with white text, at most two lines ending in an ellipsis, and 16dp by 10dp padding,
         * centered on screen. duration goes to setDuration as given, e.g. Toast.LENGTH_SHORT or
         * LENGTH_LONG. Creating a Toast needs a thread with a Looper, normally the main thread.
         */
        public static void showStyledToast(CharSequence text,int duration){
            if (null != toast){
                toast.cancel();
            }
            // RoundRectShape takes eight radii, an x and y pair for each corner, so repeating r
            // gives four equal 4dp corners. Null inset and inner radii mean the whole shape is
            // filled.
            final float r = Dimens.dpToPx(4);

            ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(
                    new float[]{r, r, r, r, r, r, r, r},null,null));
            drawable.getPaint().setColor(ColorUtil.withAlpha(Color.BLACK,0.5f));
            TextView textView = new TextView(OXBaseApplication.getApplication());
            textView.setBackground(drawable);
            textView.setTextColor(Color.WHITE);
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The size is given in COMPLEX_UNIT_PX from a dp value, so it scales with density but
            // not with the user's font-size setting, as an sp size would.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,Dimens.dpToPx(14));
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(Dimens.dpToPx(16),Dimens.dpToPx(10),Dimens.dpToPx(16),Dimens.dpToPx(10));

            toast = new android.widget.Toast(OXBaseApplication.getApplication());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.setView(textView);

            toast.show();
        }

        public static void show(CharSequence text) {
            showToastText(text);
        }

        public static void show(@StringRes int resId) {
            showToastRes(resId);
        }

        public static void show(CharSequence text, int duration) {
            showStyledToast(text, duration);
        }

        public static void show(@StringRes int resId, int duration) {
            showToastResWithDuration(resId, duration);
        }

        public static void showToast(CharSequence text) {
            showToastText(text);
        }

        public static void showText(CharSequence text) {
            showToastText(text);
        }

        public static void showText(CharSequence text, int duration) {
            showStyledToast(text, duration);
        }

        public static void showShort(CharSequence text) {
            showToastText(text);
        }

        public static void showShort(@StringRes int resId) {
            showToastRes(resId);
        }

        public static void showMessage(CharSequence text) {
            showToastText(text);
        }

        public static void showWithDuration(CharSequence text, int duration) {
            showStyledToast(text, duration);
        }

        public static void showRes(@StringRes int resId, int duration) {
            showToastResWithDuration(resId, duration);
        }

        public static void showResource(@StringRes int resId, int duration) {
            showToastResWithDuration(resId, duration);
        }
    }

    /**
     * Static facade over one SpStore, which wraps the private preferences file named oxsp. Each
     * put calls apply, so the value is visible to reads at once and written to disk in the
     * background. commit() also writes the shared editor synchronously and returns after that
     * write.
     */
    public static class SP {
        public static int getInt(String key,int defaultValue){
            return SpStore.getInstance().getInt(key,defaultValue);
        }
        public static void putInt(String key,int value){
            SpStore.getInstance().putInt(key,value);
        }
        public static long getLong(String key,long defaultValue){
            return SpStore.getInstance().getLong(key,defaultValue);
        }
        /**
         * The boxed Long is unboxed by editor.putLong, so passing null throws
         * NullPointerException; putBoolean below behaves the same way for Boolean.
         */
        public static void putLong(String key,Long value){
            SpStore.getInstance().putLong(key,value);
        }
        public static String getString(String key,String defaultValue){
            return SpStore.getInstance().getString(key,defaultValue);
        }
        public static void putString(String key,String value){
            SpStore.getInstance().putString(key,value);
        }
        public static boolean getBoolean(String key,boolean defaultValue){
            return SpStore.getInstance().getBoolean(key,defaultValue);
        }
        public static void putBoolean(String key,Boolean value){
            SpStore.getInstance().putBoolean(key,value);
        }
        public static void commit(){
            SpStore.getInstance().commit();
        }
        /**
         * Created lazily, once per process, with double-checked locking on SP.class. It holds a
         * single Editor, created in the constructor and reused by every put.
         */
        static class SpStore{
            private static SpStore instance;
            private final SharedPreferences preferences;
            private final SharedPreferences.Editor editor;
            private SpStore(){
                // MODE_PRIVATE limits the file to this app's user id.
                preferences = OXBaseApplication.getApplication().getSharedPreferences("oxsp",Context.MODE_PRIVATE);
                editor = preferences.edit();
            }
            public static SpStore getInstance(){
                if (instance == null){
                    synchronized (SP.class){
                        if (instance == null){
                            instance = new SpStore();
                        }
                    }
                }
                return instance;
            }
            public void commit(){
                editor.commit();
            }
            public int getInt(String key, int defaultValue){
                return preferences.getInt(key,defaultValue);
            }
            public void putInt(String key,int value){
                editor.putInt(key,value);
                editor.apply();
            }
            public long getLong(String key, long defaultValue){
                return preferences.getLong(key,defaultValue);
            }
            public void putLong(String key,Long value){
                editor.putLong(key,value);
                editor.apply();
            }
            public String getString(String key, String defaultValue){
                return preferences.getString(key,defaultValue);
            }
            public void putString(String key,String value){
                editor.putString(key,value);
                editor.apply();
            }
            public boolean getBoolean(String key, boolean defaultValue){
                return preferences.getBoolean(key,defaultValue);
            }
            public void putBoolean(String key,Boolean value){
                editor.putBoolean(key,value);
                editor.apply();
            }
        }

        /**
         * Stores a Boolean, Integer, Long or String under its own type; anything else as its text.
         */
        public static void put(String key, Object value) {
            // Float, Double and other types go through String.valueOf, e.g. 1.5f is stored as 1.5,
            // so they must be read back with getString. A null value passes null to putString,
            // which SharedPreferences treats as removing the key.
            if (value instanceof Boolean) {
                putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                putLong(key, (Long) value);
            } else {
                putString(key, value == null ? null : String.valueOf(value));
            }
        }
    }

    /**
     * SimpleDateFormat keeps mutable state while formatting. The four methods that use the shared
     * formatters are static synchronized, so they all lock the Date class. Each formatter captures
     * the default locale and time zone when the class loads.
     */
    public static class Date {
        private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.getDefault());
        private static final SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
        private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        private static final SimpleDateFormat dateFormatSimple = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        private static final SimpleDateFormat dateFormatDot = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd " +
                "HH:mm:ss", Locale.getDefault());
        private static final SimpleDateFormat dateTimeFormat2 = new SimpleDateFormat("yyyy-MM-dd " +
                "HH:mm:ss.SSS", Locale.getDefault());
        private static final SimpleDateFormat dateTimeFormatMinute = new SimpleDateFormat("yyyy-MM-dd " +
                "HH:mm", Locale.getDefault());
        private static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale
                .getDefault());
        private static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale
                .getDefault());
        private static final SimpleDateFormat hourMinuteSFormat = new SimpleDateFormat("HH:mm:ss",
                Locale.getDefault());
        private static final SimpleDateFormat minuteSFormat = new SimpleDateFormat("mm:ss",
                Locale.getDefault());
        /**
         * Its pattern comes from a string resource read while the Date class initializes. So the
         * first use of any Date member needs OXBaseApplication.getApplication() to return the
         * application, and an exception here makes the class fail to initialize.
         */
        private static final SimpleDateFormat monthDayHourMinuteFormat = new SimpleDateFormat(Res.getString(R.string
                .ox_month_day_hour_minute), Locale.getDefault());
        private static final SimpleDateFormat monthDayHourMinuteFormat2 = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

        /**
         * 获取当前时间
         *
         * @return 当前时间的毫秒数
         */
        public static long currentTimeMillis() {
            return Calendar.getInstance().getTimeInMillis();
        }

        /**
         * 格式化相对时间显示
         *
         * @param tempTime 毫秒数
         * @return 多少天前，多少小时前，多少分钟前，刚刚，MM-dd HH:mm 或 yyyy-MM-dd
         */
        public static String formatRelative(long tempTime) {
            if (0 == tempTime) {
                return Res.getString(R.string.unknown);
            }
            // Days, hours and minutes are each truncated from the same difference, and the first
            // rule that applies wins. 90 minutes ago gives dqday 0 and dqhr 1, so the hours text
            // with 1. 8 days ago gives the MM-dd HH:mm form, and 400 days ago the yyyy-MM-dd date.
            // A future time makes every value negative and falls through to R.string.just.
            long dqd = System.currentTimeMillis() - tempTime;
            int dqday = (int) (dqd / 24 / 60 / 60 / 1000);
            int dqhr = (int) (dqd / 60 / 60 / 1000);
            int dqm = (int) (dqd / 60 / 1000);
            try {
                //一年以外显示 yyyy-MM-dd
                if (dqday >= 365) {
                    return formatDate(tempTime);
                }
                //七天以上显示 MM-dd HH:mm
                else if (dqday >= 7) {
                    return formatMonthDayHourMinute(tempTime);
                } else if (dqday >= 1) {
                    // String.format uses the default locale and fills the resource's format
                    // specifier with the count.
                    return String.format(Res.getString(R.string.ox_days_ago), dqday);
                } else if (dqhr >= 1) {
                    return String.format(Res.getString(R.string.ox_hours_ago), dqhr);
                } else if (dqm >= 1) {
                    return String.format(Res.getString(R.string.ox_minutes_ago), dqm);
                } else {
                    return Res.getString(R.string.just);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return Res.getString(R.string.unknown);
        }

        synchronized public static String formatMonthDayHourMinute(long time) {
            return monthDayHourMinuteFormat2.format(new java.util.Date(time));
        }

        synchronized public static String formatHourMinuteSecond(long time) {
            return hourMinuteSFormat.format(new java.util.Date(time));
        }

        synchronized public static String formatHour(long time) {
            return hourFormat.format(new java.util.Date(time));
        }

        /**
         * 格式化标准日期 yyyy-MM-dd
         */
        synchronized public static String formatDate(long time) {
            return dateFormat.format(new java.util.Date(time));
        }

        /**
         * Returns the day of the month, 1 to 31, in the default time zone.
         */
        public static int getDayOfMonth(long time) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            return calendar.get(Calendar.DAY_OF_MONTH);
        }

        /**
         * Compares yyyy-MM-dd strings, so the times match only when they fall on the same calendar
         * date in the default time zone. 23:59 and 00:01 of the next day differ even though they
         * are two minutes apart.
         */
        public static boolean isSameDay(long tempTime1, long tempTime2) {
            return formatDate(tempTime1).equals(formatDate(tempTime2));
        }

        public static String formatDurationMillis(long duration) {
            // Rounds to the nearest second before formatting: 1499 ms gives 1.499 and then 1,
            // while 1500 ms gives 2.
            return formatClock(Math.round(duration / 1000f));
        }

        /**
         * Minutes are not folded into hours, so 125 gives 02:05 and 3725 gives 62:05. Zero or a
         * negative value gives 00:00.
         */
        public static String formatClock(int seconds) {
            if (seconds <= 0) {
                return "00:00";
            }
            return padClockNumber(seconds / 60) + ":" + padClockNumber(seconds % 60);
        }

        /**
         * 45 gives 45 with the seconds suffix. 125 gives 2 minutes and 5 seconds, while 120 gives
         * just 2 minutes. 3725 gives 62 minutes, split into 1 hour and 2 minutes with 3725 - 3600
         * - 120 = 5 seconds left. 3600 gives 1 hour alone. Negative values take the first branch,
         * so -5 gives -5 with the seconds suffix.
         */
        public static String formatDurationChinese(long second) {
            if (second < 60) {
                return second + "秒";
            }
            String result = "";
            if (second < 60 * 60) {
                int seconds = (int) (second % 60);
                return second / 60 + "分钟" + (seconds > 0 ? seconds + "秒" : result);
            }
            int minutes = (int) (second / 60);
            int hours = minutes / 60;
            minutes = minutes % 60;
            int seconds = (int) (second - hours * 3600 - minutes * 60);
            return hours + "小时" + (minutes > 0 ? minutes + "分钟" : "") + (seconds > 0 ? seconds + "秒" : result);
        }

        /**
         * Pads only 0 to 9 to two digits. 100 minutes stays 100, and negative values are left as
         * they are.
         */
        private static String padClockNumber(int value) {
            return value >= 0 && value < 10 ? "0" + value : "" + value;
        }

        public static String formatTime(long time) {
            return formatRelative(time);
        }

        public static String format(long time) {
            return formatRelative(time);
        }

        /**
         * Time left, in milliseconds, as a clock (mm:ss).
         */
        public static String formatCountdown(long millis) {
            return formatDurationMillis(millis);
        }

        public static String formatDuration(long seconds) {
            return formatDurationChinese(seconds);
        }
    }
}
