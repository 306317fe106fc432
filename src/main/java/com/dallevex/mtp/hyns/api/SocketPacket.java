/*
 * Keeps a frame's bytes in data; getByteBuffer copies them into a new buffer, and readFrom
 * replaces them.
 */
package com.dallevex.mtp.hyns.api;

import java.nio.ByteBuffer;

/**
 * A cloud-game frame: its bytes are the data (an encoded CloudGamePacket).
 */
public class SocketPacket implements ISocketPacket {
    public byte[] data;

    @Override
    public ByteBuffer getByteBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(length());
        if (data != null) {
            buffer.put(data);
        }
        // Returned after put, so its position equals length(); read it from index 0.
        return buffer;
    }

    @Override
    public int length() {
        return data != null ? data.length : 0;
    }

    @Override
    public void readFrom(ByteBuffer buffer) {
        data = new byte[buffer.remaining()];
        buffer.get(data);
    }
}
