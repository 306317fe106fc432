package com.duowan.taf.jce;

import com.duowan.taf.jce.dynamic.HeadData;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads values in the Jce format written by JceOutputStream. Each read looks for its tag among the
 * fields of the current struct (tags come in rising order), skipping the fields before it. A tag
 * that is absent gives the default passed in (null for objects), or a JceDecodeException when the
 * field is required.
 *
 * Lists and maps carry no element type at run time, so they are read after a sample: the one
 * element of the passed list, or the one entry of the passed map, tells the type of every element.
 * Struct elements are read into new instances of the sample's class; the sample itself is never
 * filled.
 */
public final class JceInputStream {

    private ByteBuffer bs;

    private final HeadData head = new HeadData();

    /**
     * Strings are decoded as GBK, like DynamicInputStream does.
     */
    private static final String CHARSET = "GBK";

    public JceInputStream() {
    }

    public JceInputStream(byte[] bs) {
        wrap(bs);
    }

    public JceInputStream(byte[] bs, int pos) {
        wrap(bs);
        this.bs.position(pos);
    }

    public void wrap(byte[] bs) {
        this.bs = ByteBuffer.wrap(bs);
    }

    /**
     * Reads one head from bb into hd and returns the number of bytes it took (1, or 2 for tags
     * from 15 up).
     */
    public static int readHead(HeadData hd, ByteBuffer bb) {
        byte b = bb.get();
        hd.type = (byte) (b & 0x0F);
        hd.tag = (b & 0xF0) >> 4;
        if (hd.tag == 15) {
            hd.tag = bb.get() & 0xFF;
            return 2;
        }
        return 1;
    }

    private int peekHead(HeadData hd) {
        return readHead(hd, bs.duplicate());
    }

    private void skip(int len) {
        if (len < 0 || len > bs.remaining()) {
            throw new JceDecodeException("invalid length: " + len + ", remaining: " + bs.remaining());
        }
        bs.position(bs.position() + len);
    }

    private byte[] readBytes(int len) {
        if (len < 0 || len > bs.remaining()) {
            throw new JceDecodeException("invalid length: " + len + ", remaining: " + bs.remaining());
        }
        byte[] by = new byte[len];
        bs.get(by);
        return by;
    }

    /**
     * Element counts are checked against the unread bytes (each element takes at least one) before
     * anything is sized by them.
     */
    private int readCount() {
        int size = read(0, 0, true);
        if (size < 0 || size > bs.remaining()) {
            throw new JceDecodeException("invalid size: " + size);
        }
        return size;
    }

    /**
     * Moves to the field with this tag and leaves its head unread. Returns false, having moved past
     * the smaller tags only, when the struct ends or the data runs out before it.
     */
    public boolean skipToTag(int tag) {
        while (bs.hasRemaining()) {
            int len = peekHead(head);
            if (head.type == JceStruct.STRUCT_END) {
                return false;
            }
            if (tag <= head.tag) {
                return tag == head.tag;
            }
            skip(len);
            skipField(head.type);
        }
        return false;
    }

    /**
     * Skips the rest of the current struct, its end mark included.
     */
    public void skipToStructEnd() {
        byte type;
        do {
            readHead(head, bs);
            type = head.type;
            skipField(type);
        } while (type != JceStruct.STRUCT_END);
    }

    private void skipField() {
        readHead(head, bs);
        skipField(head.type);
    }

    private void skipField(byte type) {
        switch (type) {
            case JceStruct.BYTE:
                skip(1);
                break;
            case JceStruct.SHORT:
                skip(2);
                break;
            case JceStruct.INT:
            case JceStruct.FLOAT:
                skip(4);
                break;
            case JceStruct.LONG:
            case JceStruct.DOUBLE:
                skip(8);
                break;
            case JceStruct.STRING1:
                skip(bs.get() & 0xFF);
                break;
            case JceStruct.STRING4:
                skip(bs.getInt());
                break;
            case JceStruct.MAP: {
                int size = readCount();
                for (int i = 0; i < size * 2; i++) {
                    skipField();
                }
                break;
            }
            case JceStruct.LIST: {
                int size = readCount();
                for (int i = 0; i < size; i++) {
                    skipField();
                }
                break;
            }
            case JceStruct.SIMPLE_LIST:
                readHead(head, bs);
                if (head.type != JceStruct.BYTE) {
                    throw new JceDecodeException("skipField with invalid type, type value: " + type + ", " + head.type);
                }
                skip(readCount());
                break;
            case JceStruct.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            case JceStruct.STRUCT_END:
            case JceStruct.ZERO_TAG:
                break;
            default:
                throw new JceDecodeException("invalid type: " + type);
        }
    }

