package com.dallevex.mtp.logwrapper;

import android.os.Handler;

import java.io.File;

/**
 * Where KLog's files go: the log thread's handler, the log folder and its root folder.
 */
public class LogToES {
    static Handler mLogHandler;
    static String sLogPath;
    static File sRootDir;
}
