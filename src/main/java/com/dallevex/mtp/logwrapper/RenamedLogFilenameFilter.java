/*
 * Filename filter that accepts names that both start with one label and end with another; the
 * labels are set through setters that can be chained.
 */
package com.dallevex.mtp.logwrapper;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the names that start with one label and end with another.
 */
class RenamedLogFilenameFilter implements FilenameFilter {
    private String startLable = "";
    private String endLable = "";

    /**
     * Returns this so that both setters can be chained on a new filter.
     */
    RenamedLogFilenameFilter setStartLable(String startLable) {
        this.startLable = startLable;
        return this;
    }

    RenamedLogFilenameFilter setEndLable(String endLable) {
        this.endLable = endLable;
        return this;
    }

    @Override
    public boolean accept(File dir, String name) {
        // Case-sensitive, and the labels may overlap: start "a" with end "ab" accepts "ab".
        return name.startsWith(startLable) && name.endsWith(endLable);
    }
}
