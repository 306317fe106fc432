// Stand-in for the YY crash-report SDK (not served): report settings.
package com.yy.sdk.crashreport;

public class CrashCfg {
    boolean encrypt;

    /** encrypt the reports */
    public CrashCfg setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }
}
