/*
 * Integer command ids for heartbeat, text passthrough and binary passthrough messages, numbered 1
 * to 3.
 */
package com.dallevex.mtp.hyns.fsp.constant;

public class FspCommandConst {
    /**
     * 心跳命令字
     */
    public static  final int HEART_BEART = 1;
    /**
     * 业务文本透传命令字
     */
    public static final int PROXY_TEXT = 2;

    /**
     * 业务二进制透传命令字
     */
    public static final int PROXY_BINARY = 3;
}
