// Stand-in for the YY crash-report SDK (not served): keeps crash and custom-error reports as files under the app's files/crashreport folder; no upload.
package com.yy.sdk.crashreport;

import android.content.Context;
import android.util.Log;

import com.yy.sdk.crashreport.systemexit.SystemExitCfg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class CrashReport {

    private static final String TAG = "CrashReport";

    public enum ReportUrlType {
        crash, anr, dau
    }

    private static ServerCfg sServerCfg = new ServerCfg();
    private static CrashCfg sCrashCfg = new CrashCfg();
    private static SystemExitCfg sSystemExitCfg;
    private static String sBranch = "";
    private static long sUid;
    private static String sAppId;
    private static String sMarket;
    private static File sDir;
    private static boolean sStarted;

    private CrashReport() {
    }

    public static void setServerCfg(ServerCfg cfg) {
        sServerCfg = cfg;
    }

    public static void setBranch(String branch) {
        sBranch = branch == null ? "" : branch;
    }

    public static void setSystemExitCfg(SystemExitCfg cfg) {
        sSystemExitCfg = cfg;
    }

    public static void setCrashCfg(CrashCfg cfg) {
        sCrashCfg = cfg;
    }

    /** reports go under files/crashreport of the app */
    public static void init(Context context, String appId, String market) {
        sAppId = appId;
        sMarket = market;
        sDir = new File(context.getFilesDir(), "crashreport");
        sDir.mkdirs();
    }

    /** catches uncaught exceptions and keeps each as a report before the default handling */
    public static synchronized void start(Context context) {
        if (sStarted) {
            return;
        }
        sStarted = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            save("crash", "thread=" + thread.getName() + "\n" + trace);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public static void setUid(long uid) {
        sUid = uid;
    }

    public static String getReportUrl(ReportUrlType type) {
        switch (type) {
            case anr:
                return sServerCfg.anrHost;
            case dau:
                return sServerCfg.dauHost;
            default:
                return sServerCfg.crashHost;
        }
    }

    public static void reportCustomError(String type, String name, String reason, List<String> stack, boolean logUpload) {
        StringBuilder sb = new StringBuilder();
        sb.append("type=").append(type).append("\nname=").append(name).append("\nreason=").append(reason)
                .append("\nlogUpload=").append(logUpload).append('\n');
        if (stack != null) {
            for (String frame : stack) {
                sb.append("  at ").append(frame).append('\n');
            }
        }
        save("custom", sb.toString());
    }

    public static void testJavaCrash() {
        throw new IllegalStateException("CrashReport test crash");
    }

    private static synchronized void save(String kind, String body) {
        if (sDir == null) {
            Log.e(TAG, "not initialised, " + kind + " report dropped");
            return;
        }
        File file = new File(sDir, kind + "_" + System.currentTimeMillis() + ".txt");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write("appId=" + sAppId + "\nmarket=" + sMarket + "\nbranch=" + sBranch + "\nuid=" + sUid
                    + "\nencrypt=" + sCrashCfg.encrypt + "\n" + body);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
        }
    }
}
