/*
 * Packet whose payload is one byte array; length is the array size, or 0 when it is null.
 * getByteBuffer copies the array into a new buffer of exactly that size and returns it with its
 * position after the data. readFrom adopts the buffer's whole backing array.
 */
package com.dallevex.mtp.hyns.fsp.data;

import com.dallevex.mtp.hyns.api.ISocketPacket;

import java.nio.ByteBuffer;

public class FspSocketData implements ISocketPacket {
    public byte[] data;

    @Override
    public ByteBuffer getByteBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(length());
        if (data != null) {
            buffer.put(data);
        }
        return buffer;
    }

    @Override
    public int length() {
        return data != null ? data.length : 0;
    }

    @Override
    public void readFrom(ByteBuffer buffer) {
        data = buffer.array();
    }
}
