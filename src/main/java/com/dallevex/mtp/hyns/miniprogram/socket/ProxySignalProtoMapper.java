package com.dallevex.mtp.hyns.miniprogram.socket;

/**
 * Which class the body of each proxy signalling action is read into. Nothing here reads bodies
 * into classes (the JCE listeners get the bytes), so a registration is not kept.
 */
public final class ProxySignalProtoMapper {

    private ProxySignalProtoMapper() {
    }

    public static void register(int action, Class<?> clazz) {
    }
}
