package com.dallevex.mtp.wrapper.did.debug;

public final class R {
  private R() {}

  public static final class color {
    public static final int colorPrimaryDark=0x7f060045;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_launcher=0x7f080140;

    private drawable() {}
  }

  public static final class id {
    public static final int btn_getoaid=0x7f0900db;
    public static final int tv_oaid=0x7f0904e9;

    private id() {}
  }

  public static final class layout {
    public static final int debug_did_main=0x7f0c0092;

    private layout() {}
  }

  public static final class string {
    public static final int app_name=0x7f110049;
    public static final int getoaid=0x7f11008d;
    public static final int input_your_password=0x7f1100b0;
    public static final int oaid=0x7f1100f9;
    public static final int oaid_empty=0x7f1100fa;

    private string() {}
  }
}
