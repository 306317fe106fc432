package com.dallevex.mtp.push;

/**
 * A received push message.
 */
public class PushEntity {
    public String title = "";
    public String action = "";
    public String imageUrl = "";
    public int type;
}
