package com.duowan.jce.wup;

import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WUP request or response: a servant and function name, a request id, and named values each
 * encoded as Jce at tag 0.
 *
 * encode gives a 4-byte big-endian total length (itself included) followed by the packet struct:
 * 1 version, 2 packet type, 3 message type, 4 request id, 5 servant name, 6 function name,
 * 7 buffer, 8 timeout, 9 context, 10 status. The buffer is the Jce map of the named values. In
 * version 3 it maps each name to the value's bytes; in version 2 it maps each name to a one-entry
 * map from the value's Jce type name to its bytes.
 */
public class UniPacket {

    private static final short VERSION2 = 2;
    private static final short VERSION3 = 3;

    private short version = VERSION2;
    private byte packetType = 0;
    private int messageType = 0;
    private int requestId = 0;
    private String servantName = "";
    private String funcName = "";
    private int timeout = 0;
    private Map<String, String> context = new HashMap<>();
    private Map<String, String> status = new HashMap<>();

    private final HashMap<String, byte[]> values = new HashMap<>();
    private final HashMap<String, String> typeNames = new HashMap<>();

    public UniPacket() {
    }

    public UniPacket(boolean useVersion3) {
        if (useVersion3) {
            useVersion3();
        }
    }

    public void useVersion3() {
        version = VERSION3;
    }

    public String getServantName() {
        return servantName;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /**
     * Stores the value encoded; later changes to the object do not reach the packet.
     */
    public <T> void put(String name, T value) {
        if (name == null || value == null) {
            throw new IllegalArgumentException("put key or value can not be null");
        }
        JceOutputStream os = new JceOutputStream();
        os.write(value, 0);
        values.put(name, os.toByteArray());
        typeNames.put(name, typeName(value));
    }

    /**
     * Reads the value stored under name after the sample proxy (a struct, or a boxed number,
     * String, List or Map as JceInputStream reads them). Returns null when there is no such name.
     */
    public <T> T get(String name, T proxy) {
        byte[] data = values.get(name);
        if (data == null) {
            return null;
        }
        JceInputStream is = new JceInputStream(data);
        return is.read(proxy, 0, true);
    }

    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        os.write(version, 1);
        os.write(packetType, 2);
        os.write(messageType, 3);
        os.write(requestId, 4);
        os.write(servantName, 5);
        os.write(funcName, 6);
        os.write(encodeBuffer(), 7);
        os.write(timeout, 8);
        os.write(context, 9);
        os.write(status, 10);
        byte[] body = os.toByteArray();
        ByteBuffer packet = ByteBuffer.allocate(body.length + 4);
        packet.putInt(body.length + 4).put(body);
        return packet.array();
    }

    private byte[] encodeBuffer() {
        JceOutputStream os = new JceOutputStream();
        if (version == VERSION3) {
            os.write(values, 0);
        } else {
            HashMap<String, HashMap<String, byte[]>> typed = new HashMap<>();
            for (Map.Entry<String, byte[]> en : values.entrySet()) {
                HashMap<String, byte[]> one = new HashMap<>();
                one.put(typeNames.get(en.getKey()), en.getValue());
                typed.put(en.getKey(), one);
            }
            os.write(typed, 0);
        }
        return os.toByteArray();
    }

    /**
     * Reads a packet made by encode, replacing the names, id and values held.
     */
    public void decode(byte[] buffer) {
        if (buffer == null || buffer.length < 4) {
            throw new IllegalArgumentException("decode packet is too short");
        }
        int size = ByteBuffer.wrap(buffer).getInt();
        if (size < 4 || size > buffer.length) {
            throw new JceDecodeException("invalid packet length: " + size);
        }
        JceInputStream is = new JceInputStream(buffer, 4);
        version = is.read(version, 1, true);
        packetType = is.read(packetType, 2, true);
        messageType = is.read(messageType, 3, true);
        requestId = is.read(requestId, 4, true);
        servantName = is.readString(5, true);
        funcName = is.readString(6, true);
        byte[] sBuffer = is.read(new byte[0], 7, true);
        timeout = is.read(timeout, 8, true);
        HashMap<String, String> sample = new HashMap<>();
        sample.put("", "");
        context = is.readMap(sample, 9, true);
        status = is.readMap(sample, 10, true);
        decodeBuffer(sBuffer);
    }

    private void decodeBuffer(byte[] sBuffer) {
        values.clear();
        typeNames.clear();
        JceInputStream is = new JceInputStream(sBuffer);
        HashMap<String, byte[]> bytesSample = new HashMap<>();
        bytesSample.put("", new byte[0]);
        if (version == VERSION3) {
            Map<String, byte[]> read = is.readMap(bytesSample, 0, false);
            if (read != null) {
                values.putAll(read);
            }
        } else {
            HashMap<String, HashMap<String, byte[]>> sample = new HashMap<>();
            sample.put("", bytesSample);
            Map<String, HashMap<String, byte[]>> read = is.readMap(sample, 0, false);
            if (read != null) {
                for (Map.Entry<String, HashMap<String, byte[]>> en : read.entrySet()) {
                    for (Map.Entry<String, byte[]> typed : en.getValue().entrySet()) {
                        typeNames.put(en.getKey(), typed.getKey());
                        values.put(en.getKey(), typed.getValue());
                    }
                }
            }
        }
    }

    /**
     * The Jce type name of a value, as version 2 packets carry it: a basic type name, list<..>,
     * map<..,..>, or the struct's className().
     */
    private static String typeName(Object o) {
        if (o instanceof Byte) {
            return "char";
        } else if (o instanceof Boolean) {
            return "bool";
        } else if (o instanceof Short) {
            return "short";
        } else if (o instanceof Integer) {
            return "int32";
        } else if (o instanceof Long) {
            return "int64";
        } else if (o instanceof Float) {
            return "float";
        } else if (o instanceof Double) {
            return "double";
        } else if (o instanceof String) {
            return "string";
        } else if (o instanceof byte[]) {
            return "list<char>";
        } else if (o instanceof List) {
            List<?> l = (List<?>) o;
            return "list<" + (l.isEmpty() ? "?" : typeName(l.get(0))) + ">";
        } else if (o instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (m.isEmpty()) {
                return "map<?,?>";
            }
            Map.Entry<?, ?> en = m.entrySet().iterator().next();
            return "map<" + typeName(en.getKey()) + "," + typeName(en.getValue()) + ">";
        } else if (o instanceof JceStruct) {
            try {
                return (String) o.getClass().getMethod("className").invoke(o);
            } catch (Exception e) {
                return o.getClass().getSimpleName();
            }
        }
        return o.getClass().getName();
    }
}