    private static JceDecodeException mismatch(int tag, byte type) {
        return new JceDecodeException("type mismatch, tag: " + tag + ", type: " + type);
    }

    private static JceDecodeException missing(int tag) {
        return new JceDecodeException("require field not exist, tag: " + tag);
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return read((byte) (b ? 1 : 0), tag, isRequire) != 0;
    }

    public byte read(byte c, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            readHead(head, bs);
            switch (head.type) {
                case JceStruct.ZERO_TAG:
                    return 0;
                case JceStruct.BYTE:
                    return bs.get();
                default:
                    throw mismatch(tag, head.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return c;
    }

    public short read(short n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            readHead(head, bs);
            switch (head.type) {
                case JceStruct.ZERO_TAG:
                    return 0;
                case JceStruct.BYTE:
                    return bs.get();
                case JceStruct.SHORT:
                    return bs.getShort();
                default:
                    throw mismatch(tag, head.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return n;
    }

    public int read(int n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            readHead(head, bs);
            switch (head.type) {
                case JceStruct.ZERO_TAG:
                    return 0;
                case JceStruct.BYTE:
                    return bs.get();
                case JceStruct.SHORT:
                    return bs.getShort();
                case JceStruct.INT:
                    return bs.getInt();
                default:
                    throw mismatch(tag, head.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return n;
    }

    public long read(long n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            readHead(head, bs);
            switch (head.type) {
                case JceStruct.ZERO_TAG:
                    return 0;
                case JceStruct.BYTE:
                    return bs.get();
                case JceStruct.SHORT:
                    return bs.getShort();
                case JceStruct.INT:
                    return bs.getInt();
                case JceStruct.LONG:
                    return bs.getLong();
                default:
                    throw mismatch(tag, head.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return n;
    }

    public float read(float n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            readHead(head, bs);
            switch (head.type) {
                case JceStruct.ZERO_TAG:
                    return 0;
                case JceStruct.FLOAT:
                    return bs.getFloat();
                default:
                    throw mismatch(tag, head.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return n;
    }

    public double read(double n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            readHead(head, bs);
            switch (head.type) {
                case JceStruct.ZERO_TAG:
                    return 0;
                case JceStruct.FLOAT:
                    return bs.getFloat();
                case JceStruct.DOUBLE:
                    return bs.getDouble();
                default:
                    throw mismatch(tag, head.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return n;
    }

    /**
     * Returns null when the tag is absent and not required.
     */
    public String readString(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            readHead(head, bs);
            int len;
            switch (head.type) {
                case JceStruct.STRING1:
                    len = bs.get() & 0xFF;
                    break;
                case JceStruct.STRING4:
                    len = bs.getInt();
                    break;
                default:
                    throw mismatch(tag, head.type);
            }
            byte[] by = readBytes(len);
            try {
                return new String(by, CHARSET);
            } catch (UnsupportedEncodingException e) {
                return new String(by);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return null;
    }

    public String read(String s, int tag, boolean isRequire) {
        String r = readString(tag, isRequire);
        return r != null ? r : s;
    }

    /**
     * Reads a simple list, or a list of bytes. Returns null when the tag is absent and not
     * required.
     */
    public byte[] read(byte[] l, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            readHead(head, bs);
            switch (head.type) {
                case JceStruct.SIMPLE_LIST:
                    readHead(head, bs);
                    if (head.type != JceStruct.BYTE) {
                        throw mismatch(tag, head.type);
                    }
                    return readBytes(readCount());
                case JceStruct.LIST: {
                    int size = readCount();
                    byte[] lr = new byte[size];
                    for (int i = 0; i < size; i++) {
                        lr[i] = read(lr[i], 0, true);
                    }
                    return lr;
                }
                default:
                    throw mismatch(tag, head.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return null;
    }

    /**
     * Reads into a new instance of o's class; o only tells the class. Returns null when the tag is
     * absent and not required.
     */
    public JceStruct read(JceStruct o, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            JceStruct ref = newInstance(o);
            readHead(head, bs);
            if (head.type != JceStruct.STRUCT_BEGIN) {
                throw mismatch(tag, head.type);
            }
            ref.readFrom(this);
            skipToStructEnd();
            return ref;
        } else if (isRequire) {
            throw missing(tag);
        }
        return null;
    }

    private static JceStruct newInstance(JceStruct o) {
        try {
            Constructor<? extends JceStruct> c = o.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new JceDecodeException("cannot create " + o.getClass().getName() + ": " + e);
        }
    }

    /**
     * Reads a value of the sample's type: a boxed number or boolean, a String, byte[], a struct,
     * or a List or Map read after its sample element or entry.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(T o, int tag, boolean isRequire) {
        Object r;
        if (o instanceof Byte) {
            r = read(((Byte) o).byteValue(), tag, isRequire);
        } else if (o instanceof Boolean) {
            r = read(((Boolean) o).booleanValue(), tag, isRequire);
        } else if (o instanceof Short) {
            r = read(((Short) o).shortValue(), tag, isRequire);
        } else if (o instanceof Integer) {
            r = read(((Integer) o).intValue(), tag, isRequire);
        } else if (o instanceof Long) {
            r = read(((Long) o).longValue(), tag, isRequire);
        } else if (o instanceof Float) {
            r = read(((Float) o).floatValue(), tag, isRequire);
        } else if (o instanceof Double) {
            r = read(((Double) o).doubleValue(), tag, isRequire);
        } else if (o instanceof String) {
            r = read((String) o, tag, isRequire);
        } else if (o instanceof byte[]) {
            r = read((byte[]) o, tag, isRequire);
        } else if (o instanceof JceStruct) {
            r = read((JceStruct) o, tag, isRequire);
        } else if (o instanceof Map) {
            r = readMap((Map<Object, Object>) o, tag, isRequire);
        } else if (o instanceof List) {
            r = readList((List<Object>) o, tag, isRequire);
        } else {
            throw new JceDecodeException("read object error: unsupport type. " + (o == null ? null : o.getClass()));
        }
        return (T) r;
    }

    public <K, V> HashMap<K, V> readMap(Map<K, V> m, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            readHead(head, bs);
            if (head.type != JceStruct.MAP) {
                throw mismatch(tag, head.type);
            }
            int size = readCount();
            HashMap<K, V> mr = new HashMap<>();
            if (size > 0) {
                if (m == null || m.isEmpty()) {
                    throw new JceDecodeException("no sample entry to read the map at tag " + tag);
                }
                Map.Entry<K, V> en = m.entrySet().iterator().next();
                for (int i = 0; i < size; i++) {
                    K k = read(en.getKey(), 0, true);
                    V v = read(en.getValue(), 1, true);
                    mr.put(k, v);
                }
            }
            return mr;
        } else if (isRequire) {
            throw missing(tag);
        }
        return null;
    }

    public <T> ArrayList<T> readList(List<T> l, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            readHead(head, bs);
            if (head.type != JceStruct.LIST) {
                throw mismatch(tag, head.type);
            }
            int size = readCount();
            ArrayList<T> lr = new ArrayList<>(size);
            if (size > 0) {
                if (l == null || l.isEmpty()) {
                    throw new JceDecodeException("no sample element to read the list at tag " + tag);
                }
                T sample = l.get(0);
                for (int i = 0; i < size; i++) {
                    lr.add(read(sample, 0, true));
                }
            }
            return lr;
        } else if (isRequire) {
            throw missing(tag);
        }
        return null;
    }
}
