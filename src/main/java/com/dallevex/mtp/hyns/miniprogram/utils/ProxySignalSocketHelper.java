package com.dallevex.mtp.hyns.miniprogram.utils;

public final class ProxySignalSocketHelper {

    private ProxySignalSocketHelper() {
    }

    /**
     * Size of content with the 4-byte int size in front of it (4 for null content).
     */
    public static int addSizeLength(byte[] content) {
        return (content == null ? 0 : content.length) + 4;
    }
}
