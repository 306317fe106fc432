// Stand-in for the YY crash-report SDK (not served): system-exit reporting settings.
package com.yy.sdk.crashreport.systemexit;

public class SystemExitCfg {
    public boolean exitOn;
    public boolean logUpload;

    /** upload the log with a system-exit report */
    public SystemExitCfg setLogUpload(boolean logUpload) {
        this.logUpload = logUpload;
        return this;
    }

    /** report system exits */
    public SystemExitCfg setExitOn(boolean exitOn) {
        this.exitOn = exitOn;
        return this;
    }
}
