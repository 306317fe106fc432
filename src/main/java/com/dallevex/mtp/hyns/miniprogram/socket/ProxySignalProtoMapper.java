package com.dallevex.mtp.hyns.miniprogram.socket;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Which class the body of each proxy signalling action is read into.
 */
public final class ProxySignalProtoMapper {

    private static final ConcurrentHashMap<Integer, Class<?>> sActionToClass = new ConcurrentHashMap<>();

    private ProxySignalProtoMapper() {
    }

    public static void register(int action, Class<?> clazz) {
        sActionToClass.put(action, clazz);
    }

    public static Class<?> actionToClass(int action) {
        return sActionToClass.get(action);
    }
}
