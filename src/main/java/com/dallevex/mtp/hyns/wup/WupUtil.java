package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.data.exception.ParseException;
import com.duowan.jce.wup.UniPacket;

import java.util.Map;

/**
 * Building WUP packets and reading values from them.
 */
public class WupUtil {

    /**
     * The key the result code of a WUP function is kept under.
     */
    public static final String CODE_KEY = "";

    /**
     * A packet for servant.func with request under key, and each of extras under its own key.
     */
    public static <T> UniPacket create(String servantName, String funcName, String key, T request, Map<String, Object> extras) {
        UniPacket packet = new UniPacket();
        packet.useVersion3();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);
        if (extras != null) {
            for (Map.Entry<String, Object> en : extras.entrySet()) {
                packet.put(en.getKey(), en.getValue());
            }
        }
        packet.put(key, request);
        return packet;
    }

    /**
     * The int under key, or 0 when the packet has none.
     */
    public static int getCode(UniPacket packet, String key) {
        Integer code = packet.get(key, 0);
        return code == null ? 0 : code;
    }

    /**
     * The value under key read after proxy (a new object of its class, see UniPacket.get).
     */
    public static <T> T getObject(UniPacket packet, String key, T proxy) throws ParseException {
        T value;
        try {
            value = packet.get(key, proxy);
        } catch (RuntimeException e) {
            throw new ParseException("cannot read " + key + " as " + proxy.getClass().getName(), e);
        }
        if (value == null) {
            throw new ParseException("no value under key " + key);
        }
        return value;
    }
}
