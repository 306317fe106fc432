/*
 * Holds the relative crash folder path, e.g. /kiwi/crash where the separator is a slash.
 */
package com.duowan.ark.qa;

import java.io.File;

public class CrashGuard {

    private static final String crashDirectory = new StringBuilder()
            .append(File.separator)
            .append("kiwi")
            .append(File.separator)
            .append("crash")
            .toString();
}
