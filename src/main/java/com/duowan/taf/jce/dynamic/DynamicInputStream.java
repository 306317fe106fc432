/*
 * Decodes a byte array into a tree of JceField values without knowing the struct layout. readField
 * reads one head with JceInputStream.readHead, which gives the tag and type, then reads the
 * payload for that type and calls itself for map, list and struct members. All reads advance one
 * shared ByteBuffer, so fields come out in stream order. A null return marks a struct end, a short
 * buffer, or a missing count.
 */
package com.duowan.taf.jce.dynamic;

import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Jce动态解析用的输入流
 */

public final class DynamicInputStream {
    private ByteBuffer buffer;

    private String charsetName = "GBK";

    public DynamicInputStream(byte[] bs) {
        buffer = ByteBuffer.wrap(bs);
    }

    /**
     * Runs before any array is allocated, so a negative or oversized length from corrupt input
     * fails with JceDecodeException instead of a huge allocation.
     */
    private int checkLength(int len) {
        if (len < 0 || len > buffer.remaining()) {
            throw new JceDecodeException("invalid length: " + len + ", remaining: " + buffer.remaining());
        }
        return len;
    }

    private JceField readString(HeadData head, int len) {
        byte[] bs = new byte[checkLength(len)];
        buffer.get(bs);
        String str = null;
        try {
            // Falls back to the platform default charset if GBK is not available.
            str = new String(bs, charsetName);
        } catch (UnsupportedEncodingException ex) {
            str = new String(bs);
        }
        return JceField.createString(str, head.tag);
    }

    public JceField readField() {
        // Each call, nested ones included, takes its own HeadData, and the finally block returns
        // it to the pool on every exit, exceptions included.
        final HeadData head = HeadData.obtain();
        try {
            JceInputStream.readHead(head, buffer);
            switch (head.type) {
            case 0: {
                return JceField.createByte(buffer.get(), head.tag);
            }
            case 1: {
                return JceField.createShort(buffer.getShort(), head.tag);
            }
            case 2: {
                return JceField.createInt(buffer.getInt(), head.tag);
            }
            case 3: {
                return JceField.createLong(buffer.getLong(), head.tag);
            }
            case 4: {
                return JceField.createFloat(buffer.getFloat(), head.tag);
            }
            case 5: {
                return JceField.createDouble(buffer.getDouble(), head.tag);
            }
            case 6: {
                // The one-byte length is signed, so adding 256 maps it to 0..255; a byte of -56
                // means 200.
                int len = buffer.get();
                if (len < 0) {
                    len += 256;
                }
                return readString(head, len);
            }
            case 7: {
                int len = buffer.getInt();
                return readString(head, len);
            }
            case 8: {
                // read element count
                NumberField count = (NumberField) readField();
                if (count == null) {
                    return null;
                }
                int size = checkLength(count.intValue());
                JceField[] keys = new JceField[size];
                JceField[] values = new JceField[size];
                // Keys and values are interleaved in the stream: key, value, key, value.
                for (int i = 0; i < size; i++) {
                    keys[i] = readField();
                    values[i] = readField();
                }
                return JceField.createMap(keys, values, head.tag);
            }
            case 9: {
                // read element count
                NumberField count = (NumberField) readField();
                if (count == null) {
                    return null;
                }
                int size = checkLength(count.intValue());
                JceField[] elem = new JceField[size];
                for (int i = 0; i < size; i++) {
                    elem[i] = readField();
                }
                return JceField.createList(elem, head.tag);
            }
            case 10: {
                ArrayList<JceField> list = new ArrayList<>();
                JceField f;
                // Members are read until readField returns null, which a type 11 head gives;
                // underflow also gives null, so a truncated struct ends early without an error.
                while ((f = readField()) != null) {
                    list.add(f);
                }
                JceField[] fieldList = list.toArray(new JceField[] {});
                return JceField.createStruct(fieldList, head.tag);
            }
            case 11: {
                return null;
            }
            case 12: {
                return JceField.createZero(head.tag);
            }
            case 13: {
                //读type
                final int tag = head.tag;
                JceInputStream.readHead(head, buffer);
                // Only byte elements are accepted; the element count follows as its own field,
                // then that many raw bytes.
                if (head.type == 0) {
                    NumberField size = (NumberField) readField();
                    if (size == null) {
                        return null;
                    }
                    byte[] bytes = new byte[checkLength(size.intValue())];
                    buffer.get(bytes);
                    return JceField.createBytes(bytes, tag);
                }
                else {
                    throw new JceDecodeException("type mismatch, simple_list only support byte, tag: " + tag + ", type: " + head.type);
                }
            }
            }

        } catch (BufferUnderflowException ex) {
            return null;
        } finally {
            HeadData.recycle(head);
        }
        // Types outside 0 to 13 end up here, returning null after their head has been consumed.
        return null;
    }

}
