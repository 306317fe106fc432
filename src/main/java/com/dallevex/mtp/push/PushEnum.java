package com.dallevex.mtp.push;

/**
 * The push channels; value is the channel's number in token lists and server calls.
 */
public enum PushEnum {
    UMENG(1);

    public final int value;

    PushEnum(int value) {
        this.value = value;
    }
}
