package com.dallevex.mtp.hyns;

/**
 * The links a signalling message or request can travel on.
 */
public enum LinkType {
    DEF_PUSH_LONG_LINK("push", 5),
    DEF_REQUEST_LONG_LINK("request", 2),
    DEF_QUIC_LINK("quic", 4),
    IA_GAME_LONG_LINK("iagame", 6),
    CLOUD_GAME_LONG_LINK("cloudgame", 7);

    private final String name;
    private final int typeId;

    LinkType(String name, int typeId) {
        this.name = name;
        this.typeId = typeId;
    }

    /**
     * The channel number a request names to travel on this link.
     */
    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }
}
