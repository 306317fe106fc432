package com.dallevex.mtp.wrapper.apm.statistics.wrapper.api;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name=0x7f110049;

    private string() {}
  }
}
