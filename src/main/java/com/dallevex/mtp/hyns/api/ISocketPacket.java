package com.dallevex.mtp.hyns.api;

import java.nio.ByteBuffer;

/**
 * One binary frame of a socket: written from getByteBuffer (length bytes from its start), read
 * back with readFrom.
 */
public interface ISocketPacket {
    ByteBuffer getByteBuffer();

    int length();

    void readFrom(ByteBuffer buffer);
}
