/*
 * Holds the log directory, rotation size and file-name style that KLog.init(Context, KLogCfg)
 * reads; each setter returns this, so calls chain.
 */
package com.dallevex.mtp.logwrapper;

public class KLogCfg {
  /**
   * 4 MiB, or 4194304 bytes, the same size the path-only KLog.init uses.
   */
  static final long DEFAULT_MAX_FILE_SIZE = 4 * 1024 * 1024;
  String logPath;
  long maxFileSize = DEFAULT_MAX_FILE_SIZE;
  LogFileNameStyle logFileNameStyle = LogFileNameStyle.defaultStyle;

  public KLogCfg setLogPath(String logPath) {
    this.logPath = logPath;
    return this;
  }

  public KLogCfg setMaxFileSize(long maxFileSize) {
    this.maxFileSize = maxFileSize;
    return this;
  }

  public KLogCfg setFileFileNameStyle(LogFileNameStyle logFileNameStyle) {
    this.logFileNameStyle = logFileNameStyle;
    return this;
  }

  public enum LogFileNameStyle {
    defaultStyle,
    fileNameByTime,
    fileNameNotByDate
  }
}
