package com.dallevex.mtp.wrapper.did.wrapper;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_launcher=0x7f080140;

    private drawable() {}
  }

  public static final class string {
    public static final int app_name=0x7f110049;

    private string() {}
  }
}
