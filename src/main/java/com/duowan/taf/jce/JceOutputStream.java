package com.duowan.taf.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values in the Jce format: each value gets a head byte (tag in the high four bits, wire
 * type in the low four; tags from 15 up take a second byte), then its body. Numbers are written in
 * the smallest type that holds them and zero as a bare head. Null objects are not written at all,
 * so the reader sees their tag as absent.
 */
public class JceOutputStream {

    private ByteBuffer bs;

    /**
     * Strings are encoded as GBK, the charset DynamicInputStream and JceInputStream read with.
     */
    private static final String CHARSET = "GBK";

    public JceOutputStream() {
        bs = ByteBuffer.allocate(128);
    }

    public byte[] toByteArray() {
        return JceUtil.copyWrittenBytes(bs);
    }

    private void reserve(int len) {
        if (bs.remaining() < len) {
            int capacity = Math.max(bs.capacity() * 2, bs.position() + len);
            ByteBuffer grown = ByteBuffer.allocate(capacity);
            grown.put(bs.array(), 0, bs.position());
            bs = grown;
        }
    }

    public void writeHead(byte type, int tag) {
        reserve(2);
        if (tag < 15) {
            bs.put((byte) ((tag << 4) | type));
        } else if (tag < 256) {
            bs.put((byte) (0xF0 | type));
            bs.put((byte) tag);
        } else {
            throw new IllegalArgumentException("tag is too large: " + tag);
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.BYTE, tag);
            reserve(1);
            bs.put(b);
        }
    }

    public void write(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(JceStruct.SHORT, tag);
            reserve(2);
            bs.putShort(n);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(JceStruct.INT, tag);
            reserve(4);
            bs.putInt(n);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(JceStruct.LONG, tag);
            reserve(8);
            bs.putLong(n);
        }
    }

    public void write(float n, int tag) {
        writeHead(JceStruct.FLOAT, tag);
        reserve(4);
        bs.putFloat(n);
    }

    public void write(double n, int tag) {
        writeHead(JceStruct.DOUBLE, tag);
        reserve(8);
        bs.putDouble(n);
    }

    public void write(String s, int tag) {
        if (s == null) {
            return;
        }
        byte[] by;
        try {
            by = s.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            by = s.getBytes();
        }
        if (by.length > 255) {
            writeHead(JceStruct.STRING4, tag);
            reserve(4 + by.length);
            bs.putInt(by.length);
        } else {
            writeHead(JceStruct.STRING1, tag);
            reserve(1 + by.length);
            bs.put((byte) by.length);
        }
        bs.put(by);
    }

    /**
     * A simple list: the head, a byte-typed element head, the count and then the raw bytes.
     */
    public void write(byte[] by, int tag) {
        if (by == null) {
            return;
        }
        writeHead(JceStruct.SIMPLE_LIST, tag);
        writeHead(JceStruct.BYTE, 0);
        write(by.length, 0);
        reserve(by.length);
        bs.put(by);
    }

    /**
     * Count at tag 0, then each key at tag 0 and its value at tag 1.
     */
    public <K, V> void write(Map<K, V> m, int tag) {
        if (m == null) {
            return;
        }
        writeHead(JceStruct.MAP, tag);
        write(m.size(), 0);
        for (Map.Entry<K, V> en : m.entrySet()) {
            write(en.getKey(), 0);
            write(en.getValue(), 1);
        }
    }

    /**
     * Count at tag 0, then each element at tag 0.
     */
    public <T> void write(Collection<T> l, int tag) {
        if (l == null) {
            return;
        }
        writeHead(JceStruct.LIST, tag);
        write(l.size(), 0);
        for (T o : l) {
            write(o, 0);
        }
    }

    public void write(JceStruct o, int tag) {
        if (o == null) {
            return;
        }
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        o.writeTo(this);
        writeHead(JceStruct.STRUCT_END, 0);
    }

    /**
     * Writes any value the Jce format holds, chosen by its run-time class. Arrays other than
     * byte[] go out as lists.
     */
    public void write(Object o, int tag) {
        if (o == null) {
            return;
        }
        if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o.getClass().isArray()) {
            int len = Array.getLength(o);
            writeHead(JceStruct.LIST, tag);
            write(len, 0);
            for (int i = 0; i < len; i++) {
                write(Array.get(o, i), 0);
            }
        } else {
            throw new IllegalArgumentException("write object error: unsupport type. " + o.getClass());
        }
    }
}
