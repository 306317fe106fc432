// Stand-in for Mars xlog's native appender (not served): writes the log lines as plain text into the files the appender config names.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Files are named prefix_yyyyMMdd.xlog (one a day), prefix_yyyyMMdd_HHmmss.xlog when names by
 * time are on, and prefix.xlog when names by date are off. A file that reaches the maximum size
 * is followed by the next one: prefix_yyyyMMdd_1.xlog, ... (by date); a new time stamp (by
 * time); prefix.xlog renamed to prefix_1.xlog, ... (neither). Past the maximum file count the
 * oldest files of the prefix are deleted.
 */
public class Xlog implements Log.LogImp {

    /** The Java appender is always there. */
    public static boolean loadLibSuccess = true;

    /**
     * Formats each line as plain text, keeps it in a memory buffer of up to 64 lines under one
     * lock and appends it to files named by date or time and limited by size and count; unlike the
     * native appender, nothing is compressed or encrypted.
     */
    private static final char[] LEVEL_CHARS = {'V', 'D', 'I', 'W', 'E', 'F'};

    private static long sMaxFileSize;
    private static int sMaxFileCount;
    private static boolean sNameByTime;
    private static boolean sNameByDate = true;

    private static String sLogDir;
    private static String sPrefix;
    private static File sCurrent;
    private static long sCurrentBytes;
    private static Writer sWriter;
    private static final List<String> sBuffer = new ArrayList<>();
    private static final Object LOCK = new Object();

    public static void setMaxFileSize(long size) {
        sMaxFileSize = size;
    }

    public static void setMaxFileCount(int count) {
        sMaxFileCount = count;
    }

    public static void setFileNameByTimeOpen(boolean open) {
        sNameByTime = open;
    }

    public static void setFileNameByDateOpen(boolean open) {
        sNameByDate = open;
    }

    /**
     * cacheDir and pubKey are ignored here, while the library caches in a memory-mapped file in
     * cacheDir and encrypts with pubKey.
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, String pubKey) {
        synchronized (LOCK) {
            closeWriter();
            Log.setLevel(level);
            Log.setAppenderMode(mode);
            sLogDir = logDir;
            sPrefix = namePrefix;
            sCurrent = null;
            new File(logDir).mkdirs();
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (Log.isConsoleLogOpen()) {
            Log.console(level, tag, msg);
        }
        String line = String.format(Locale.US, "[%c][%s][%d, %d][%s]%s\n",
                LEVEL_CHARS[Math.max(0, Math.min(level, LEVEL_CHARS.length - 1))],
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()),
                android.os.Process.myPid(), Thread.currentThread().getId(), tag, msg);
        synchronized (LOCK) {
            if (sLogDir == null) {
                return;
            }
            sBuffer.add(line);
            // Buffered lines live only in memory, so lines not yet drained are lost if the process
            // dies, while the library's memory-mapped cache keeps them.
            if (Log.getAppenderMode() == 1 || sBuffer.size() >= 64) {
                drain();
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (LOCK) {
            drain();
            closeWriter();
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (LOCK) {
            drain();
        }
    }

    private static void drain() {
        try {
            for (String line : sBuffer) {
                int bytes = line.getBytes(StandardCharsets.UTF_8).length;
                Writer writer = writerFor(bytes);
                writer.write(line);
                sCurrentBytes += bytes;
            }
            if (sWriter != null) {
                sWriter.flush();
            }
        } catch (IOException e) {
            android.util.Log.e("Xlog", "write failed", e);
        }
        sBuffer.clear();
    }

    private static Writer writerFor(int nextBytes) throws IOException {
        File file = sCurrent;
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        boolean full = file != null && sMaxFileSize > 0 && sCurrentBytes + nextBytes > sMaxFileSize && sCurrentBytes > 0;
        boolean dayChanged = file != null && sNameByDate && !sNameByTime && !file.getName().startsWith(sPrefix + "_" + day);
        if (file == null || full || dayChanged) {
            closeWriter();
            if (full && !sNameByDate) {
                // the full undated file keeps its lines under the next free number
                file.renameTo(new File(sLogDir, sPrefix + "_" + nextNumber(sPrefix + "_") + ".xlog"));
            }
            file = nextFile(day, full ? file : null);
            sCurrent = file;
            sCurrentBytes = file.length();
            sWriter = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
            trimOldFiles();
        }
        return sWriter;
    }

    /**
     * The file to write next; full: the one just filled (null when none is).
     */
    private static File nextFile(String day, File full) {
        if (!sNameByDate) {
            return new File(sLogDir, sPrefix + ".xlog");
        }
        if (sNameByTime) {
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            File file = new File(sLogDir, sPrefix + "_" + time + ".xlog");
            int n = 1;
            while (full != null && file.exists()) {
                file = new File(sLogDir, sPrefix + "_" + time + "_" + n++ + ".xlog");
            }
            return file;
        }
        // the day's last file, unless it is full: then the next number
        File last = new File(sLogDir, sPrefix + "_" + day + ".xlog");
        int n = 1;
        File next;
        while ((next = new File(sLogDir, sPrefix + "_" + day + "_" + n + ".xlog")).exists()) {
            last = next;
            n++;
        }
        if (full == null && (!last.exists() || sMaxFileSize <= 0 || last.length() < sMaxFileSize)) {
            return last;
        }
        return next;
    }

    private static int nextNumber(String head) {
        int n = 1;
        while (new File(sLogDir, head + n + ".xlog").exists()) {
            n++;
        }
        return n;
    }

    private static void trimOldFiles() {
        if (sMaxFileCount <= 0) {
            return;
        }
        File[] files = new File(sLogDir).listFiles((dir, name) ->
                name.endsWith(".xlog") && (name.equals(sPrefix + ".xlog") || name.startsWith(sPrefix + "_")));
        if (files == null || files.length <= sMaxFileCount) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - sMaxFileCount; i++) {
            if (!files[i].equals(sCurrent)) {
                files[i].delete();
            }
        }
    }

    private static void closeWriter() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
            }
            sWriter = null;
        }
    }
}
