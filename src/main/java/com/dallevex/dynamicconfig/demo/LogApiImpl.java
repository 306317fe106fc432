/*
 * Adapts the SDK's LogApi to android.util.Log, mapping each level to the Log method of the same
 * name. Message-only calls use the tag "default". Tagged calls turn the tag into a string by
 * concatenation, so a null tag becomes "null". Overloads that take a throwable along with text log
 * the text only. The throwable-only overloads from verbose to warn log throwable.toString().
 */
package com.dallevex.dynamicconfig.demo;

import android.util.Log;

import com.dallevex.mtp.api.LogApi;

public class LogApiImpl implements LogApi {
    @Override
    public boolean isLogLevelEnabled(int i) {
        // Reports every level as disabled. None of the logging methods below check this value
        // before writing.
        return false;
    }

    @Override
    public void verbose(String s) {
        Log.v("default", s);
    }

    @Override
    public void debug(String s) {
        Log.d("default", s);
    }

    @Override
    public void info(String s) {
        Log.i("default", s);
    }

    @Override
    public void warn(String s) {
        Log.w("default", s);
    }

    @Override
    public void error(String s) {
        Log.e("default", s);
    }

    @Override
    public void fatal(String s) {

    }

    @Override
    public void verbose(Object tag, String format) {
        // The "" + tag concatenation converts any object, including null, into the String tag that
        // Log requires.
        Log.v("" + tag, format);
    }

    @Override
    public void debug(Object tag, String format) {
        Log.d("" + tag, format);
    }

    @Override
    public void info(Object tag, String format) {
        Log.i("" + tag, format);
    }

    @Override
    public void warn(Object tag, String format) {
        Log.w("" + tag, format);
    }

    @Override
    public void error(Object tag, String format) {
        Log.e("" + tag, format);
    }

    @Override
    public void fatal(Object tag, String format) {

    }

    @Override
    public void verbose(Object tag, String format, Object... args) {
        // The arguments are applied with String.format, so ("n=%d", 5) logs "n=5". A pattern that
        // does not fit the arguments throws IllegalFormatException out of the logging call.
        Log.v("" + tag, String.format(format, args));
    }

    @Override
    public void debug(Object tag, String format, Object... args) {
        Log.d("" + tag, String.format(format, args));
    }

    @Override
    public void info(Object tag, String format, Object... args) {
        Log.i("" + tag, String.format(format, args));
    }

    @Override
    public void warn(Object tag, String format, Object... args) {
        Log.w("" + tag, String.format(format, args));
    }

    @Override
    public void error(Object tag, String format, Object... args) {
        Log.e("" + tag, String.format(format, args));
    }

    @Override
    public void fatal(Object tag, String format, Object... args) {

    }

    @Override
    public void verbose(Object tag, String format, Throwable throwable) {
        // The throwable is not passed to Log, so only the text of format appears and no stack
        // trace is written.
        Log.v("" + tag, format);
    }

    @Override
    public void debug(Object tag, String format, Throwable throwable) {
        Log.d("" + tag, format);
    }

    @Override
    public void info(Object tag, String format, Throwable throwable) {
        Log.i("" + tag, format);
    }

    @Override
    public void warn(Object tag, String format, Throwable throwable) {
        Log.w("" + tag, format);
    }

    @Override
    public void error(Object tag, String format, Throwable throwable) {
        Log.e("" + tag, format);
    }

    @Override
    public void fatal(Object tag, String format, Throwable throwable) {

    }

    @Override
    public void verbose(Object tag, Throwable throwable) {
        // toString() gives the throwable's class name, followed by ": " and its message when the
        // message is not null, all on one line.
        Log.v("" + tag, throwable.toString());
    }

    @Override
    public void debug(Object tag, Throwable throwable) {
        Log.d("" + tag, throwable.toString());
    }

    @Override
    public void info(Object tag, Throwable throwable) {
        Log.i("" + tag, throwable.toString());
    }

    @Override
    public void warn(Object tag, Throwable throwable) {
        Log.w("" + tag, throwable.toString());
    }

    @Override
    public void error(Object tag, Throwable throwable) {

    }

    @Override
    public void fatal(Object tag, Throwable throwable) {

    }

    @Override
    public void flushToDisk() {

    }

    @Override
    public void uncaughtException(Throwable throwable) {

    }
}
