package com.dallevex.mtp.hyns.fsp;

/**
 * Wrapper class for the resource identifiers of the current project.
 */
public final class R {
    private R() {
    }

    /**
     * Wrapper class for the string identifiers of the current project.
     */
    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820617;
    }
}
