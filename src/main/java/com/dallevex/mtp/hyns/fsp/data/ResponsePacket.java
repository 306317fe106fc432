/*
 * Pairs a command string with body bytes in private fields.
 */
package com.dallevex.mtp.hyns.fsp.data;

public class ResponsePacket {
    /**
     * cmd
     */
    private String command;
    /**
     * body
     */
    private byte[] body;
}
